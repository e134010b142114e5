/*
 * Drives the app from tests the way a user would. launch resolves the launcher intent, and open
 * builds each activity through its full lifecycle, then idle drains the main looper so posted work
 * runs. Activities the app starts are only recorded, not run: started pulls the next recorded
 * intent and follow opens it. The dialog and menu helpers act on the most recent dialog or popup,
 * so a test should act on one before another is shown.
 */
package fr.mitaria.android.servicedesk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Runs the app as a user does: from the manifest's launcher, by taps on the real views, following
 * each activity that the app starts.
 */
public final class App {

    private App() {
    }

    /**
     * The launcher activity of the manifest, started through the manifest's application class.
     */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent without an explicit
            // component fails here with a NullPointerException rather than an assertion.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, postCreate, resume and visible, so
            // its views exist and are attached before any tap.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity the app started, waiting for work the app does off the main thread.
     */
    public static Intent started() {
        // Polls up to 1000 times with 10 ms pauses, so it gives up after roughly ten seconds plus
        // the time spent idling.
        for (int i = 0; i < 1000; i++) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null)
                return intent;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws an AssertionError, so this return is never reached.
        fail("no activity started");
        return null;
    }

    public static String startedName() {
        return started().getComponent().getClassName();
    }

    public static <T extends Activity> T follow() {
        return open(started());
    }

    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        // performClick runs the click listener at once on this thread; idle then runs whatever the
        // listener posted.
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    public static String dialogText() {
        // Expects the dialog to use the app's alert layout; a dialog without dialog_alert_content
        // gives a NullPointerException here.
        return ((TextView) dialog().findViewById(R.id.dialog_alert_content)).getText().toString();
    }

    public static void confirm() {
        tap(dialog().findViewById(R.id.dialog_alert_positive_btn));
    }

    public static void decline() {
        tap(dialog().findViewById(R.id.dialog_alert_negative_btn));
    }

    public static void menu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no menu", popup);
        // Calls the popup's item listener directly with the found item, as a tap on it would; an
        // id that is not in the menu hands the listener null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }
}
