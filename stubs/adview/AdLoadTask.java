/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

public class AdLoadTask implements Runnable {

    private final BannerAdView view;
    private final AdLoadRequest request;

    public AdLoadTask(BannerAdView view, AdLoadRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public void run() {
        view.adManager.loadAd(request.requestData);
    }
}
