/*
 * Hosts the score screen for a finished quiz and keeps the user from leaving it by going back.
 * makeIntent packs the area title, the question list and an integer mode into extras. getFragment
 * and setToolbarTitle read those extras back. onActivityResult passes results on to whatever
 * fragment sits in the container.
 */
package fr.mitaria.android.servicedesk.screens.result;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.widget.BaseActivity;

import java.util.ArrayList;

/**
 * Result screen.
 */

public class ResultActivity extends BaseActivity {

    /**
     * The extra keys "area_name", "questions" and "is_exam" must match the keys that getFragment
     * and setToolbarTitle read.
     */
    @NonNull
    public static Intent makeIntent(@NonNull final Context context, String title, ArrayList<Question> questions, int isExam) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("area_name", title);
        intent.putParcelableArrayListExtra("questions", questions);
        intent.putExtra("is_exam", isExam);
        return intent;
    }


    @Nullable
    @Override
    protected Fragment getFragment() {
        // If "is_exam" is missing the mode defaults to 1. The fragment gets the fixed title
        // "Result", while the toolbar shows the area name.
        return ResultFragment.newInstance(getIntent().getParcelableArrayListExtra("questions"), "Result", getIntent().getIntExtra("is_exam", 1));
    }


    @Override
    protected void onStart() {
        super.onStart();
        hideToolbarBackBtn();
    }

    @Override
    protected String setToolbarTitle() {
        return getIntent().getStringExtra("area_name");
    }

    /**
     * Left empty so that pressing the toolbar back arrow does nothing.
     */
    @Override
    protected void onToolbarBackButtonClick() {
    }

    @Override
    protected void hideToolbarBackBtn() {
        super.hideToolbarBackBtn();
    }

    /**
     * A purchase's result comes back to this activity; the fragment hands it on to its checkout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is found by its container id, not kept in a field, so the lookup still
        // works after the fragment has been recreated.
        getFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, resultCode, data);
    }

    // Back navigation is disabled on the result screen.
    @Override
    public void onBackPressed() {
    }
}
