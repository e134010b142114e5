/*
 * Checks what differs between the free and full versions: the purchase flow without billing, the
 * question limits after an upgrade, and the banner and full-screen ads. Full-screen ads are
 * counted through the log: each show writes one entry under the InterstitialAd tag, which
 * Robolectric's ShadowLog records.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private static int interstitialsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static QuestionActivity practiceExam() {
        App.tap(App.launch(), R.id.activity_start_test_exam_btn);
        App.confirm();
        return App.follow();
    }

    @Test
    public void buyingWithoutBillingAnswersUnpaid() {
        // A 100% result shows the rate dialog first, so the buy offer is the latest dialog, not
        // the first.
        ResultTest.result(5, 5, 1);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("Full version", ((TextView) buy.findViewById(R.id.dialog_alert_title)).getText().toString());
        App.tap(buy.findViewById(R.id.dialog_alert_positive_btn));
        // The answer comes back asynchronously, so it polls up to 500 times, idling the main
        // looper and sleeping 10 ms each time, about 5 seconds in all, until a toast appears.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            App.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertEquals("The purchase was declined.", ShadowToast.getTextOfLatestToast());
        assertTrue(AdsHelper.getInstance().isFreeVersion());
    }

    @Test
    public void theUpgradeLastsAcrossStartsAndLiftsTheFreeLimits() {
        App.tap(App.launch(), R.id.activity_start_training_btn);
        RecyclerView free = App.follow().findViewById(R.id.fragment_areas_list_recycler_view);
        assertEquals("3 questions", ((TextView) free.getChildAt(0).findViewById(R.id.list_item_areas_questions_count)).getText().toString());

        AdsHelper.getInstance().upgradeToFullVersion();
        // Running the application's onCreate again acts as a fresh start; the upgrade must still
        // hold afterwards.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(AdsHelper.getInstance().isFreeVersion());
        App.tap(App.launch(), R.id.activity_start_training_btn);
        RecyclerView full = App.follow().findViewById(R.id.fragment_areas_list_recycler_view);
        // The full version doubles the first area from 3 to 6 questions and the practice exam from
        // 12 to 24.
        assertEquals("6 questions", ((TextView) full.getChildAt(0).findViewById(R.id.list_item_areas_questions_count)).getText().toString());
        assertEquals("1/24", App.text(practiceExam(), R.id.activity_question_counter));
    }

    @Test
    public void theFreeVersionShowsAds() {
        QuestionActivity run = practiceExam();
        assertEquals(View.VISIBLE, run.findViewById(R.id.admob_banner).getVisibility());
        // Five moves forward show no full-screen ad; the sixth, reaching question 7, shows one.
        for (int i = 0; i < 5; i++)
            App.tap(run, R.id.activity_question_next_btn);
        assertEquals(0, interstitialsShown());
        App.tap(run, R.id.activity_question_next_btn);
        assertEquals("7/12", App.text(run, R.id.activity_question_counter));
        assertEquals(1, interstitialsShown());

        ResultTest.result(1, 0, 1);
        // Opening a result screen shows one more.
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void theFullVersionShowsNoAds() {
        App.launch();
        AdsHelper.getInstance().upgradeToFullVersion();
        QuestionActivity run = practiceExam();
        assertEquals(View.GONE, run.findViewById(R.id.admob_banner).getVisibility());
        // Twelve moves forward, twice the distance at which the free version showed its first
        // full-screen ad, and then a result screen still show none.
        for (int i = 0; i < 12; i++)
            App.tap(run, R.id.activity_question_next_btn);
        ResultTest.result(1, 0, 1);
        assertEquals(0, interstitialsShown());
    }
}
