package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Test
    public void anAreaOpensItsOwnQuestions() {
        App.tap(App.launch(), R.id.activity_start_training_btn);
        Activity areas = App.follow();
        assertEquals(AreasListActivity.class, areas.getClass());

        RecyclerView list = areas.findViewById(R.id.fragment_areas_list_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Service requests", ((TextView) row.findViewById(R.id.list_item_areas_name)).getText().toString());
        assertEquals("3 questions", ((TextView) row.findViewById(R.id.list_item_areas_questions_count)).getText().toString());

        App.tap(row);
        Intent intent = App.started();
        assertEquals(0, intent.getIntExtra("is_exam", -1));
        ArrayList<Question> questions = intent.getParcelableArrayListExtra("questions");
        assertEquals(3, questions.size());
        for (Question question : questions)
            assertEquals(2, question.getAreaId());
        Activity run = App.open(intent);
        assertEquals("Service requests", App.text(run, R.id.toolbar_title));
        assertEquals("1/3", App.text(run, R.id.activity_question_counter));
    }
}
