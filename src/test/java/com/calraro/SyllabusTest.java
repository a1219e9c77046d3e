/*
 * Tests the syllabus screen, which drawer item 1 opens from HomeActivity, under Robolectric
 * against the local storage server. With settings 2019/CS/3 the syllabus downloads into temp.pdf
 * and shows in the PDFView. With scheme 2015 no syllabus is expected, and a snackbar whose OK
 * returns to SubjectsFragment appears. The same return happens through a dialog when the network
 * is gone, and missing settings give a snackbar. The last test leaves for Settings before the
 * download ends and checks that the late result keeps that screen.
 */
package com.calraro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calraro.activity.HomeActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.fragment.SettingsFragment;
import app.fragment.SubjectsFragment;
import app.fragment.SyllabusFragment;

import static com.calraro.TestSupport.home;
import static com.calraro.TestSupport.tapDrawerItem;
import static com.calraro.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyllabusTest {
    @Rule
    public final ExternalResource storage = TestSupport.storage();

    /**
     * The cast assumes tapping item 1 puts a SyllabusFragment into the content frame before the
     * tap returns; any other fragment there throws ClassCastException.
     */
    private static SyllabusFragment openSyllabus(HomeActivity home) {
        tapDrawerItem(home, 1);
        return (SyllabusFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void syllabusOfTheChosenSemesterDownloadsAndShows() throws Exception {
        HomeActivity home = home("2019", "CS", "3");
        SyllabusFragment syllabus = openSyllabus(home);
        View spinner = home.findViewById(R.id.progress_bar);
        // The spinner must already show right after opening, before any looper work has run.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitFor(() -> syllabus.getPdfLoaded());
        assertEquals(View.GONE, spinner.getVisibility());
        File file = new File(home.getFilesDir(), "temp.pdf");
        assertEquals(file, ((PDFView) home.findViewById(R.id.pdfView)).loaded.file);
        // Settings 2019, CS and 3 are expected to fetch the file s_2019_s3_cs.pdf byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/storage/pdf/s_2019_s3_cs.pdf").toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingSyllabusSnackbarOkGoesBackToThePreviousScreen() throws Exception {
        // Scheme 2015 is expected to have no syllabus on the server, which leads to the failure
        // snackbar.
        HomeActivity home = home("2015", "CS", "3");
        openSyllabus(home);
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
        assertEquals("Sorry, Cannot Load Syllabus, Please Try Again After Sometime", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        TestSupport.findText(home.findViewById(R.id.content_frame), "OK").performClick();
        // OK returns to SubjectsFragment, the screen Home starts on.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SubjectsFragment);
    }

    @Test
    public void withoutNetworkTheDialogsOkHidesTheSpinnerAndGoesBack() {
        HomeActivity home = home("2019", "CS", "3");
        TestSupport.disconnect();
        openSyllabus(home);
        View spinner = home.findViewById(R.id.progress_bar);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NO INTERNET CONNECTION", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SubjectsFragment);
    }

    @Test
    public void missingSettingsShowTheSettingsSnackbar() {
        HomeActivity home = home(null, null, null);
        openSyllabus(home);
        // The snackbar is read right away, without pumping the looper, so it must appear while the
        // fragment opens.
        assertEquals(home.getString(R.string.msg_settings), ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void leavingBeforeTheDownloadEndsKeepsTheNextScreen() throws Exception {
        HomeActivity missing = home("2015", "CS", "3");
        openSyllabus(missing);
        tapDrawerItem(missing, 2);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        // While the main looper has nothing due, this sleeps in 20 ms steps, for at most 10
        // seconds of real time, until the failed download queues its result.
        while (looper.isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Runs that queued result; afterwards the frame must still show Settings.
        looper.idle();
        assertTrue(missing.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);

        HomeActivity found = home("2019", "CS", "3");
        SyllabusFragment syllabus = openSyllabus(found);
        tapDrawerItem(found, 2);
        // The test waits on the fragment it left, until its PDF counts as loaded, before checking
        // that Settings is still shown.
        waitFor(() -> syllabus.getPdfLoaded());
        assertTrue(found.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
    }
}
