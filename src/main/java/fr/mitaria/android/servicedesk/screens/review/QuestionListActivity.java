/*
 * Shows the review list of questions for one area by hosting QuestionListFragment. makeIntent puts
 * an area name, a parcelable question list and an integer mode into the extras under "area_name",
 * "questions" and "is_exam". getFragment and setToolbarTitle later read those same keys back, so
 * the key strings must stay identical on both sides. The toolbar back button goes through the
 * normal back action.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.widget.BaseActivity;

import java.util.ArrayList;

public class QuestionListActivity extends BaseActivity {

	private ArrayList<Question> questions;

	@NonNull
	public static Intent makeIntent(@NonNull Context context, String areaName, ArrayList<Question> questions, int isExam)
	{
		Intent intent = new Intent(context, QuestionListActivity.class);
		intent.putExtra("area_name", areaName);
		intent.putParcelableArrayListExtra("questions", questions);
		intent.putExtra("is_exam", isExam);
		return intent;
	}


	@Override
	@Nullable
	protected Fragment getFragment()
	{
		// Also stores the list in the field here; a missing "is_exam" extra gives mode 0.
		questions = getIntent().getParcelableArrayListExtra("questions");
		return QuestionListFragment.newInstance(questions, this.getIntent().getIntExtra("is_exam", 0), getIntent().getStringExtra("area_name"));
	}

	@Override
	protected void onToolbarBackButtonClick()
	{
		onBackPressed();
	}

	@Override
	@Nullable
	protected String setToolbarTitle()
	{
		return getIntent().getStringExtra("area_name");
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState)
	{
		super.onCreate(savedInstanceState, persistentState);
		// This is the persistable-state overload of onCreate; getFragment fills the same field
		// itself, so the fragment does not depend on this line.
		questions = getIntent().getParcelableArrayListExtra("questions");

	}
}
