package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AndroidX's AlertDialog: the Builder's params (P) and calls become a platform
 * AlertDialog, which show() shows.
 */
public class AlertDialog {
    public final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class AlertParams {
        public final Context mContext;
        public int c;
        public CharSequence e, g, h, j;
        public DialogInterface.OnClickListener i, k;

        public AlertParams(Context context) {
            mContext = context;
        }
    }

    public static class Builder {
        public final AlertParams P;
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            P = new AlertParams(context);
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        public Builder d(CharSequence text, DialogInterface.OnClickListener listener) {
            P.h = text;
            P.i = listener;
            return this;
        }

        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            P.j = text;
            P.k = listener;
            return this;
        }

        public AlertDialog a() {
            builder.setTitle(P.e).setMessage(P.g).setPositiveButton(P.h, P.i).setNegativeButton(P.j, P.k);
            if (P.c != 0) {
                builder.setIcon(P.c);
            }
            return new AlertDialog(builder.create());
        }
    }
}
