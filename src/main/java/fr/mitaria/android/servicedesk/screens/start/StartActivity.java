/*
 * Start screen with four buttons: training opens the area list, about opens the about screen, and
 * practice exam and exam each show a confirm dialog first. Confirming a dialog sets type to 1 or 2
 * and runs a DbTask. The task loads questions from DBHelper on a background thread. On the main
 * thread it then starts QuestionActivity with that list and the type as mode. The handlers set
 * context before the dialog is shown, and onPostExecute needs it to build the intent. The DBHelper
 * time is set when the exam button is tapped and again when loading finishes.
 */
package fr.mitaria.android.servicedesk.screens.start;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.about.AboutActivity;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;
import fr.mitaria.android.servicedesk.widget.BaseActivity;
import fr.mitaria.android.servicedesk.widget.CustomAlertDialog;

import java.util.ArrayList;

import org.solovyev.android.checkout.Billing;

public class StartActivity extends BaseActivity {

	private static final String LOG_TAG = "StartActivity";

	private static Billing mBilling;
	/**
	 * Question counts passed to getTrainingExamData: the exam asks for 60 in both free and full
	 * versions, because EXAM and EXAM_FREE are equal, and the practice exam asks for 50.
	 */
	private static int EXAM = 60;
	private static int EXAM_FREE = 60;
	private static int TEST_EXAM_FREE = 50;

	/**
	 * Set to this in the exam click handlers; DbTask.onPostExecute uses it as the context for the
	 * question screen intent.
	 */
	private Context context;
	/**
	 * 1 means practice exam and 2 means exam. It is set on dialog confirm, and each DbTask keeps
	 * the value it was made with for both the background and result steps.
	 */
	private int type;


	@OnClick(R.id.activity_start_training_btn)
	void onTrainingBtnClick()
	{
		// The area list is opened with mode 0.
		startActivity(AreasListActivity.makeIntent(this, 0));
	}

	@OnClick(R.id.activity_start_test_exam_btn)
	void onTestExamBtnClick()
	{
		context = this;
		new CustomAlertDialog(context)
				.setTitle(getResources().getString(R.string.start_test_exam_dialog_title))
				.setMessage(getResources().getString(R.string.start_test_exam_dialog_text))
				.setPositiveButton(new CustomAlertDialog.OnPositiveClickListener() {
					@Override
					public void onClick()
					{
						type = 1;
						new DbTask().execute();
					}
				})
				.setCancelable(true)
				.hideNegativeButton()
				.show();

	}

	@OnClick(R.id.activity_start_exam_btn)
	void onExamBtnClick()
	{
		context = this;
		String text;
		// Records the time as soon as the button is tapped, before the dialog; onPostExecute
		// records it again once questions are loaded.
		DBHelper.getInstance().setTime(System.currentTimeMillis());

		// Only the dialog text differs between the free and full versions; the title and confirm
		// action are the same.
		if (AdsHelper.getInstance().isFreeVersion()) text = getResources().getString(R.string.start_exam_dialog_text_free);
		else text = getResources().getString(R.string.start_exam_dialog_text_full);
		new CustomAlertDialog(context)
				.setTitle(getResources().getString(R.string.start_exam_dialog_title))
				.setMessage(text)
				.setPositiveButton(new CustomAlertDialog.OnPositiveClickListener() {
					@Override
					public void onClick()
					{
						type = 2;
						new DbTask().execute();
					}
				})
				.setCancelable(true)
				.hideNegativeButton()
				.show();

	}

	@OnClick(R.id.activity_start_about_btn)
	public void onAboutBtnClick()
	{
		startActivity(AboutActivity.makeIntent(this));
	}


	@NonNull
	public static Intent makeIntent(@NonNull Context context)
	{
		Intent intent = new Intent(context, StartActivity.class);
		// NEW_TASK together with CLEAR_TASK removes the activities already in the task, so the
		// start screen becomes the only one left.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}


	@Override
	@Nullable
	protected Fragment getFragment()
	{
		return null;
	}

	@Override
	protected int getLayoutRes()
	{
		return R.layout.activity_start;
	}

	@Override
	protected void onToolbarBackButtonClick()
	{
	}

	@Override
	protected String setToolbarTitle()
	{
		return "";
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	private class DbTask extends AsyncTask<Void, Void, ArrayList<Question>> {
		/**
		 * Copies the outer type when the task is created, so the background and result steps both
		 * use the type chosen at confirm time even if the field changes later.
		 */
		private final int type = StartActivity.this.type;

		@Override
		protected ArrayList<Question> doInBackground(Void... voids)
		{
			if (type == 1) {
				return DBHelper.getInstance().getTrainingExamData(TEST_EXAM_FREE, AdsHelper.getInstance().isFreeVersion());
			}
			if (type == 2) {
				if (AdsHelper.getInstance().isFreeVersion()) {
					return DBHelper.getInstance().getTrainingExamData(EXAM_FREE, AdsHelper.getInstance().isFreeVersion());
				}
				else {
					return DBHelper.getInstance().getTrainingExamData(EXAM, AdsHelper.getInstance().isFreeVersion());
				}

			}
			// Any other type yields null, and onPostExecute then starts nothing.
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<Question> questions)
		{
			super.onPostExecute(questions);
			// Resets the stored time to the moment loading finished, just before the question
			// screen opens.
			DBHelper.getInstance().setTime(System.currentTimeMillis());
			// The mode passed on equals the type: 1 for the practice exam and 2 for the exam, each
			// titled with its own button text.
			if (type == 1)
				startActivity(QuestionActivity.makeIntent(context, getResources().getString(R.string.start_test_exam_btn_text), questions, 1));
			if (type == 2)
				startActivity(QuestionActivity.makeIntent(context, getResources().getString(R.string.start_exam_btn_text), questions, 2));
		}
	}
}
