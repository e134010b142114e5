/*
 * Stand-in for Google Mobile Ads, which no registry serves: an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The full-screen ad. It fetches nothing: a load makes it ready on the next turn of the main loop,
 * as a fetched ad is ready some time after its request, and showing it only logs that it was shown
 * and uses it up.
 */
public class InterstitialAd {

    private static final String LOG_TAG = "InterstitialAd";

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(LOG_TAG, "shown");
        loaded = false;
    }
}
