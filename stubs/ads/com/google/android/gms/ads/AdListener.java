/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves for this API:
 * only what MoreVideosActivity calls. It serves no ad.
 */
package com.google.android.gms.ads;

/**
 * The callbacks of an ad; the stand-in only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
