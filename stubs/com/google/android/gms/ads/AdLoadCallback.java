/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves. It serves no ad:
 * loads fail as they do with the ad network out of reach, and nothing grants a reward by itself.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** How every load of the stand-in ends: on the main thread, as the SDK answers, with no ad. */
    public static void answerNoAd(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR,
                        "The ad network is out of reach"));
            }
        });
    }
}
