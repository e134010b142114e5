/*
 * Runs a paged question screen whose behaviour depends on an integer mode read from the launching
 * intent, with a ViewPager showing one question per page from a parcelled list. The page listener
 * keeps the counter, progress bar and mark checkbox in step with the current page. Button handlers
 * move the pager, open the answer screen or raise dialogs. Mode 3 takes a review path: training
 * menu, system back allowed, no finish dialog. Modes 0, 1 and 2 share the exam menu and differ in
 * back-button dialog and retake title; mode 2 also hides the answer button. The result,
 * question-list and retake screens are started with this same list, including the marks and
 * answers set here.
 */
package fr.mitaria.android.servicedesk.screens.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Answer;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.answer.AnswerActivity;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;
import fr.mitaria.android.servicedesk.screens.result.ResultActivity;
import fr.mitaria.android.servicedesk.screens.review.QuestionListActivity;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;
import fr.mitaria.android.servicedesk.widget.CustomAlertDialog;
import fr.mitaria.android.servicedesk.widget.CustomCheckBox;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity for questions. Here user also can take an test or review training
 */
public class QuestionActivity extends AppCompatActivity {

    private static final String LOG_TAG = "QuestionActivity";

    /**
     * These views are assigned by id in onCreate; their click handlers are wired separately,
     * through ButterKnife.bind.
     */
    TextView showAnswerBtn;
    ImageView nextBtn;
    ImageView prevBtn;
    TextView questionCounter;
    CustomCheckBox questionCheckImageButton;
    ProgressBar progressBar;
    TextView toolbarTitle;
    View toolbarBackBtn;
    FrameLayout fragmentContainer;
    TextView menuBtn;
    ViewPager viewPager;
    AdView mAdView;


