/*
 * Opens a fixed page whose toolbar shows the about title and whose back arrow acts like the system
 * back key, supplying only the hooks that BaseActivity declares.
 */
package fr.mitaria.android.servicedesk.screens.about;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.widget.BaseActivity;

/**
 * A plain text about the app. Its content comes entirely from activity_about.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Builds an intent with no extras, since the page takes no input.
     */
    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.about_title);
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return null;
    }
}
