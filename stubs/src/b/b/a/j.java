package b.b.a;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertDialog (compiled name), shown by the framework's AlertDialog.
 * androidx.appcompat.app.AlertDialog extends it.
 */
public class j extends android.app.AlertDialog {
    protected j(Context context) {
        super(context);
    }

    /** What a dialog shows: title, message and two buttons. */
    public static final class Params {
        public final Context context;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean cancelable = true;

        Params(Context context) {
            this.context = context;
        }
    }

    /** The builder; its parameters are set through {@code a}. */
    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        /** Creates the dialog. */
        public j a() {
            j dialog = new j(a.context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            dialog.setCancelable(a.cancelable);
            return dialog;
        }
    }
}
