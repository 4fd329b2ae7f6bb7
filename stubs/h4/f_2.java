package h4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the colour picker dialog: a plain dialog of a few colour swatches (title in a.e);
 * a tap hands the colour to the listener, the negative button to the dismiss listener.
 */
public final class f_2 {
    private static final int[] COLORS = {Color.WHITE, 0xFFFF9800, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B, Color.BLACK};
    public final androidx.appcompat.app.AlertDialog.AlertParams a;
    public boolean e;
    public boolean f;
    private k4.a_2 listener;
    private DialogInterface.OnClickListener dismissListener;

    public f_2(Context context) {
        a = new androidx.appcompat.app.AlertDialog.AlertParams(context);
    }

    public void g(k4.a_2 listener) {
        this.listener = listener;
    }

    public void f(DialogInterface.OnClickListener listener) {
        dismissListener = listener;
    }

    public AlertDialog a() {
        CharSequence[] swatches = new CharSequence[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            SpannableString swatch = new SpannableString("\u25A0\u25A0\u25A0 " + String.format("#%06X", COLORS[i] & 0xFFFFFF));
            swatch.setSpan(new ForegroundColorSpan(COLORS[i]), 0, 3, 0);
            swatches[i] = swatch;
        }
        return new AlertDialog.Builder(a.mContext).setTitle(a.e)
                .setItems(swatches, (dialog, which) -> listener.a(new b_2(COLORS[which])))
                .setNegativeButton(android.R.string.cancel, dismissListener).create();
    }
}
