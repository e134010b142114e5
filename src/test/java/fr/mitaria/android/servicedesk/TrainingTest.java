/*
 * Covers training: the area list, the run one area opens, and how the list copes when taps or a
 * screen rotation overlap its background query. Tapping an area queues a query on AsyncTask's
 * serial executor whose result, handed back on the main thread, starts the question run. The last
 * two tests control when that result arrives, by tapping twice before it or by holding the
 * executor back.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Test
    public void anAreaOpensItsOwnQuestions() {
        App.tap(App.launch(), R.id.activity_start_training_btn);
        Activity areas = App.follow();
        assertEquals(AreasListActivity.class, areas.getClass());

        RecyclerView list = areas.findViewById(R.id.fragment_areas_list_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1, the second area, has area id 2 and three questions.
        View row = list.getChildAt(1);
        assertEquals("Service requests", ((TextView) row.findViewById(R.id.list_item_areas_name)).getText().toString());
        assertEquals("3 questions", ((TextView) row.findViewById(R.id.list_item_areas_questions_count)).getText().toString());

        App.tap(row);
        Intent intent = App.started();
        // A training run carries is_exam 0 and only the tapped area's questions.
        assertEquals(0, intent.getIntExtra("is_exam", -1));
        ArrayList<Question> questions = intent.getParcelableArrayListExtra("questions");
        assertEquals(3, questions.size());
        for (Question question : questions)
            assertEquals(2, question.getAreaId());
        Activity run = App.open(intent);
        assertEquals("Service requests", App.text(run, R.id.toolbar_title));
        assertEquals("1/3", App.text(run, R.id.activity_question_counter));
    }

    @Test
    public void twoQuickTapsOpenEachTappedArea() {
        App.tap(App.launch(), R.id.activity_start_training_btn);
        RecyclerView list = App.follow().findViewById(R.id.fragment_areas_list_recycler_view);
        // Both taps come before either query's result is handed back.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // Compared as sets, so it passes whichever query finishes first, but it needs one started
        // intent for each tapped area.
        assertEquals(new HashSet<>(Arrays.asList("Incident management", "Service requests")),
                new HashSet<>(Arrays.asList(App.started().getStringExtra("area_name"), App.started().getStringExtra("area_name"))));
    }

    @Test
    public void aTurnedListHoldsOneListAndOpensNothingFromTheOldOne() throws Exception {
        App.tap(App.launch(), R.id.activity_start_training_btn);
        ActivityController<AreasListActivity> controller =
                Robolectric.buildActivity(AreasListActivity.class, App.started()).setup();
        RecyclerView list = controller.get().findViewById(R.id.fragment_areas_list_recycler_view);
        // The executor runs one task at a time, so the query waits until the list has turned.
        Semaphore turned = new Semaphore(0);
        // The blocker is queued before the click, so it sits ahead of the query; queued after it,
        // the query could finish before the list turns.
        AsyncTask.SERIAL_EXECUTOR.execute(turned::acquireUninterruptibly);
        list.getChildAt(0).performClick();
        // Recreates the activity, as a rotation does, while the query is still held back.
        controller.recreate();
        turned.release();
        // The query has handed its result back once a later task on the same executor runs.
        FutureTask<Void> queryDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queryDone);
        // get blocks the test thread, so the checks below never run before the background work is
        // over.
        queryDone.get();
        // Drains the main looper so anything the query posted there is handled before the checks.
        App.idle();

        // Nothing is started from the destroyed list's query, and the new activity holds a single
        // fragment, not one per creation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_container)).getChildCount());
    }
}
