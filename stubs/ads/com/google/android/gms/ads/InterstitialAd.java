/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves for this API:
 * only what MoreVideosActivity calls. It serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. None ever loads, so show has nothing to show.
 */
public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.reportNoFill(() -> adListener);
    }

    public void show() {
    }
}
