// Stand-in for the Android support library's ActionBarDrawerToggle (not served by the registries
// here): the action bar's home button opens or closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Names the home button after what a tap on it will do. */
    public void syncState() {
        // Only the content description changes; the real toggle also switches the indicator icon.
        if (activity.getActionBar() != null) {
            activity.getActionBar().setHomeActionContentDescription(
                    drawerLayout.isDrawerOpen() ? closeDescription : openDescription);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer();
        }
        return true;
    }

    @Override
    public void onDrawerStateChanged(View drawer) {
        syncState();
    }
}
