/*
 * Checks that the home screen shows four cards with their labels and that, when offline, it goes
 * straight to the download screen.
 */
package com.aj.admin.modelanswerpaperdiploma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.cardview_classes.download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Assumes each card is a ViewGroup whose first child is its label TextView; the check fails if
     * the card is not visible.
     */
    private static String cardText(Activity activity, int id) {
        View card = activity.findViewById(id);
        assertEquals(View.VISIBLE, card.getVisibility());
        return ((TextView) ((ViewGroup) card).getChildAt(0)).getText().toString();
    }

    @Test
    public void launcherStartsHomeWithItsFourCards() {
        Activity activity = TestSupport.launch();

        assertTrue(activity instanceof home);
        assertEquals("Model Answer Paper", cardText(activity, R.id.modelanswerpaper));
        assertEquals("Download", cardText(activity, R.id.download));
        assertEquals("Contact Us", cardText(activity, R.id.contactus));
        assertEquals("Recent Files", cardText(activity, R.id.version));
    }

    @Test
    public void offlineHomeOpensTheDownloadScreenAtOnce() {
        // Offline must be set before launch because the redirect happens while home starts.
        TestSupport.offline();
        Activity activity = TestSupport.launch();

        assertEquals(download.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
