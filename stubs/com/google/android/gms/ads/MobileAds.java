/*
 * Stand-in for Google Mobile Ads, which no registry serves: an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * There is no ad service to start.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
