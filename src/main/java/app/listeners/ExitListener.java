/*
 * Dialog click handler that ends the given HomeActivity whichever button it is attached to,
 * because which is never read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calraro.activity.HomeActivity;

/**
 * Dialog button listener that closes {@code HomeActivity}.
 */
public final class ExitListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public ExitListener(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // finish() only asks for the close, and the activity then goes through its normal
        // teardown.
        activity.finish();
    }
}
