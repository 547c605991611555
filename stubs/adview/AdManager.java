/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

public class AdManager {

    // The request that this manager was last asked to load; null before any.
    public AdRequestParams request;

    public void loadAd(AdRequestParams request) {
        this.request = request;
    }
}
