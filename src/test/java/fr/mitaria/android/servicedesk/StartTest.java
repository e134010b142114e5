/*
 * Checks the start screen: its four buttons, the About screen, and how the practice exam and the
 * exam begin. Both exam buttons ask for confirmation before a question run starts, and the tests
 * read the started intent's is_exam value and question list before opening it. The exam's dialog
 * text and length depend on whether the app has been upgraded to the full version.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.about.AboutActivity;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheStartScreen() {
        Activity start = App.launch();
        assertTrue(start instanceof StartActivity);
        assertTrue(start.getApplication() instanceof MyApplication);
        assertEquals("Training", App.text(start, R.id.activity_start_training_btn));
        assertEquals("Practice exam", App.text(start, R.id.activity_start_test_exam_btn));
        assertEquals("Exam", App.text(start, R.id.activity_start_exam_btn));
        assertEquals("About", App.text(start, R.id.activity_start_about_btn));
    }

    @Test
    public void aboutOpensAndBackReturns() {
        // The toolbar back button finishes About, returning to the start screen beneath it.
        App.tap(App.launch(), R.id.activity_start_about_btn);
        Activity about = App.follow();
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("About", App.text(about, R.id.toolbar_title));
        App.tap(about, R.id.toolbar_back_button);
        assertTrue(about.isFinishing());
    }

    @Test
    public void practiceExamConfirmsThenDrawsFromAllAreas() {
        App.tap(App.launch(), R.id.activity_start_test_exam_btn);
        App.confirm();
        Intent intent = App.started();
        assertEquals(1, intent.getIntExtra("is_exam", -1));
        // Collects the area ids of the drawn questions; more than one id shows the practice exam
        // mixes areas instead of drawing from one.
        Set<Integer> areas = new HashSet<>();
        for (Question question : intent.<Question>getParcelableArrayListExtra("questions"))
            areas.add(question.getAreaId());
        assertTrue(areas.size() > 1);
        Activity run = App.open(intent);
        assertEquals("Practice exam", App.text(run, R.id.toolbar_title));
        // Without an upgrade the practice exam holds 12 questions and offers the show-answer
        // button.
        assertEquals("1/12", App.text(run, R.id.activity_question_counter));
        assertEquals(View.VISIBLE, run.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
    }

    @Test
    public void examDialogTellsTheVersionAndTheExamHidesTheAnswer() {
        Activity start = App.launch();
        App.tap(start, R.id.activity_start_exam_btn);
        assertEquals(start.getString(R.string.start_exam_dialog_text_free), App.dialogText());
        // The dialog text is chosen on each tap, so upgrading between two taps on the same screen
        // changes it.
        AdsHelper.getInstance().upgradeToFullVersion();
        App.tap(start, R.id.activity_start_exam_btn);
        assertEquals(start.getString(R.string.start_exam_dialog_text_full), App.dialogText());
        App.confirm();
        Intent intent = App.started();
        // The exam carries is_exam 2, holds 24 questions, and keeps the show-answer button
        // invisible, still taking its space in the layout.
        assertEquals(2, intent.getIntExtra("is_exam", -1));
        Activity run = App.open(intent);
        assertEquals("1/24", App.text(run, R.id.activity_question_counter));
        assertEquals(View.INVISIBLE, run.findViewById(R.id.activity_question_show_answer_btn).getVisibility());
    }
}
