/*
 * Drives the question screen end to end as a user would. training() goes from the start screen
 * through the area list into a run, and each test taps real views, then reads the Question objects
 * from the screen's intent to see what changed. The checks on userAnswer, answerNumber and the
 * Answer flags only pass if the screen works on those very objects. Most screens that a run opens
 * are checked only by the class name of the started intent; the answer screen is followed and its
 * texts compared with the question.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.model.Answer;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.answer.AnswerActivity;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.screens.result.ResultActivity;
import fr.mitaria.android.servicedesk.screens.review.QuestionListActivity;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Training on the first area: its three free questions, in mode 0.
     */
    static QuestionActivity training() {
        // Taps the start screen's training button, opens the activity that tap started, then taps
        // the area list's first child view, which must already be laid out by then.
        App.tap(App.launch(), R.id.activity_start_training_btn);
        Activity areas = App.follow();
        App.tap(((android.view.ViewGroup) areas.findViewById(R.id.fragment_areas_list_recycler_view)).getChildAt(0));
        return App.follow();
    }

    static ArrayList<Question> questions(Activity activity) {
        return activity.getIntent().getParcelableArrayListExtra("questions");
    }

    /**
     * The page the pager shows now.
     */
    static View page(Activity run) {
        // Finds the page by matching the current question's title against each child, since the
        // pager also holds the pages beside the current one.
        ViewPager pager = run.findViewById(R.id.activity_question_view_pager);
        String title = questions(run).get(pager.getCurrentItem()).getTitle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.fragment_questions_question_text);
            if (title.equals(text.getText().toString()))
                return pager.getChildAt(i);
        }
        throw new AssertionError("no page shows " + title);
    }

    @Test
    public void eachTapStepsAnAnswerChosenStruckOutUnchosen() {
        QuestionActivity run = training();
        Question question = questions(run).get(0);
        View container = run.findViewById(R.id.fragment_questions_answer_b_container);
        TextView text = run.findViewById(R.id.fragment_questions_answer_b_text);
        assertEquals(question.getAnswers().get(1).getAnswer(), text.getText().toString());

        // Tapping container b acts on the second answer: it records letter B and index 1, matching
        // answers.get(1), and shows the text in white.
        App.tap(container);
        assertEquals("B", question.getUserAnswer());
        assertEquals(1, question.getAnswerNumber());
        assertEquals(run.getResources().getColor(R.color.color_text_white), text.getCurrentTextColor());

        // A second tap unchooses the answer, resets userAnswer to null and answerNumber to -1, and
        // strikes the text through.
        App.tap(container);
        assertNull(question.getUserAnswer());
        assertEquals(-1, question.getAnswerNumber());
        assertTrue((text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // A third tap clears both states, leaving plain text in the main colour and the answer not
        // chosen.
        App.tap(container);
        assertNull(question.getUserAnswer());
        assertFalse(question.getAnswers().get(1).isChoisen());
        assertFalse((text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(run.getResources().getColor(R.color.color_text_main), text.getCurrentTextColor());
    }

    @Test
    public void choosingAnotherAnswerUnchoosesTheFirst() {
        QuestionActivity run = training();
        Question question = questions(run).get(0);
        // Choosing A and then C leaves C as the user's answer and clears A's choisen flag, so the
        // choice moves rather than adding up.
        App.tap(run, R.id.fragment_questions_answer_a_container);
        App.tap(run, R.id.fragment_questions_answer_c_container);
        assertEquals("C", question.getUserAnswer());
        assertFalse(question.getAnswers().get(0).isChoisen());
    }

    @Test
    public void nextPreviousCounterAndMarkFollowThePage() {
        QuestionActivity run = training();
        // The counter shows the 1-based position over the total, 1/3 for the first of three, and
        // the progress bar uses the same numbers.
        assertEquals("1/3", App.text(run, R.id.activity_question_counter));
        assertEquals("Mark", App.text(run, R.id.activity_question_checkbox));

        ProgressBar progress = run.findViewById(R.id.progress);
        assertEquals(1, progress.getProgress());
        assertEquals(3, progress.getMax());
        App.tap(run, R.id.activity_question_next_btn);
        assertEquals("2/3", App.text(run, R.id.activity_question_counter));
        // Marking applies to the question on screen (index 1), and the label follows each
        // question's own flag as the pages change.
        App.tap(run, R.id.activity_question_checkbox);
        assertEquals("Marked", App.text(run, R.id.activity_question_checkbox));
        assertTrue(questions(run).get(1).isMarked());

        App.tap(run, R.id.activity_question_prev_btn);
        assertEquals("1/3", App.text(run, R.id.activity_question_counter));
        assertEquals("Mark", App.text(run, R.id.activity_question_checkbox));
        // Previous on the first question leaves the counter at 1/3 instead of wrapping to the last
        // one.
        App.tap(run, R.id.activity_question_prev_btn);
        assertEquals("1/3", App.text(run, R.id.activity_question_counter));

        App.tap(run, R.id.activity_question_next_btn);
        assertEquals("Marked", App.text(run, R.id.activity_question_checkbox));
        App.tap(run, R.id.activity_question_next_btn);
        assertEquals("3/3", App.text(run, R.id.activity_question_counter));
    }

    @Test
    public void nextOnTheLastQuestionOffersReviewOrResults() {
        QuestionActivity run = training();
        App.tap(run, R.id.activity_question_next_btn);
        App.tap(run, R.id.activity_question_next_btn);
        // The third next is pressed on the last page, so it shows a dialog instead of moving on;
        // confirm opens the review list, and the next press with decline opens the results.
        App.tap(run, R.id.activity_question_next_btn);
        assertEquals("3/3", App.text(run, R.id.activity_question_counter));
        App.confirm();
        assertEquals(QuestionListActivity.class.getName(), App.startedName());

        App.tap(run, R.id.activity_question_next_btn);
        App.decline();
        assertEquals(ResultActivity.class.getName(), App.startedName());
    }

    @Test
    public void showAnswerOpensTheCurrentAnswerAndOkClosesIt() {
        QuestionActivity run = training();
        App.tap(run, R.id.activity_question_next_btn);
        // Read after moving to the second page, so the answer screen must show the current
        // question rather than the first.
        Question question = questions(run).get(1);
        App.tap(run, R.id.activity_question_show_answer_btn);
        Activity answer = App.follow();
        assertEquals(AnswerActivity.class, answer.getClass());
        assertEquals(question.getCorrectAnswer(), App.text(answer, R.id.fragment_answer_correct_answer_text));
        assertEquals(question.getExplanation(), App.text(answer, R.id.fragment_answer_explanation_text));
        assertEquals(question.getPmbok(), App.text(answer, R.id.fragment_answer_pmbok_text));
        App.tap(answer, R.id.fragment_answer_ok_btn);
        // OK finishes the answer screen, which leaves the run underneath.
        assertTrue(answer.isFinishing());
    }

    @Test
    public void retakeRestartsTheRunWithEveryAnswerCleared() {
        QuestionActivity run = training();
        // A then B then B again leaves the first question with B struck out and no answer, so the
        // retake has state to clear.
        App.tap(run, R.id.fragment_questions_answer_a_container);
        App.tap(run, R.id.fragment_questions_answer_b_container);
        App.tap(run, R.id.fragment_questions_answer_b_container);
        App.tap(run, R.id.activity_question_next_btn);
        App.tap(run, R.id.activity_question_menu_btn);
        App.menu(R.id.menu_action_retake);
        App.confirm();

        QuestionActivity retake = App.follow();
        // The retake opens in mode 0 again and starts at the first of three questions.
        assertEquals(0, retake.getIntent().getIntExtra("is_exam", -1));
        assertEquals("1/3", App.text(retake, R.id.activity_question_counter));
        for (Question question : questions(retake)) {
            assertNull(question.getUserAnswer());
            for (Answer answer : question.getAnswers())
                assertFalse(answer.isChoisen() || answer.isMarked());
        }
        TextView b = retake.findViewById(R.id.fragment_questions_answer_b_text);
        // The new run's view must not carry over the strike-through from the old run, and a fresh
        // tap must choose normally.
        assertFalse((b.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        App.tap(retake, R.id.fragment_questions_answer_a_container);
        assertEquals("A", questions(retake).get(0).getUserAnswer());
    }

    @Test
    public void menuReviewEndAndToStart() {
        QuestionActivity run = training();
        // The same run takes three menu actions; each startedName call consumes the intent of the
        // action before it, in order. Review opens at once, while end and to-start ask for
        // confirmation first.
        App.tap(run, R.id.activity_question_menu_btn);
        App.menu(R.id.menu_action_review);
        assertEquals(QuestionListActivity.class.getName(), App.startedName());

        App.tap(run, R.id.activity_question_menu_btn);
        App.menu(R.id.menu_action_end);
        App.confirm();
        assertEquals(ResultActivity.class.getName(), App.startedName());

        App.tap(run, R.id.activity_question_menu_btn);
        App.menu(R.id.menu_action_to_start);
        App.confirm();
        assertEquals(StartActivity.class.getName(), App.startedName());
    }

    @Test
    public void toolbarBackConfirmsThenLeavesByMode() {
        QuestionActivity run = training();
        // Back asks for confirmation first, and where it leads depends on the mode given to
        // makeIntent: training (0) returns to the area list, mode 2 returns to the start screen,
        // and mode 3 just finishes.
        App.tap(run, R.id.toolbar_back_button);
        App.confirm();
        assertEquals(AreasListActivity.class.getName(), App.startedName());

        // makeIntent takes a title, the question list and a mode number, so the run's own
        // questions can be reopened in another mode.
        Intent exam = QuestionActivity.makeIntent(run, "Exam", questions(run), 2);
        QuestionActivity examRun = App.open(exam);
        // In mode 2 the show-answer button stays in the layout but is invisible.
        assertEquals(View.INVISIBLE, examRun.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
        App.tap(examRun, R.id.toolbar_back_button);
        App.confirm();
        assertEquals(StartActivity.class.getName(), App.startedName());

        QuestionActivity review = App.open(QuestionActivity.makeIntent(run, "Review", questions(run), 3));
        App.tap(review, R.id.toolbar_back_button);
        // Mode 3 leaves on back with no dialog to confirm.
        assertTrue(review.isFinishing());
    }

    @Test
    public void reviewModeHasItsOwnMenu() {
        QuestionActivity run = training();
        QuestionActivity review = App.open(QuestionActivity.makeIntent(run, "Review", questions(run), 3));
        App.tap(review, R.id.activity_question_menu_btn);
        // The mode 3 menu has no retake item, and its end action opens the results without a
        // confirmation dialog.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_action_retake));
        App.menu(R.id.menu_action_end);
        assertEquals(ResultActivity.class.getName(), App.startedName());
    }
}
