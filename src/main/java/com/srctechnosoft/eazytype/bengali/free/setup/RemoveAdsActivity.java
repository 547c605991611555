package com.srctechnosoft.eazytype.bengali.free.setup;

import android.app.Activity;

/** Where the user pays to remove ads; StickerUtils.setInAppSubsPurchaseState stores the result. */
public class RemoveAdsActivity extends Activity {
}
