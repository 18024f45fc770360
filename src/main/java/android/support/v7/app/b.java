package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A platform alert dialog, made by its builder a.
 */
public class b extends AlertDialog {

    protected b(Context context) {
        super(context);
    }

    public static class a {
        private final Context a;
        private int b;
        private int c;
        private boolean d = true;
        private int e;
        private DialogInterface.OnClickListener f;

        public a(Context context) {
            this.a = context;
        }

        /** Sets the title. */
        public a a(int titleId) {
            this.b = titleId;
            return this;
        }

        /** Sets the message. */
        public a b(int messageId) {
            this.c = messageId;
            return this;
        }

        /** Sets whether back or a touch outside cancels the dialog. */
        public a a(boolean cancelable) {
            this.d = cancelable;
            return this;
        }

        /** Sets the one (positive) button. */
        public a a(int textId, DialogInterface.OnClickListener listener) {
            this.e = textId;
            this.f = listener;
            return this;
        }

        /** Builds the dialog from what was set. */
        public b b() {
            b dialog = new b(a);
            dialog.setTitle(b);
            dialog.setMessage(a.getText(c));
            dialog.setCancelable(d);
            dialog.setButton(BUTTON_POSITIVE, a.getText(e), f);
            return dialog;
        }
    }
}
