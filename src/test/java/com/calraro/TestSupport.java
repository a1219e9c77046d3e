/*
 * Gives the Robolectric screen tests their shared setup. Settings are written to default shared
 * preferences before HomeActivity is built, so its start sees them. A JUnit rule runs a local HTTP
 * server over stubs/storage for each test and sets the storage URL property to its port, and
 * disconnect shadows away the active network. waitFor, tapDrawerItem and findText let a test wait
 * for background work and act on views without a real device.
 */
package com.calraro;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.calraro.activity.HomeActivity;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.LocalStorageServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: settings, network, the storage server and the drawer. */
public final class TestSupport {
    public static Application app() {
        // The application Robolectric made for the running test.
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the settings (null leaves them unset) and starts Home. */
    public static HomeActivity home(String scheme, String branch, String semester) {
        // A null scheme skips all three keys. With a scheme given, a null branch or semester goes
        // through putString, which treats null as removing the key.
        if (scheme != null) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit()
                    .putString("scheme", scheme).putString("branch", branch).putString("semester", semester).commit();
        }
        // setup() takes the activity through create, start, resume and onto the screen before
        // returning it.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    public static void disconnect() {
        // After this, getActiveNetworkInfo gives null for the rest of the test.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Serves stubs/storage on a free port, with the storage client pointed at it, for each test. */
    public static ExternalResource storage() {
        return new ExternalResource() {
            private HttpServer server;

            @Override
            protected void before() throws IOException {
                // Port 0 asks for any free port; the port actually bound is read back from the
                // server's address.
                server = LocalStorageServer.start(new File("stubs/storage"), 0);
                System.setProperty(FirebaseStorage.URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
            }

            @Override
            protected void after() {
                // A delay of 0 stops the server without waiting for exchanges still in progress.
                server.stop(0);
            }
        };
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time. Each pass sleeps 20 ms so background
        // threads can work, then runs the tasks due on the main looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails the test with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Opens the drawer with the toolbar's icon and taps its item at this index. */
    public static void tapDrawerItem(HomeActivity home, int index) {
        ViewGroup navigation = home.findViewById(R.id.nav_view);
        // The drawer is opened by calling openDrawer on the toggle's layout directly, not by
        // clicking the toolbar icon.
        home.toggle.mDrawerLayout.openDrawer(android.view.Gravity.START);
        // The index counts direct children of nav_view; the tests use 1 for the syllabus and 2 for
        // settings.
        navigation.getChildAt(index).performClick();
    }

    /** The first view under the root with this text, or null. */
    public static View findText(View root, CharSequence text) {
        // The search is depth-first, parent before children, and the text must match exactly, case
        // included.
        if (root instanceof android.widget.TextView && text.toString().equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) root).getChildCount(); index++) {
                View found = findText(((ViewGroup) root).getChildAt(index), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
