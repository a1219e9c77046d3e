/*
 * Adapter that lets the navigation drawer call HomeActivity's own selection handler.
 */
package app.listeners;

import android.view.MenuItem;

import com.calraro.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Forwards navigation drawer selections to {@code HomeActivity}.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public NavigationItemListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {
        // The activity's result is passed back unchanged; NavigationView marks the item as
        // selected only when it is true.
        return activity.onNavigationItemSelected(item);
    }
}
