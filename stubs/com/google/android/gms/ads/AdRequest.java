/*
 * Stand-in for Google Mobile Ads, which no registry serves: an ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
