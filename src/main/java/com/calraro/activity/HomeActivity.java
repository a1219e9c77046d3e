/*
 * Hosts the main screen: a toolbar, a navigation drawer and a content frame whose screens are
 * swapped by fragment transactions. onCreate wires the drawer toggle, makes a pdf folder in
 * private storage, shows the subjects screen on a first start and passes drawer item clicks to
 * NavigationItemListener. Each swap replaces the content frame and pushes onto the back stack.
 * Back closes an open drawer, asks to exit from the subjects screen, and otherwise returns to the
 * subjects screen. Views are looked up once and kept in viewCache, and the drawer listener added
 * in onCreate is removed in onDestroy.
 */
package com.calraro.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.ViewIds;
import app.fragment.PrivacyPolicyFragment;
import app.fragment.SettingsFragment;
import app.fragment.SubjectsFragment;
import app.fragment.SyllabusFragment;
import app.listeners.DismissDialogListener;
import app.listeners.ExitListener;
import app.listeners.NavigationItemListener;

import com.calraro.R;
import com.google.android.material.navigation.NavigationView;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

public final class HomeActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used until onDestroy, which removes it from the drawer layout's
     * listeners.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Maps view ids to views already found, filled lazily by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        // The toolbar becomes the action bar, and the same cached view is then given to the toggle
        // so its icon shows there.
        this.setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));

        this.toggle = new ActionBarDrawerToggle(this,
                (DrawerLayout) findCachedViewById(ViewIds.drawer_layout),
                (Toolbar) findCachedViewById(ViewIds.toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        ((DrawerLayout)findCachedViewById(ViewIds.drawer_layout)).addDrawerListener(this.toggle);

        // Sync the drawer indicator with the drawer's current state
        ActionBarDrawerToggle toggle = this.toggle;
        if(toggle == null) {
            // The helper always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("toggle");
            throw null;
        }

        // Position 1 draws the arrow for an open start drawer and 0 draws the hamburger for a
        // closed one, so the icon matches a drawer left open across recreation.
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);

        if (toggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable slider = toggle.mSlider;
            // An open drawer gets the close description because tapping the icon would then close
            // it; a closed drawer gets the open description.
            int contentDescRes = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                toggle.mWarnedForDisplayHomeAsUp = true;
            }

            // Puts the slider drawable and the chosen description into the action bar's up
            // indicator.
            toggle.mActivityImpl.setActionBarUpIndicator(slider, contentDescRes);
        }
        File pdfDirectory = new File(this.getFilesDir(), "pdf");
        // mkdir returns false when the folder already exists; the result is not checked.
        pdfDirectory.mkdir();

        // A recreated activity, such as after a rotation, gets its screens back from the saved
        // state, so the subjects screen is added on a first start only.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.content_frame, new SubjectsFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }

        ((NavigationView)findCachedViewById(ViewIds.nav_view)).setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);

        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

            // Only the subjects screen counts as the top level, so back from it asks before
            // leaving instead of swapping screens.
            if (fragmentManager.findFragmentById(R.id.content_frame) instanceof SubjectsFragment) {
                AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);

                exitDialogBuilder.P.mMessage = "Are you sure you want to exit?";
                exitDialogBuilder.P.mTitle = "EXIT";

                exitDialogBuilder.P.mPositiveButtonText = "Exit";
                exitDialogBuilder.P.mPositiveButtonListener = new ExitListener(this);

                // A shared single instance is used for the cancel button.
                DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;

                exitDialogBuilder.P.mNegativeButtonText = "cancel";
                exitDialogBuilder.P.mNegativeButtonListener = dismissListener;

                Dialog exitDialog = exitDialogBuilder.create();
                Intrinsics.checkNotNullExpressionValue(exitDialog, "builder.create()");
                exitDialog.show();
            } else {
                // The cast requires the manager to be a FragmentManagerImpl; any other type throws
                // ClassCastException.
                FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) fragmentManager;

                // Builds a transaction directly on the manager, the same kind of record
                // beginTransaction would return.
                FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
                Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");

                transaction.replace(R.id.content_frame, new SubjectsFragment());
                transaction.addToBackStack(null);
                // Allowing state loss lets this run even after state has been saved, at the cost
                // of the swap possibly being dropped on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Puts the chosen screen into the content frame on the back stack, with the activity's slide
     * transitions, and closes the drawer.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.nav_syllabus) {
            fragment = new SyllabusFragment();
        } else if (id == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else if (id == R.id.nav_privacy_policy) {
            fragment = PrivacyPolicyFragment.newInstance();
        } else {
            // Any other item id, including the subjects item, falls back to the subjects screen.
            fragment = new SubjectsFragment();
        }
        fragment.setEnterTransition(enterTransitionOf(this));
        fragment.setExitTransition(exitTransitionOf(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        ((DrawerLayout) findCachedViewById(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
        // Returning true marks the item as handled so the navigation view shows it as selected.
        return true;
    }

    @Override
    public void onDestroy() {
        ((DrawerLayout)findCachedViewById(ViewIds.drawer_layout)).removeDrawerListener(this.toggle);
        super.onDestroy();
    }

    /**
     * The int id is boxed as the map key. A lookup that returns null is stored but read back as
     * null, so it is looked up again on the next call rather than cached.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null)
            this.viewCache = new HashMap();

        View view = (View)this.viewCache.get(id);

        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final TransitionSet enterTransitionOf(HomeActivity activity) {
        // Static helpers that only forward to the instance methods building each transition set.
        return activity.createEnterTransition();
    }

    public static final TransitionSet exitTransitionOf(HomeActivity activity) {
        return activity.createExitTransition();
    }

    public final TransitionSet createEnterTransition() {
        TransitionSet set = new TransitionSet();
        Transition transition = TransitionInflater.from(this).inflateTransition(android.R.transition.slide_right);
        set.addTransition(transition);
        // Both durations are in milliseconds; the 375 ms start delay equals the exit duration, so
        // the new screen slides in only after the old one finishes sliding out, 750 ms in total.
        set.setDuration(375L);
        set.setStartDelay(375L);
        return set;
    }

    public final TransitionSet createExitTransition() {
        TransitionSet set = new TransitionSet();
        // The outgoing screen slides to the left with no delay, matching the incoming screen's
        // slide from the right.
        Transition transition = TransitionInflater.from(this).inflateTransition(android.R.transition.slide_left);
        set.addTransition(transition);
        set.setDuration(375L);
        return set;
    }
}
