/*
 * Shows the answer to one question. makeIntent packs the correct answer, explanation, area name
 * and pmbok text as string extras. The toolbar title is read back from the area name, and the
 * hosted AnswerFragment gets the other three values as its arguments.
 */
package fr.mitaria.android.servicedesk.screens.answer;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.widget.BaseActivity;

public class AnswerActivity extends BaseActivity {

    /**
     * The extra keys written here must match the keys read in setToolbarTitle and getFragment. A
     * key that does not match gives a null string, not an error.
     */
    @NonNull
    public static Intent makeIntent(@NonNull Context context, String correctAnswer, String explanation, String areaName, String pmbok) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("correct_answer", correctAnswer);
        intent.putExtra("explanation", explanation);
        intent.putExtra("area_name", areaName);
        intent.putExtra("pmbok", pmbok);

        return intent;
    }

    @Override
    protected String setToolbarTitle() {
        return getIntent().getStringExtra("area_name");
    }

    @Override
    protected void onToolbarBackButtonClick() {
        onBackPressed();
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return  AnswerFragment.newInstance(
                                            getIntent().getStringExtra("correct_answer"),
                                            getIntent().getStringExtra("explanation"),
                getIntent().getStringExtra("pmbok")
                                            );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
