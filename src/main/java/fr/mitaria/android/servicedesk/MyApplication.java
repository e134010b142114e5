package fr.mitaria.android.servicedesk;

import android.app.Application;

import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;

import org.solovyev.android.checkout.Billing;

/**
 * Creates the app-wide helpers on each start and holds the one Checkout billing of the app.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private Billing billing;

    public static MyApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DBHelper.init(this);
        AdsHelper.init(this);
        billing = new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                // A placeholder, not a key: no purchase verifies until the real key is set here.
                return "YOUR_BILLING_PUBLIC_KEY";
            }
        });
    }

    public Billing getBilling() {
        return billing;
    }
}
