/*
 * Hosts the fragment that shows per-area results for a list of answered questions. makeIntent
 * packs the questions into the launch intent, and getFragment unpacks them for DetailsFragment.
 * Both the system back action and the toolbar back button close the screen.
 */
package fr.mitaria.android.servicedesk.screens.details;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.widget.BaseActivity;

import java.util.ArrayList;

public class DetailsActivity extends BaseActivity {

    @NonNull
    public static Intent makeIntent(@NonNull Context context, ArrayList<Question> questions) {
        Intent intent = new Intent(context, DetailsActivity.class);

        // The "questions" key must match the one read back in getFragment.
        intent.putParcelableArrayListExtra("questions", questions);

        return intent;
    }


    @Override
    @Nullable
    protected Fragment getFragment() {
        return DetailsFragment.newInstance(getIntent().getParcelableArrayListExtra("questions"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String setToolbarTitle() {
        return this.getResources().getString(R.string.details_title);
    }

    @Override
    protected void onToolbarBackButtonClick() {
            onBackPressed();
    }
}
