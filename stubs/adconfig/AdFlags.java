/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adconfig;

import com.google.android.gms.internal.ads.AdFlagKey;

public class AdFlags {

    public static final AdFlags instance = new AdFlags();

    public final Values values = new Values();

    public static class Values {
        public Object read(AdFlagKey key) {
            return key.get();
        }
    }
}
