/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package com.google.android.gms.internal.ads;

public class AdFlagKey {

    private final Object value;

    public AdFlagKey(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
