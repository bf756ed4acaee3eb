/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves for this API:
 * only what MoreVideosActivity calls. It serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
