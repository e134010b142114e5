package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import fr.mitaria.android.servicedesk.screens.start.StartActivity;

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
}
