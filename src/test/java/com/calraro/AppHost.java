/*
 * main runs the nested Launch class through JUnitCore, prints each failure's stack trace and exits
 * with code 0 only when every test passed. Launch does the work, and printTexts walks view trees
 * depth-first to print what the user would read.
 */
package com.calraro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.LocalStorageServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as Android would: the storage stand-in server from stubs/ on this
 * machine, then the launcher activity; lets the looper run past the splash, follows the screens it
 * starts and prints the one it ends on with the texts it shows.
 */
public final class AppHost {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            HttpServer server = LocalStorageServer.start(new File("stubs/storage"), 0);
            // Set before the first activity is built, so everything created afterwards sees the
            // local server's address.
            System.setProperty(FirebaseStorage.URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // A null next intent means the last screen started nothing else, which ends the loop;
            // screen then holds that last activity.
            while (intent != null) {
                // setup() drives the activity through create, start, resume and visible. The
                // intent is passed so the activity receives the same extras it was started with.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Four seconds of simulated time let delayed posts, such as a splash timer, run
                // before the test checks what was started.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                // Reading the next started activity also removes it from the record, so each
                // intent is followed only once.
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            // Only the most recent dialog is printed, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            // A delay of 0 stops the server at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children, so text inside hidden
        // containers is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                printTexts(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
