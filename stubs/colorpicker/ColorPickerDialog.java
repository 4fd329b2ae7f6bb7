package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the colour picker dialog: a plain dialog of a few colour swatches (title in P.mTitle);
 * a tap hands the colour to the listener, the negative button to the dismiss listener.
 */
public final class ColorPickerDialog {
    private static final int[] COLORS = {Color.WHITE, 0xFFFF9800, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B, Color.BLACK};
    public final androidx.appcompat.app.AlertDialog.AlertParams P;
    public boolean e;
    public boolean f;
    private ColorListener listener;
    private DialogInterface.OnClickListener dismissListener;

    public ColorPickerDialog(Context context) {
        P = new androidx.appcompat.app.AlertDialog.AlertParams(context);
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DialogInterface.OnClickListener listener) {
        dismissListener = listener;
    }

    /**
     * Offers only these seven fixed colours, unlike the library's picker, where any colour can be
     * chosen.
     */
    public AlertDialog create() {
        CharSequence[] swatches = new CharSequence[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            SpannableString swatch = new SpannableString("\u25A0\u25A0\u25A0 " + String.format("#%06X", COLORS[i] & 0xFFFFFF));
            swatch.setSpan(new ForegroundColorSpan(COLORS[i]), 0, 3, 0);
            swatches[i] = swatch;
        }
        return new AlertDialog.Builder(P.mContext).setTitle(P.mTitle)
                .setItems(swatches, (dialog, which) -> listener.onColorSelected(new ColorEnvelope(COLORS[which])))
                .setNegativeButton(android.R.string.cancel, dismissListener).create();
    }
}
