package stickers;

import adview.AdListener;

/** The app's listener for the banner's events; it acts on none of them. */
public class AdEventListener extends AdListener {
}
