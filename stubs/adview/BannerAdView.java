/* Stand-in for the ad SDK, which is not rebuilt here: it keeps what it is given and fetches nothing. */
package adview;

import android.content.Context;
import android.view.View;

import adsize.AdSizes;

public class BannerAdView extends View {

    public final AdManager adManager = new AdManager();
    public AdSizes adSize;
    public String adUnitId;
    public AdListener adListener;
    public boolean loadRequested;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loadRequested = true;
    }
}
