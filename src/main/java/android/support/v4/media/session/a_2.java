package android.support.v4.media.session;

import android.content.Context;

import stickers.StickerUtils;

public final class a_2 {

    /** True when ads are paid off: the stored in-app or subscription purchase state is 1. */
    public static boolean f(Context context) {
        return StickerUtils.getInAppPurchaseState(context) == 1
                || context.getSharedPreferences("com.srctechnosoft.eazytype.bengali_preferences", Context.MODE_PRIVATE)
                .getInt("inAppSubsPurchaseState", -1) == 1;
    }
}
