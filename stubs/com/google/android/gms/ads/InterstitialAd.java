/*
 * Stand-in for Google Mobile Ads, which no registry serves: an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * The full-screen ad. It fetches nothing: a load makes it ready at once, and showing it only logs
 * that it was shown and uses it up.
 */
public class InterstitialAd {

    private static final String LOG_TAG = "InterstitialAd";

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(LOG_TAG, "shown");
        loaded = false;
    }
}
