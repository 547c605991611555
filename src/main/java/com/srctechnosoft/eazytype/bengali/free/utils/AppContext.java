package com.srctechnosoft.eazytype.bengali.free.utils;

import android.app.Application;

import adview.BannerAdView;

public class AppContext extends Application {

    // The trace that the sticker code appends to.
    public static StringBuffer debugLog = new StringBuffer();

    // The banner of the sticker view, made once and reused.
    public BannerAdView bannerAd;
}
