/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves for this API:
 * only what MoreVideosActivity calls. It serves no ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /**
     * Answers a load as a real ad does, later on the main thread, to the listener set by then:
     * here always with no fill.
     */
    static void reportNoFill(final AdListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = holder.adListener();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    interface AdListenerHolder {
        AdListener adListener();
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
