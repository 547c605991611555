/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adsize;

public class AdSizes {

    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
