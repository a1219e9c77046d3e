package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

import b.b.a.j;

/**
 * Stand-in for AppCompat's AlertDialog under its real name: its Builder fills the parameters of
 * {@link j.a_2}.
 */
public class AlertDialog extends j {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends j.a_2 {
        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(CharSequence title) {
            a.f = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.h = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(a.context.getText(messageId));
        }

        public Builder setCancelable(boolean cancelable) {
            a.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.k = listener;
            return this;
        }

        public j create() {
            return a();
        }
    }
}
