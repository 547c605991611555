/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package com.google.android.gms.internal.ads;

public class AdSwitches {

    // Loading in the background is off.
    public static final AdFlagKey backgroundLoad = new AdFlagKey(false);
}
