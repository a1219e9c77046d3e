/*
 * Dialog button listener that ends the splash screen by finishing its activity; it ignores which
 * button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calraro.activity.SplashActivity;

/**
 * Dialog button listener that closes {@code SplashActivity}.
 */
public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
