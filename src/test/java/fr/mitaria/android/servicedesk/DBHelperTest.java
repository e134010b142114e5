/*
 * Checks the question bank against the data shipped in the assets. The free version must read a
 * strict part of every area, area and exam queries must return what the counts promise, and a
 * question carrying run state must survive a Parcel. The fixed numbers below are sizes of that
 * shipped data.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import fr.mitaria.android.servicedesk.model.Area;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.utils.DBHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final DBHelper db = DBHelper.getInstance();

    @Test
    public void theFreeVersionCountsOnlyTheFreePart() {
        ArrayList<Area> free = db.getAreas(true);
        ArrayList<Area> full = db.getAreas(false);
        assertEquals(full.size(), free.size());
        for (int i = 0; i < full.size(); i++) {
            // Every area must keep at least one free question and lose at least one in the free
            // version; pairing by index works because getAreas returns every area, ordered by id,
            // in both versions.
            assertTrue(free.get(i).getQuestionsCount() > 0);
            assertTrue(free.get(i).getQuestionsCount() < full.get(i).getQuestionsCount());
        }
    }

    @Test
    public void anAreaGivesOnlyItsQuestionsUnanswered() {
        for (Area area : db.getAreas(false)) {
            ArrayList<Question> questions = db.retakeAreaQuestions(area.getAreaId(), false);
            assertEquals(area.getQuestionsCount(), questions.size());
            // Indexes the free list by areaId - 1, which only matches when area ids start at 1 and
            // have no gaps.
            assertEquals(db.getAreas(true).get(area.getAreaId() - 1).getQuestionsCount(),
                    db.retakeAreaQuestions(area.getAreaId(), true).size());
            for (Question question : questions) {
                assertEquals(area.getAreaId(), question.getAreaId());
                assertEquals(4, question.getAnswers().size());
                assertNull(question.getUserAnswer());
                assertEquals(-1, question.getAnswerNumber());
            }
        }
    }

    @Test
    public void anExamDrawsAtMostTheCountOfDistinctQuestions() {
        // With more than five questions in the bank, LIMIT 5 returns exactly five.
        assertEquals(5, db.getTrainingExamData(5, false).size());
        Set<String> titles = new HashSet<>();
        for (Question question : db.getTrainingExamData(60, false))
            titles.add(question.getTitle());
        // Asking for 60, more than the bank holds, returns every row once, because ORDER BY
        // RANDOM() with LIMIT reorders rows without repeating them; the shipped bank has 24
        // distinct titles and 12 free rows.
        assertEquals(24, titles.size());
        assertEquals(12, db.getTrainingExamData(60, true).size());
    }

    @Test
    public void aQuestionComesBackWholeFromAParcel() {
        Question question = db.retakeAreaQuestions(1, false).get(0);
        question.setUserAnswer("C");
        question.setAnswerNumber(2);
        question.toggleMarked();
        // The chosen and marked flags go on different answers, so a swap of the two bytes in the
        // Parcel would fail the checks below.
        question.getAnswers().get(2).setChoisen(true);
        question.getAnswers().get(3).setMarked(true);

        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name before the fields, which lets readParcelable find
        // Question.CREATOR; setDataPosition(0) rewinds the parcel before reading.
        parcel.writeParcelable(question, 0);
        parcel.setDataPosition(0);
        Question copy = parcel.readParcelable(Question.class.getClassLoader());
        parcel.recycle();

        assertEquals(question.getTitle(), copy.getTitle());
        assertEquals(question.getCorrectAnswer(), copy.getCorrectAnswer());
        assertEquals(question.getExplanation(), copy.getExplanation());
        assertEquals(question.getPmbok(), copy.getPmbok());
        assertEquals(1, copy.getAreaId());
        assertEquals("C", copy.getUserAnswer());
        assertEquals(2, copy.getAnswerNumber());
        assertTrue(copy.isMarked());
        assertEquals(question.getAnswers().get(3).getAnswer(), copy.getAnswers().get(3).getAnswer());
        assertTrue(copy.getAnswers().get(2).isChoisen());
        assertTrue(copy.getAnswers().get(3).isMarked());
    }
}
