package fr.mitaria.android.servicedesk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The free or full state of the app, kept across starts, and the interstitial ad that only the
 * free version shows.
 */
public class AdsHelper {

    private static final String PREFERENCES = "ads_helper";
    private static final String FULL_VERSION = "full_version";
    private static final String RATE_DIALOG_REMOVED = "rate_dialog_removed";

    private static AdsHelper instance;

    private final SharedPreferences preferences;
    private final InterstitialAd interstitialAd;

    private AdsHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        interstitialAd = new InterstitialAd(context);
        reloadAd();
    }

    /**
     * Called by the application on each start.
     */
    public static void init(Context context) {
        instance = new AdsHelper(context);
    }

    public static AdsHelper getInstance() {
        return instance;
    }

    /**
     * True until the upgrade is bought.
     */
    public boolean isFreeVersion() {
        return !preferences.getBoolean(FULL_VERSION, false);
    }

    public void upgradeToFullVersion() {
        preferences.edit().putBoolean(FULL_VERSION, true).apply();
    }

    public boolean isCanShowRateDialog() {
        return !preferences.getBoolean(RATE_DIALOG_REMOVED, false);
    }

    public void removeRateDialog() {
        preferences.edit().putBoolean(RATE_DIALOG_REMOVED, true).apply();
    }

    /**
     * The upgrade is offered for as long as the version is free.
     */
    public boolean isCanShowBuyDialog() {
        return isFreeVersion();
    }

    public void show() {
        if (isFreeVersion() && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void reloadAd() {
        if (isFreeVersion())
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
