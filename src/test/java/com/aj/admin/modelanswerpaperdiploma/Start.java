package com.aj.admin.modelanswerpaperdiploma;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the manifest's launcher activity under Robolectric and prints the
 * screen's title and texts. Surefire's normal run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Storage permissions are granted before the screen is built, so a permission check at
        // start-up already passes and no prompt covers the screen.
        Activity activity = TestSupport.launch();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skipping a hidden view also skips its whole subtree, so a closed drawer's items are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
