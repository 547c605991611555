/*
 * Drives StickerUtils.loadBannerAd against a freshly inflated sticker view and reads back the
 * banner it leaves in the ad container and in AppContext.bannerAd. A banner appears when the
 * device is online and SymbolData.canShowAd agrees. Offline, or after a purchase, the container is
 * left empty and no banner is made. Purchase states are changed through StickerUtils setters and
 * set back to -1 in the tests that change them.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.srctechnosoft.eazytype.bengali.R;
import com.srctechnosoft.eazytype.bengali.free.setup.RemoveAdsActivity;
import com.srctechnosoft.eazytype.bengali.free.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsize.AdSizes;
import adview.BannerAdView;

/** The banner in the sticker view, and the purchase state that stops it. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    private AppContext app;
    private ViewGroup stickerView;

    @Before
    public void inflateStickerView() {
        // Each test gets the application as AppContext, whose bannerAd field is where loadBannerAd
        // keeps the banner for reuse.
        app = (AppContext) RuntimeEnvironment.getApplication();
        stickerView = inflate();
    }

    private ViewGroup inflate() {
        // Inflated with no parent; each call gives a new, separate view with its own empty ad
        // container.
        return (ViewGroup) LayoutInflater.from(app).inflate(R.layout.sticker_inputview, null);
    }

    private static ViewGroup adContainer(ViewGroup stickerView) {
        return stickerView.findViewById(R.id.ad_container);
    }

    @Test
    public void onlineAndUnpaidShowsOneBannerAndReusesIt() {
        // Hidden first, so the VISIBLE check below shows that loading the banner also makes the
        // sticker view visible.
        stickerView.setVisibility(View.GONE);
        StickerUtils.loadBannerAd(app, stickerView);
        ViewGroup container = adContainer(stickerView);
        assertEquals(1, container.getChildCount());
        BannerAdView banner = (BannerAdView) container.getChildAt(0);
        assertSame(app.bannerAd, banner);
        assertSame(AdSizes.BANNER, banner.adSize);
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", banner.adUnitId);
        assertTrue(banner.adListener instanceof AdEventListener);
        // One request, through the ad manager.
        assertFalse(banner.loadRequested);
        // The load skips BannerAdView.loadAd, which would have set loadRequested, and goes to the
        // banner's AdManager instead; its request, of type 6, is already recorded when
        // loadBannerAd returns.
        assertEquals(6, banner.adManager.request.type);
        assertEquals(View.VISIBLE, stickerView.getVisibility());

        // A second call on the same view must not add a second banner: the container still holds
        // the one it had.
        StickerUtils.loadBannerAd(app, stickerView);
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));

        // A new sticker view takes the same banner from the old one.
        ViewGroup next = inflate();
        // An Android view can have only one parent, so the banner has to leave the old container
        // before it joins the new one; that is why the old container ends up with no children.
        StickerUtils.loadBannerAd(app, next);
        assertSame(banner, adContainer(next).getChildAt(0));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void offlineEmptiesTheContainer() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A placeholder child shows that loadBannerAd clears whatever the container held, not just
        // that it adds nothing.
        adContainer(stickerView).addView(new View(app));
        StickerUtils.loadBannerAd(app, stickerView);
        assertEquals(0, adContainer(stickerView).getChildCount());
        // No banner is made while offline, so later calls have nothing to reuse.
        assertNull(app.bannerAd);
    }

    @Test
    public void inAppPurchaseStopsNewBanners() {
        // -1 is the state before any purchase, and with it ads may be shown.
        assertEquals(-1, StickerUtils.getInAppPurchaseState(app));
        assertTrue(SymbolData.canShowAd(app));

        // Any state other than -1 is stored as 1.
        StickerUtils.setInAppPurchaseState(app, 0);
        assertEquals(1, StickerUtils.getInAppPurchaseState(app));
        assertFalse(SymbolData.canShowAd(app));
        // With the in-app state at 1, loadBannerAd makes no banner and leaves nothing in the
        // container.
        StickerUtils.loadBannerAd(app, stickerView);
        assertNull(app.bannerAd);
        assertEquals(0, adContainer(stickerView).getChildCount());

        // Setting -1 stores -1 and brings ads back, so the purchase state can be undone.
        StickerUtils.setInAppPurchaseState(app, -1);
        assertEquals(-1, StickerUtils.getInAppPurchaseState(app));
        assertTrue(SymbolData.canShowAd(app));
    }

    @Test
    public void subscriptionStopsNewBanners() {
        // The subscription state is written through an activity context, yet the check on the
        // application context below sees the change.
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).create().get();
        // A subscription state of 2 already stops ads.
        StickerUtils.setInAppSubsPurchaseState(activity, 2);
        assertFalse(SymbolData.canShowAd(app));
        // Here loadBannerAd is given the activity, and still no banner is stored on the
        // application.
        StickerUtils.loadBannerAd(activity, stickerView);
        assertNull(app.bannerAd);

        StickerUtils.setInAppSubsPurchaseState(activity, -1);
        assertTrue(SymbolData.canShowAd(app));
    }
}
