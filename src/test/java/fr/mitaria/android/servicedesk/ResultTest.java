/*
 * Drives the result, review and details screens under Robolectric and checks what they show and
 * where their buttons lead. Runs are built two ways: answeredRun plays a three-question training
 * run through the question screen, and result opens the result screen straight from bank questions
 * with a chosen number answered right. The tests compare shown texts, visibility, background
 * colours and the intents each button starts. result is also used by VersionTest.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;
import fr.mitaria.android.servicedesk.screens.details.DetailsActivity;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.screens.result.ResultActivity;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * A training run on the first area: the first question answered right, the second wrong and
     * marked, the third left unanswered.
     */
    static QuestionActivity answeredRun() {
        QuestionActivity run = QuestionTest.training();
        ArrayList<Question> questions = QuestionTest.questions(run);
        // Answers the first question on the first page; the next-button tap then moves on, so the
        // mark and the wrong answer below both land on question two.
        App.tap(run, answerContainer(questions.get(0).getCorrectAnswer()));
        App.tap(run, R.id.activity_question_next_btn);
        App.tap(run, R.id.activity_question_checkbox);
        // Picks a letter that differs from the right one: B when the right answer is A, otherwise
        // A, so the answer is wrong whatever the bank holds.
        String wrong = questions.get(1).getCorrectAnswer().equals("A") ? "B" : "A";
        // Looks the container up on the page now shown, the second question, and taps it there.
        App.tap(QuestionTest.page(run).findViewById(answerContainer(wrong)));
        return run;
    }

    /**
     * Maps a letter to its container by its offset from A, e.g. "C" gives 'C' - 'A' = 2, the C
     * container; a letter past D fails with an array index error, and an empty string fails on
     * charAt(0).
     */
    static int answerContainer(String letter) {
        int[] ids = {R.id.fragment_questions_answer_a_container, R.id.fragment_questions_answer_b_container,
                R.id.fragment_questions_answer_c_container, R.id.fragment_questions_answer_d_container};
        return ids[letter.charAt(0) - 'A'];
    }

    /**
     * row counts the list's laid-out children, not adapter items, so a row that is not laid out
     * gives null and a NullPointerException.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The result screen of count questions of the bank, the first correct of them answered right.
     */
    static Activity result(int count, int correct, int mode) {
        App.launch();
        // correct must not exceed the number of questions returned, or get fails; count 0 gives an
        // empty run, as anEmptyRunScoresZero uses.
        ArrayList<Question> questions = DBHelper.getInstance().getTrainingExamData(count, false);
        for (int i = 0; i < correct; i++)
            questions.get(i).setUserAnswer(questions.get(i).getCorrectAnswer());
        // mode goes straight into the intent; the tests use 0 after a training run, 1, the value a
        // practice exam carries as is_exam, and 3.
        return App.open(ResultActivity.makeIntent(RuntimeEnvironment.getApplication(), "Result", questions, mode));
    }

    @Test
    public void reviewListShowsEachAnswerAndOpensAQuestion() {
        QuestionActivity run = answeredRun();
        App.tap(run, R.id.activity_question_menu_btn);
        // Reviewing mid-run opens the answer list while the run stays open behind it.
        App.menu(R.id.menu_action_review);
        Activity review = App.follow();
        RecyclerView list = review.findViewById(R.id.fragment_questions_list_recycler);
        // Row 0 shows the right letter because answeredRun answered it right; row 2 shows "No
        // answer" for the untouched third question.
        assertEquals("1. ", rowText(list, 0, R.id.list_item_question_number));
        assertEquals(QuestionTest.questions(run).get(0).getCorrectAnswer(), rowText(list, 0, R.id.list_item_question_answer));
        assertEquals("No answer", rowText(list, 2, R.id.list_item_question_answer));
        // Only question two was marked, so the mark shows on row 1 alone, and during a run no
        // Correct or Incorrect label is shown.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.list_item_question_mark).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.list_item_question_mark).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.list_item_correct_text).getVisibility());

        // Tapping a row reopens the run at that question: row 1 leads to question 2 of 3.
        App.tap(list.getChildAt(1));
        Activity second = App.follow();
        assertEquals("2/3", App.text(second, R.id.activity_question_counter));

        // The end button of a mid-run review leads on to the result screen.
        App.tap(review, R.id.fragment_questions_list_end_btn);
        assertEquals(ResultActivity.class.getName(), App.startedName());
    }

    @Test
    public void resultScoresTheRunAndItsButtonsLeadOn() {
        QuestionActivity run = answeredRun();
        App.tap(run, R.id.activity_question_menu_btn);
        // Ending the run asks for confirmation before the result opens.
        App.menu(R.id.menu_action_end);
        App.confirm();
        Activity result = App.follow();
        // One right of three: 1 * 100 / 3 gives 33%, and the wrong answer plus the unanswered one
        // make 2 incorrect.
        assertEquals("1", App.text(result, R.id.fragment_result_correct_count_text));
        assertEquals("out of 3 questions", App.text(result, R.id.fragment_result_incorrect_count_text));
        assertEquals("33%", App.text(result, R.id.fragment_result_score_text));
        assertEquals("2", App.text(result, R.id.fragment_result_incorrect_text));
        assertEquals("Not passed", App.text(result, R.id.fragment_result_passed_text));
        // The run takes well under a minute here, so only the seconds may vary.
        assertTrue(App.text(result, R.id.fragment_result_time_text).matches("00:00:\\d\\d"));

        App.tap(result, R.id.fragment_result_review_btn);
        Activity review = App.follow();
        // A review opened from the result carries is_exam 3, hides the end button, and labels rows
        // Correct or Incorrect.
        assertEquals(3, review.getIntent().getIntExtra("is_exam", -1));
        assertEquals(View.GONE, review.findViewById(R.id.fragment_questions_list_end_btn).getVisibility());
        RecyclerView list = review.findViewById(R.id.fragment_questions_list_recycler);
        assertEquals("Correct", rowText(list, 0, R.id.list_item_correct_text));
        assertEquals("Incorrect", rowText(list, 1, R.id.list_item_correct_text));
        App.tap(list.getChildAt(1));
        Activity wrong = App.follow();
        Question second = QuestionTest.questions(wrong).get(1);
        View page = QuestionTest.page(wrong);
        // The wrongly answered question shows the user's choice in the wrong-answer colour and the
        // right letter in the right-answer colour; answerContainer turns each letter into its
        // view.
        assertEquals(wrong.getResources().getColor(R.color.color_wrong_answer_background),
                ((ColorDrawable) page.findViewById(answerContainer(second.getUserAnswer())).getBackground()).getColor());
        assertEquals(wrong.getResources().getColor(R.color.color_right_answer_background),
                ((ColorDrawable) page.findViewById(answerContainer(second.getCorrectAnswer())).getBackground()).getColor());

        // The result activity is still live behind the review, so its other buttons can be tapped
        // in turn; retaking a training run goes back to the area list.
        App.tap(result, R.id.fragment_result_details_btn);
        assertEquals(DetailsActivity.class.getName(), App.startedName());
        App.tap(result, R.id.fragment_result_to_start_btn);
        assertEquals(StartActivity.class.getName(), App.startedName());
        App.tap(result, R.id.fragment_result_retake_btn);
        assertEquals(AreasListActivity.class.getName(), App.startedName());
    }

    @Test
    public void retakeFromAnExamResultClearsTheAnswers() {
        // All five right under mode 1; retaking must start a new question run with the same mode
        // and every answer cleared.
        Activity result = result(5, 5, 1);
        App.tap(result, R.id.fragment_result_retake_btn);
        Intent retake = App.started();
        assertEquals(QuestionActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals(1, retake.getIntExtra("is_exam", -1));
        for (Question question : retake.<Question>getParcelableArrayListExtra("questions"))
            assertNull(question.getUserAnswer());
    }

    @Test
    public void passingStartsAtEightyPercent() {
        // 4 of 5 is exactly 80% and passes. 7 of 9 is 77.7, shown as 77%, so the score is cut
        // down, not rounded, and falls below the mark.
        assertEquals("Passed", App.text(result(5, 4, 1), R.id.fragment_result_passed_text));
        Activity failed = result(9, 7, 1);
        assertEquals("77%", App.text(failed, R.id.fragment_result_score_text));
        assertEquals("Not passed", App.text(failed, R.id.fragment_result_passed_text));
    }

    @Test
    public void anEmptyRunScoresZero() {
        // With no questions the score shows 0% instead of failing on a division by zero.
        Activity result = result(0, 0, 1);
        assertEquals("0%", App.text(result, R.id.fragment_result_score_text));
    }

    @Test
    public void readOnlyReviewShowsNoTime() {
        // Mode 3, the value a review opened from the result carries, leaves the time field empty.
        assertEquals("", App.text(result(3, 1, 3), R.id.fragment_result_time_text));
    }

    @Test
    public void detailsScoreEachArea() {
        QuestionActivity run = answeredRun();
        // Opens the result from the run's own questions with mode 0, so all three come from the
        // first area.
        Activity result = App.open(ResultActivity.makeIntent(run, "Result", QuestionTest.questions(run), 0));
        App.tap(result, R.id.fragment_result_details_btn);
        Activity details = App.follow();
        RecyclerView list = details.findViewById(R.id.fragment_details_list_recycler_view);
        // All four areas are listed even though the run touched only one: the first scores 1 of 3,
        // 33%, and an area with no questions in the run shows 0%.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Incident management", rowText(list, 0, R.id.list_item_details_name));
        assertEquals("33%", rowText(list, 0, R.id.list_item_details_score));
        assertEquals("0%", rowText(list, 1, R.id.list_item_details_score));
        // The OK button closes the details screen.
        App.tap(details, R.id.fragment_details_ok_button);
        assertTrue(details.isFinishing());
    }

    @Test
    public void rateDialogOpensTheStoreOnceFromEightyPercent() {
        // 100% clears the 80% mark, so the first dialog shown is the rate request.
        result(5, 5, 1);
        Dialog rate = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Rate the app", ((TextView) rate.findViewById(R.id.dialog_alert_title)).getText().toString());
        // Accepting opens a store page through ACTION_VIEW whose URI ends with the app's package
        // id, and rules out asking again.
        App.tap(rate.findViewById(R.id.dialog_alert_positive_btn));
        Intent store = App.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=fr.mitaria.android.servicedesk"));
        assertFalse(AdsHelper.getInstance().isCanShowRateDialog());

        // Clears the recorded dialogs so the loop checks only those of the second result, none of
        // which may be the rate request.
        ShadowDialog.reset();
        result(5, 5, 1);
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse("Rate the app".equals(((TextView) dialog.findViewById(R.id.dialog_alert_title)).getText().toString()));
    }
}
