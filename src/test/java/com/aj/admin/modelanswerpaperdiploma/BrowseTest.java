/*
 * Robolectric tests of browsing: home's cards, the branch grid, a branch's scheme buttons, the
 * semester buttons, the navigation drawer and the offline checks. Each test builds its activities,
 * clicks views, drains the main looper, and then checks the intent the activity tried to start,
 * that intent's extras, or the toast shown. The helpers keep that order: click, idle, then read
 * the next started activity. Reading an intent consumes it, so every check sees only what the
 * latest action started.
 */
package com.aj.admin.modelanswerpaperdiploma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.Branches.computer;
import com.aj.admin.modelanswerpaperdiploma.Branches.gsem;
import com.aj.admin.modelanswerpaperdiploma.Branches.subjects;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.branches;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.contact_us;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Idling the main looper runs work posted by the click before the started intent is read; null
     * means nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the branch screen directly from a "branch" extra, skipping home and the branch grid.
     */
    private static Activity branch(String name) {
        return Robolectric.buildActivity(computer.class, new Intent().putExtra("branch", name)).setup().get();
    }

    /**
     * The drawer must be visible before the pick and gone after it; the position counts from the
     * drawer's first item.
     */
    private static Intent pickFromDrawer(Activity activity, int position) {
        NavigationView navigation = activity.findViewById(R.id.nev);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        navigation.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the drawer closes", View.GONE, navigation.getVisibility());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeLeadsThroughBranchesAndSchemesToASemestersSubjects() {
        Activity home = TestSupport.launch();
        Activity branches = TestSupport.open(click(home, R.id.modelanswerpaper));

        // Cards and names are paired by index, so reordering one array without the other breaks
        // the check.
        int[] cards = {R.id.computer, R.id.mechanical, R.id.electrical, R.id.electronics, R.id.civil, R.id.auto};
        String[] names = {"Computer", "Mechanical", "Electrical", "Electronics", "Civil", "Automobile"};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = click(branches, cards[i]);
            assertEquals(computer.class.getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("branch"));
        }
        // These four branch cards exist in the layout but must stay hidden.
        for (int hidden : new int[] {R.id.ch, R.id.tx, R.id.ie, R.id.pt}) {
            assertEquals(View.GONE, branches.findViewById(hidden).getVisibility());
        }

        Activity civil = TestSupport.open(click(branches, R.id.civil));
        assertEquals("Civil", civil.getActionBar().getTitle());
        Intent iScheme = click(civil, R.id.i);
        assertEquals("I Scheme", TestSupport.open(iScheme).getActionBar().getTitle());
        Intent gScheme = click(civil, R.id.g);
        assertEquals("Civil", gScheme.getStringExtra("branch"));
        assertEquals("G", gScheme.getStringExtra("Scheme"));

        Activity semesters = TestSupport.open(gScheme);
        assertEquals("G Scheme", semesters.getActionBar().getTitle());
        // Button i maps to the "Sem" extra "Semester i+1", so sem3 gives "Semester 3"; branch and
        // scheme pass through unchanged.
        int[] buttons = {R.id.sem1, R.id.sem2, R.id.sem3, R.id.sem4, R.id.sem5, R.id.sem6};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(semesters, buttons[i]);
            assertEquals(subjects.class.getName(), intent.getComponent().getClassName());
            assertEquals("Civil", intent.getStringExtra("branch"));
            assertEquals("G", intent.getStringExtra("Scheme"));
            assertEquals("Semester " + (i + 1), intent.getStringExtra("Sem"));
        }

        // Back on each screen finishes it instead of starting another screen.
        semesters.onBackPressed();
        civil.onBackPressed();
        assertTrue(semesters.isFinishing());
        assertTrue(civil.isFinishing());
    }

    @Test
    public void contactCardOpensTheContactScreen() {
        Activity contact = TestSupport.open(click(TestSupport.launch(), R.id.contactus));

        assertTrue(contact instanceof contact_us);
        assertEquals("Contact Us", contact.getActionBar().getTitle());
    }

    @Test
    public void drawerOpensFromTheToggleOrTheEdgeAndRunsItsItems() {
        Activity branches = Robolectric.buildActivity(branches.class).setup().get();
        assertEquals(View.GONE, branches.findViewById(R.id.nev).getVisibility());
        // The up button opens the drawer on the branch grid, where position 0 is the Computer
        // branch.
        shadowOf(branches).clickMenuItem(android.R.id.home);
        assertEquals("Computer", pickFromDrawer(branches, 0).getStringExtra("branch"));

        Activity screen = branch("Computer");
        // The drawer order on a branch screen differs from the grid order: Civil is third and
        // Automobile is absent.
        String[] branchItems = {"Computer", "Mechanical", "Civil", "Electrical", "Electronics"};
        for (int position = 0; position < 8; position++) {
            View drawer = screen.findViewById(R.id.drawer);
            // A touch at x=1, halfway down, acts as the edge swipe that reopens the drawer before
            // each pick.
            drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, drawer.getHeight() / 2f, 0));
            Intent intent = pickFromDrawer(screen, position);
            // Positions 0 to 4 switch branch, 5 shares the app through a chooser, 6 opens contact,
            // and 7 starts nothing but shows a dialog with the version text.
            if (position < 5) {
                assertEquals(computer.class.getName(), intent.getComponent().getClassName());
                assertEquals(branchItems[position], intent.getStringExtra("branch"));
            } else if (position == 5) {
                assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
                Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
            } else if (position == 6) {
                assertEquals(contact_us.class.getName(), intent.getComponent().getClassName());
            } else {
                assertNull(intent);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(dialog.isShowing());
                assertEquals("Version 1.0", ((TextView) shadowOf(dialog).getView()).getText().toString());
            }
        }
    }

    @Test
    public void gSchemeIsHiddenForExactlyTheBranchesWithoutIt() {
        // Exactly these four branch names hide the G scheme button, and the six grid branches show
        // it.
        for (String name : new String[] {"Chemical", "Textile", "Industrial", "Production"}) {
            assertEquals(name, View.GONE, branch(name).findViewById(R.id.g).getVisibility());
        }
        for (String name : new String[] {"Computer", "Mechanical", "Electrical", "Electronics", "Civil", "Automobile"}) {
            assertEquals(name, View.VISIBLE, branch(name).findViewById(R.id.g).getVisibility());
        }
    }

    @Test
    public void offlineEveryCheckedActionOnlyToasts() {
        // Offline mode is set before launch, and home's first started activity (the download
        // screen, see HomeTest) is drained so the clicks below begin with an empty queue.
        TestSupport.offline();
        Activity home = TestSupport.launch();
        shadowOf(home).getNextStartedActivity();
        for (int card : new int[] {R.id.modelanswerpaper, R.id.contactus, R.id.version}) {
            assertNull(click(home, card));
            // The expected texts differ from screen to screen and are matched character for
            // character.
            assertEquals("Intenet is not connected", ShadowToast.getTextOfLatestToast());
        }
        Activity branches = Robolectric.buildActivity(branches.class).setup().get();
        for (int card : new int[] {R.id.computer, R.id.mechanical, R.id.electrical, R.id.electronics, R.id.civil, R.id.auto}) {
            assertNull(click(branches, card));
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        }
        Activity computer = branch("Computer");
        for (int button : new int[] {R.id.g, R.id.i}) {
            assertNull(click(computer, button));
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        }
        Activity semesters = Robolectric.buildActivity(gsem.class, new Intent().putExtra("branch", "Computer").putExtra("Scheme", "I")).setup().get();
        for (int button : new int[] {R.id.sem1, R.id.sem2, R.id.sem3, R.id.sem4, R.id.sem5, R.id.sem6}) {
            assertNull(click(semesters, button));
            assertEquals("Internet is not connected", ShadowToast.getTextOfLatestToast());
        }

        // Share and contact in the drawer need no network check, so they still start their
        // activities while offline.
        shadowOf(branches).clickMenuItem(android.R.id.home);
        assertEquals(Intent.ACTION_CHOOSER, pickFromDrawer(branches, 5).getAction());
        shadowOf(branches).clickMenuItem(android.R.id.home);
        assertEquals(contact_us.class.getName(), pickFromDrawer(branches, 6).getComponent().getClassName());
    }
}
