// Stand-in for the Android support library's AppCompatActivity (not served by the registries here):
// a plain Activity whose support action bar is the window's own action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
