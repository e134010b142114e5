package fr.mitaria.android.servicedesk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app under Robolectric as Android does and prints what
 * the start screen shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void show() {
        Activity start = App.launch();
        System.out.println("Started " + start.getClass().getName() + " in " + start.getApplication().getClass().getName());
        print(start.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  [" + ((TextView) view).getText() + "]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
