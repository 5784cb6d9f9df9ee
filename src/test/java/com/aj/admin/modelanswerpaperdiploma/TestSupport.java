package com.aj.admin.modelanswerpaperdiploma;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: starting screens the way the app starts them.
 */
public class TestSupport {

    /** The intent with which the launcher starts the activity that the manifest names. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null when the manifest names no launcher activity, and open() cannot take a null
        // intent.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the app as on a phone where its storage permissions were already allowed. */
    public static Activity launch() {
        // Granted before the activity is built, so checks made while it is created already see the
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(launcherIntent());
    }

    /** Builds the screen that an intent names, as the system would for a started intent. */
    public static Activity open(Intent intent) {
        try {
            // The intent must name its component explicitly; an implicit intent has no component
            // to load.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, as
            // a real start would.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Queued main-looper work runs before each check, so work the screen has posted can
            // meet the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            SystemClock.sleep(50);
        }
    }

    /**
     * Starts the papers server stand-in in its own JVM on a free port, serving the folder, and
     * points this JVM's HTTP proxy at it.
     */
    public static Process startPaperServer(File folder) throws IOException {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed again so the server can
        // bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + "/bin/java";
        // The script path is relative, so tests must run from the project root; running a .java
        // file directly needs Java 11 or later.
        Process server = new ProcessBuilder(java, "stubs/server/PaperServer.java", String.valueOf(port), folder.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                // A server that has already exited fails at once instead of waiting out the full
                // 60 seconds.
                if (!server.isAlive() || System.currentTimeMillis() > end) {
                    server.destroy();
                    throw new IOException("The papers server did not start", notYet);
                }
                SystemClock.sleep(100);
            }
        }
        // The proxy is set only once the server answers; from then on every plain-HTTP request
        // from this JVM goes to it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
