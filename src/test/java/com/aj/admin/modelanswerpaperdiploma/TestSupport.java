package com.aj.admin.modelanswerpaperdiploma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: starting screens the way the app starts them.
 */
public class TestSupport {

    /** The activity that the manifest names as the launcher, started as the launcher starts it. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    /** Builds the screen that an intent names, as the system would for a started intent. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen that an activity started, opened. */
    public static Activity next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("No screen was started from " + activity.getClass().getSimpleName());
        }
        return open(intent);
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