    /**
     * Parcelled in under "questions". The pager, counter, marks and every hand-off to another
     * question screen read this one list, and the pager's current index selects from it.
     */
    private ArrayList<Question> questions;
    private PagerAdapter pagerAdapter;
    private String title;
    /**
     * Read from "is_exam", default 0. Mode 3 selects the review menu and system back, mode 2 hides
     * the show-answer button, and modes 0, 1 and 2 pick the back dialog and retake title.
     */
    private int isExam;
    /**
     * Host context for dialogs and intents built inside the listener classes; set to this activity
     * in onCreate and again in onClickNextBtn.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Connects the @OnClick handlers below through QuestionActivity_ViewBinding; the fields
        // themselves are filled by the findViewById calls that follow.
        ButterKnife.bind(this);
        fragmentContainer = findViewById(R.id.activity_question_fragment_container);
        menuBtn = findViewById(R.id.activity_question_menu_btn);
        nextBtn = findViewById(R.id.activity_question_next_btn);
        prevBtn = findViewById(R.id.activity_question_prev_btn);
        progressBar = findViewById(R.id.progress);
        questionCheckImageButton = findViewById(R.id.activity_question_checkbox);
        questionCounter = findViewById(R.id.activity_question_counter);
        showAnswerBtn = findViewById(R.id.activity_question_show_answer_btn);
        toolbarBackBtn = findViewById(R.id.toolbar_back_button);
        toolbarTitle = findViewById(R.id.toolbar_title);
        viewPager = findViewById(R.id.activity_question_view_pager);
        context = this;
        Log.d(LOG_TAG, "onCreate");
        // The list, title and mode come only from the extras that makeIntent puts.
        questions = getIntent().getParcelableArrayListExtra("questions");
        title = getIntent().getStringExtra("area_name");
        isExam = getIntent().getIntExtra("is_exam", 0);

        // The adapter receives the mode along with the list, so page content can vary by mode. It
        // is given the platform fragment manager, not the support one.
        pagerAdapter = new QuestionsPagerAdapter(getFragmentManager(), questions, isExam);
        viewPager.setAdapter(pagerAdapter);

        // -1 means no position was supplied, as with the four-argument makeIntent; the pager then
        // stays on its first page.
        if (getIntent().getIntExtra("pager_position", -1) != -1) {
            viewPager.setCurrentItem(getIntent().getIntExtra("pager_position", 0));
        }
        // The page listener is attached only after the initial jump, so the counter and checkbox
        // for the starting page are set here by hand. Example: starting at position 4 of 12 shows
        // "5/12".
        renewCounter(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // Guards the empty list, where get(currentItem) would have no element to read.
        if (questions.size() > 0) {
            questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());
        }
        // INVISIBLE keeps the button's layout space, so the other toolbar views do not shift in
        // mode 2.
        if (isExam == 2) {
            showAnswerBtn.setVisibility(View.INVISIBLE);
        }
        Log.d(LOG_TAG, "onCreate");
        toolbarTitle.setText(title);
        // The maximum equals the page count, so the position+1 progress set by the page listener
        // fills the bar on the last page.
        progressBar.setMax(pagerAdapter.getCount());

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.admob_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is always built, but the banner loads only when the layout has an
        // admob_banner view and AdsHelper reports the free version.
        if (mAdView != null && AdsHelper.getInstance().isFreeVersion()) {
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated in this activity get its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The system back key is ignored in every mode except 3; the other modes leave only
        // through the toolbar dialogs or the menus.
        if (isExam == 3) {
            super.onBackPressed();
        }
    }

    /**
     * Creates intent to this Activity
     *
     * @param context   current context
     * @param title     of area
     * @param questions questions for activity
     * @param isExam    mode of the screen
     * @return new instance of Intent
     */
    @NonNull
    public static Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions, int isExam) {
        // No pager_position is put, so onCreate reads the -1 default and opens on the first
        // question.
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("area_name", title);
        intent.putParcelableArrayListExtra("questions", questions);
        intent.putExtra("is_exam", isExam);
        return intent;
    }

    @NonNull
    public static Intent makeIntent(@NonNull Context context, String title, ArrayList<Question> questions,
                                    int isExam, int pagerPosition) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("area_name", title);
        intent.putParcelableArrayListExtra("questions", questions);
        intent.putExtra("is_exam", isExam);
        // Any value other than -1 is passed to setCurrentItem in onCreate, which reopens the pager
        // at that question.
        intent.putExtra("pager_position", pagerPosition);
        return intent;
    }

    /**
     * Handles show answer button click. Open new activity
     */
    @Optional
    @OnClick(R.id.activity_question_show_answer_btn)
    public void onClickShowAnswerBtn() {
        // All three values come from the question at the pager's current index, so the answer
        // screen always matches the visible page.
        startActivity(AnswerActivity.makeIntent(this, questions.get(viewPager.getCurrentItem()).getCorrectAnswer(),
                questions.get(viewPager.getCurrentItem()).getExplanation(), title,
                questions.get(viewPager.getCurrentItem()).getPmbok()));
    }

    /**
     * Handles next button click. Shows next question or dialog for user. If current question
     * is last than user can finish this exam or review
     */
    @Optional
    @OnClick(R.id.activity_question_next_btn)
    public void onClickNextBtn() {
        context = this;
        Log.d(LOG_TAG, String.valueOf(viewPager.getCurrentItem()));
        Log.d(LOG_TAG, "current item = " + String.valueOf(viewPager.getCurrentItem()));
        // On the last page outside mode 3, the click offers a finish dialog instead of advancing.
        // Its positive button opens the question list and its negative button opens the result
        // screen. In mode 3 a click on the last page does not move the pager.
        if (viewPager.getCurrentItem() == questions.size() - 1 && isExam != 3) {
            Log.d(LOG_TAG, String.valueOf(questions.size()));
            // Cancelable, so dismissing the dialog leaves the user on the last page with nothing
            // started.
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_finish_title))
                    .setMessage(getResources().getString(R.string.question_dialog_finish_message))
                    .setPositiveButton(getResources().getString(R.string.question_dialog_finish_positive), new FinishDialogPositiveListener())
                    .setNegativeButton(getResources().getString(R.string.question_dialog_finish_negative), new FinishDialogNegativeListener())
                    .setCancelable(true)
                    .show();
        }

        // Advances only while a later page exists, so the index never passes size-1.
        if (viewPager.getCurrentItem() < questions.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        // The midpoint uses integer division. With 12 questions it fires on reaching index 6, the
        // seventh question; with 11 it fires on index 5.
        if (viewPager.getCurrentItem() == questions.size() / 2) {
            showAd();
        }


    }

    /**
     * Handles prev button click. Shows previous question
     */
    @Optional
    @OnClick(R.id.activity_question_prev_btn)
    public void onClickPrevBtn() {
        // Stops at index 0, so a click on the first page does nothing.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Renew current question and all questions counter
     *
     * @param position current position
     */
    private void renewCounter(int position) {
        // Shows the one-based position over the total; for example, position 0 of 20 gives "1/20".
        questionCounter.setText((position + 1) + "/" + questions.size());
    }

    /**
     * Marks or unmarks the current question
     */
    @Optional
    @OnClick(R.id.activity_question_checkbox)
    public void onCheckedChangeListener() {
        // Flips the mark stored on the Question itself, then reads it back, so the checkbox shows
        // the stored state rather than its own toggle. The mark travels in the list handed to
        // later screens.
        questions.get(viewPager.getCurrentItem()).toggleMarked();
        questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());
    }

    /**
     * Handles menu click. Shows menu depends on flag
     */
    @Optional
    @OnClick(R.id.activity_question_menu_btn)
    public void onClickMenuBtn() {
        // Any mode other than 3 gets the exam menu. Mode 3 gets the training menu, whose listener
        // handles only review, end and to-start.
        if (isExam != 3) {
            showExamMenu();
        } else {
            showReviewMenu();
        }
    }

    /**
     * Shows menu for exam activity
     */
    private void showExamMenu() {
        PopupMenu popup = new PopupMenu(this, menuBtn);
        popup.inflate(R.menu.exam_question_menu);
        popup.setOnMenuItemClickListener(new ExamMenuItemClickListener());
        popup.show();
    }

    /**
     * Shows menu for review
     */
    private void showReviewMenu() {
        PopupMenu popup = new PopupMenu(this, menuBtn);
        popup.inflate(R.menu.training_menu);
        popup.setOnMenuItemClickListener(new ReviewMenuItemClickListener());
        popup.show();
    }

    /**
     * Handles toolbar back button click. Shows dialog or goes back depending on mode.
     */
    @Optional
    @OnClick(R.id.toolbar_back_button)
    public void onToolbarBackBtnClick() {
        // Each mode takes one branch. Mode 0 confirms a return to the areas list. Mode 3 goes back
        // directly through onBackPressed, which passes through only in that mode. Modes 1 and 2
        // confirm a return to the start screen. Any other value does nothing.
        if (isExam == 0) {
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_training_back_title))
                    .setMessage(getResources().getString(R.string.question_dialog_training_back_message))
                    .setPositiveButton(new BackToAreasDialogListener()).show();
        }
        if (isExam == 3) {
            onBackPressed();
        }
        if (isExam == 1 || isExam == 2) {
            new CustomAlertDialog(context)
                    .setTitle(getResources().getString(R.string.question_dialog_back_title))
                    .setMessage(getResources().getString(R.string.question_dialog_back_message))
                    .setPositiveButton(new BackToStartDialogListener()).show();
        }
    }


    /**
     * Listener for back to Start activity dialog
     */
    class BackToStartDialogListener implements CustomAlertDialog.OnPositiveClickListener {
        @Override
        public void onClick() {
            startActivity(StartActivity.makeIntent(context));
        }
    }

    /**
     * Listener for back dialog
     */
    class BackToAreasDialogListener implements CustomAlertDialog.OnPositiveClickListener {
        @Override
        public void onClick() {
            // The areas list is opened with argument 0 from the shared context field.
            startActivity(AreasListActivity.makeIntent(context, 0));
        }
    }

    /**
     * Listener for item in menu for exams
     */
    class ExamMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returning true marks the item as handled; unknown ids return false so the popup's
            // default handling applies.
            switch (menuItem.getItemId()) {
                case R.id.menu_action_review:
                    startActivity(QuestionListActivity.makeIntent(context,
                            getResources().getString(R.string.question_list_title),
                            questions,
                            isExam));
                    return true;
                case R.id.menu_action_retake:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_retake_title))
                            .setMessage(getResources().getString(R.string.question_dialog_retake_message))
                            .setPositiveButton(new RetakeDialogPositiveListener())
                            .show();
                    return true;
                case R.id.menu_action_end:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_end_title))
                            .setMessage(getResources().getString(R.string.question_dialog_end_message))
                            .setPositiveButton(new EndDialogPositiveListener())
                            .show();
                    return true;
                case R.id.menu_action_to_start:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_start_title))
                            .setMessage(getResources().getString(R.string.question_dialog_start_message))
                            .setPositiveButton(new ExamToStartDialogListener())
                            .show();
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Listener for back to start dialog listener
         */
        class ExamToStartDialogListener implements CustomAlertDialog.OnPositiveClickListener {
            @Override
            public void onClick() {
                startActivity(StartActivity.makeIntent(QuestionActivity.this));
            }
        }

        /**
         * Listener for end dialog
         */
        class EndDialogPositiveListener implements CustomAlertDialog.OnPositiveClickListener {
            @Override
            public void onClick() {
                // Hands the current list, with its user answers and marks, to the result screen
                // under the title "Result".
                startActivity(ResultActivity.makeIntent(QuestionActivity.this, "Result",
                        questions, isExam));
            }
        }

        /**
         * Listener for retake dialog
         */
        class RetakeDialogPositiveListener implements CustomAlertDialog.OnPositiveClickListener {
            @Override
            public void onClick() {
                //Reset content for retake
                for (Question question : questions) {
                    // -1 with a null user answer and no chosen or struck-out answer is the
                    // unanswered state written here. This changes the same list this screen still
                    // shows before it is passed to the new instance.
                    question.setAnswerNumber(-1);
                    question.setUserAnswer(null);
                    for (Answer answer : question.getAnswers()) {
                        answer.setChoisen(false);
                        answer.setMarked(false);
                    }
                }
                // Records the retake's start time in DBHelper before the new instance is launched.
                DBHelper.getInstance().setTime(System.currentTimeMillis());
                // The relaunch title follows the mode: the original area name for 0, and fixed
                // string resources for 1 and 2. The exam menu is shown only outside mode 3, so
                // mode 3 never reaches here; any other value starts nothing.
                if (isExam == 0) {
                    startActivity(makeIntent(context, getIntent().getStringExtra("area_name"),
                            questions, 0));
                } else if (isExam == 1) {
                    startActivity(makeIntent(context, getResources().getString(R.string.start_test_exam_btn_text),
                            questions, 1));
                } else if (isExam == 2) {
                    startActivity(makeIntent(context, getResources().getString(R.string.start_exam_btn_text),
                            questions, 2));
                }


            }
        }
    }

    /**
     * Listener for item in menu for training
     */
    class ReviewMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_action_review:
                    startActivity(QuestionListActivity.makeIntent(context,
                            getResources().getString(R.string.question_list_title),
                            questions,
                            isExam));
                    return true;
                case R.id.menu_action_end:
                    // Unlike the exam menu, ending here opens the result screen at once, without a
                    // confirmation dialog.
                    startActivity(ResultActivity.makeIntent(QuestionActivity.this, "Result",
                            questions, isExam));
                    return true;
                case R.id.menu_action_to_start:
                    new CustomAlertDialog(context)
                            .setTitle(getResources().getString(R.string.question_dialog_start_title))
                            .setMessage(getResources().getString(R.string.question_dialog_start_message))
                            .setPositiveButton(new ReviewToStartDialogListener())
                            .show();
                    return true;
                default:
                    return false;
            }
        }

        class ReviewToStartDialogListener implements CustomAlertDialog.OnPositiveClickListener {
            @Override
            public void onClick() {
                // Reloads the ad only in the free version, then returns to the start screen in
                // every case.
                if (AdsHelper.getInstance().isFreeVersion()) {
                    AdsHelper.getInstance().reloadAd();
                }
                startActivity(StartActivity.makeIntent(QuestionActivity.this));
            }
        }
    }

    /**
     * Change page listener
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Uses the left-hand page of the scroll, one-based. Dragging from index 3 toward 4
            // sets 4 until the new page settles, then sets 5.
            progressBar.setProgress(position + 1);
        }

        @Override
        public void onPageSelected(int position) {
            renewCounter(position);
            // Reads the mark from the newly selected question, so the checkbox never keeps the
            // previous page's state.
            questionCheckImageButton.setChecked(questions.get(viewPager.getCurrentItem()).isMarked());
            // The same integer midpoint as in onClickNextBtn, so swiping to that page also runs
            // the ad check.
            if (position == questions.size() / 2) {
                showAd();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //Ignore
        }
    }

    private void showAd() {
        // Lists shorter than 10 questions never show an ad. For 10 or more, AdsHelper shows its ad
        // and then requests a new one.
        if (questions.size() >= 10) {
            AdsHelper.getInstance().show();
            AdsHelper.getInstance().reloadAd();
        }
    }

    /**
     * Finish dialog positive click listener. Opens the question list
     */
    class FinishDialogPositiveListener implements CustomAlertDialog.OnPositiveClickListener {
        @Override
        public void onClick() {
            // Uses the context set in onClickNextBtn just before this dialog was opened.
            startActivity(QuestionListActivity.makeIntent(context,
                    getResources().getString(R.string.question_list_title),
                    questions,
                    isExam));
        }
    }

    /**
     * Finish dialog negative click listener. Opens the result screen
     */
    class FinishDialogNegativeListener implements CustomAlertDialog.OnNegativeClickListener {
        @Override
        public void onClick() {
            startActivity(ResultActivity.makeIntent(context, "Result",
                    questions, isExam));
        }
    }

}
