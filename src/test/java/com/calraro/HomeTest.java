/*
 * Drives HomeActivity under Robolectric. The tests cover the starting screen and directory setup,
 * the toolbar toggle and its drawer icon progress, and switching screens from drawer items. They
 * also cover the back-button sequence that closes the drawer, returns to subjects and asks before
 * exiting, and keeping the current screen across recreation. screen() reads whatever fragment
 * currently sits in the content frame.
 */
package com.calraro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calraro.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.fragment.PrivacyPolicyFragment;
import app.fragment.SettingsFragment;
import app.fragment.SubjectsFragment;
import app.fragment.SyllabusFragment;

import static com.calraro.TestSupport.home;
import static com.calraro.TestSupport.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built in a field initializer, and JUnit makes a new instance for each test, so every test
     * gets its own activity.
     */
    private final HomeActivity home = home(null, null, null);
    private final DrawerLayout drawer = home.findViewById(R.id.drawer_layout);

    private Object screen() {
        // Returns null if no fragment is attached to the frame.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startsOnSubjectsAndTheToolbarIconOpensAndClosesTheDrawer() {
        assertTrue(screen() instanceof SubjectsFragment);
        // The activity must have created a pdf directory under its files directory during
        // start-up.
        assertTrue(new File(home.getFilesDir(), "pdf").isDirectory());
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar must show the toggle's own slider drawable, checked by identity rather than
        // by equality.
        assertSame(home.toggle.mSlider, toolbar.getNavigationIcon());
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription());
        // Clicking the toolbar's ImageButton plays the role of a user tap on the navigation icon.
        View icon = navigationButton(toolbar);

        icon.performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
        // The slider's progress follows the drawer: 1 when fully open and 0 when closed, compared
        // exactly.
        assertEquals(1f, home.toggle.mSlider.progress, 0f);
        assertEquals("Close navigation drawer", toolbar.getNavigationContentDescription());

        icon.performClick();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(0f, home.toggle.mSlider.progress, 0f);
    }

    private static View navigationButton(ViewGroup toolbar) {
        // Returns the first ImageButton child, which is where the toolbar puts its navigation
        // icon.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            if (toolbar.getChildAt(index) instanceof ImageButton) {
                return toolbar.getChildAt(index);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        // Array positions match the drawer item order that tapDrawerItem taps.
        Class<?>[] screens = {SubjectsFragment.class, SyllabusFragment.class, SettingsFragment.class, PrivacyPolicyFragment.class};
        // Going from the last item down means each tap changes the screen type, starting away from
        // subjects and ending on it.
        for (int index = screens.length - 1; index >= 0; index--) {
            Object before = screen();
            tapDrawerItem(home, index);
            assertTrue(screens[index].isInstance(screen()));
            // Each tap must produce a new fragment instance, not reuse the previous one.
            assertNotSame(before, screen());
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            if (index == 3) {
                WebView page = home.findViewById(R.id.webView);
                // The policy screen must load the page from the bundled assets.
                assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExitingFromSubjects() {
        drawer.openDrawer(Gravity.START);
        // The first back press only closes the open drawer.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // With the drawer closed on subjects, back shows a confirmation instead of finishing.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal posted by the button click finish before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The positive button confirms, and the activity must then be finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFromAnotherScreenShowsANewSubjectsScreen() {
        Object subjects = screen();
        tapDrawerItem(home, 2);
        // Back from settings must bring a fresh subjects fragment, not the earlier instance, and
        // must not exit.
        home.onBackPressed();
        assertTrue(screen() instanceof SubjectsFragment);
        assertNotSame(subjects, screen());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aRecreatedHomeKeepsItsScreen() {
        // Built separately from the field so the controller is available for recreate().
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        tapDrawerItem(controller.get(), 2);
        // recreate() destroys the activity and rebuilds it from its saved state.
        HomeActivity recreated = controller.recreate().get();
        assertTrue(recreated.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SettingsFragment);
        // A single child in the frame shows that the restored fragment was not added a second time
        // on top.
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.content_frame)).getChildCount());
    }
}
