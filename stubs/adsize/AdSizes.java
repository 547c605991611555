/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adsize;

/** The size of a banner. */
public class AdSizes {

    public static final AdSizes BANNER = new AdSizes();
}
