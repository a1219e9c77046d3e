/*
 * Drives the subject list of HomeActivity under Robolectric against a local HTTP server that
 * serves stubs/storage. Each test first saves scheme, branch and semester through
 * TestSupport.home, then reads the rows or taps one. A tap should hide the list, show the progress
 * bar and download that subject's paper into temp.pdf for a PdfViewerFragment. A missing paper, a
 * lost network or a silent server each lead to a snackbar or dialog whose OK brings the list back.
 * The download finishes off the main thread, so the tests use waitFor, which pumps the main looper
 * until the result shows.
 */
package com.calraro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calraro.activity.HomeActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import app.fragment.PdfViewerFragment;
import app.fragment.SettingsFragment;
import app.fragment.SubjectsFragment;

import static com.calraro.TestSupport.home;
import static com.calraro.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
    /**
     * A new server is started for every test and FirebaseStorage.URL_PROPERTY points at it; the
     * timeout test overrides that property after the rule has set it.
     */
    @Rule
    public final ExternalResource storage = TestSupport.storage();

    /**
     * Only rows currently attached to the list are read, each text followed by ';', so an empty
     * list gives "". Every child is assumed to be a TextView.
     */
    private static String rows(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        StringBuilder texts = new StringBuilder();
        for (int index = 0; index < list.getChildCount(); index++) {
            texts.append(((TextView) list.getChildAt(index)).getText()).append(';');
        }
        return texts.toString();
    }

    /**
     * The list is returned so callers can check its visibility after the tap.
     */
    private static View tapSubject(HomeActivity home, int index) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.getChildAt(index).performClick();
        return list;
    }

    private static void assertNoInternetDialogOkShowsTheList(HomeActivity home, View list) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NO INTERNET CONNECTION", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click queued on the main looper before the visibilities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void missingSettingsAskForThemAndOkOpensSettings() {
        // Null settings leave the preferences unset, so starting Home brings up the settings
        // dialog.
        HomeActivity home = home(null, null, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.msg_settings), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
    }

    @Test
    public void listsTheSubjectsOfTheChosenSemesterOrToastsWhenThereAreNone() {
        assertEquals("Data Structures;Discrete Mathematical Structures;Logic System Design;", rows(home("2019", "CS", "3")));
        assertEquals("Linear Algebra and Calculus;Engineering Chemistry;Programming in C;", rows(home("2019", "CS", "12")));
        // Each call starts a fresh HomeActivity on the settings saved just before it. The EC case
        // has no subjects, so the list stays empty and a toast is the only sign.
        assertEquals("", rows(home("2019", "EC", "4")));
        assertEquals("sorry, no question papers added yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedSubjectsPaperDownloadsAndShows() throws Exception {
        HomeActivity home = home("2019", "CS", "3");
        // Row 1 is "Discrete Mathematical Structures" in the order asserted above, which is why
        // the download is compared with _2019_s3_cs_Discrete_Mathematical_Structures.pdf below.
        View list = tapSubject(home, 1);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.progress_bar).getVisibility());
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PdfViewerFragment);

        File paper = new File(home.getFilesDir(), "temp.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/storage/pdf/_2019_s3_cs_Discrete_Mathematical_Structures.pdf").toPath()), Files.readAllBytes(paper.toPath()));
        PDFView pdfView = home.findViewById(R.id.pdfView);
        assertEquals(paper, pdfView.loaded.file);
        // Moves the looper clock 10 seconds, past the 9 seconds after which a silent server brings
        // the dialog, to check that a finished download leaves no dialog behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void missingPaperShowsASnackbarWhoseOkShowsTheList() throws Exception {
        HomeActivity home = home("2019", "CS", "3");
        // Row 2, "Logic System Design", is expected to have no paper on the server.
        View list = tapSubject(home, 2);
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
        assertEquals("Sorry, No Question Papers Found", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
        // The snackbar's action is found by its "OK" text under the content frame.
        TestSupport.findText(home.findViewById(R.id.content_frame), "OK").performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(null, home.findViewById(R.id.snackbar_text));
    }

    @Test
    public void withoutNetworkTheDialogsOkShowsTheList() {
        HomeActivity home = home("2019", "CS", "3");
        // The network is dropped before the tap, so the tap meets no active connection.
        TestSupport.disconnect();
        assertNoInternetDialogOkShowsTheList(home, tapSubject(home, 0));
    }

    @Test
    public void noAnswerWithinNineSecondsShowsTheNoInternetDialog() throws Exception {
        // Port 0 binds any free port. Nothing ever accepts or answers on this socket, so the
        // download request hangs.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty(FirebaseStorage.URL_PROPERTY, "http://localhost:" + silent.getLocalPort() + "/");
        HomeActivity home = home("2019", "CS", "3");
        View list = tapSubject(home, 0);
        // idleFor advances the looper clock by 9 seconds instead of waiting in real time, so the
        // app's timeout fires at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNoInternetDialogOkShowsTheList(home, list);
        silent.close();
        // Closing the socket ends the hung request; the test then waits for the snackbar that the
        // failed download brings.
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
    }

    @Test
    public void leavingBeforeTheDownloadEndsKeepsTheNextScreen() throws Exception {
        // Two screens start the same way: one taps a subject that has a paper, the other one that
        // has none, and both leave for drawer item 2, Settings, before their download ends.
        HomeActivity found = home("2019", "CS", "3");
        HomeActivity missing = home("2019", "CS", "3");
        SubjectsFragment[] subjects = {(SubjectsFragment) found.getSupportFragmentManager().findFragmentById(R.id.content_frame), (SubjectsFragment) missing.getSupportFragmentManager().findFragmentById(R.id.content_frame)};
        tapSubject(found, 1);
        tapSubject(missing, 2);
        TestSupport.tapDrawerItem(found, 2);
        TestSupport.tapDrawerItem(missing, 2);
        // The test waits until getLoading returns true on both fragments, then checks that neither
        // late result took the content frame back from SettingsFragment.
        waitFor(() -> subjects[0].getLoading() && subjects[1].getLoading());
        assertTrue(found.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        assertTrue(missing.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
    }
}
