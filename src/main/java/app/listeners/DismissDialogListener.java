package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener has no state, so this one shared instance serves every dialog.
     */
    public final static DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
