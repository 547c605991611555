/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdFlagKeys {

    // Loading in the background is off.
    public static final AdFlagKey backgroundLoadKey = new AdFlagKey(false);

    public static void initialize(Context context) {
        // The flags are fixed: there is nothing to read.
    }
}
