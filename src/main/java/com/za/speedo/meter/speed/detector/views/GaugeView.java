/*
 * Draws the number ring and needle on the same angles CustomGauge uses, 135° to 405° clockwise in
 * screen coordinates. Nothing is cached; every frame recomputes positions from the view size and
 * targetValue.
 */
package com.za.speedo.meter.speed.detector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Scale of 0 to CustomGauge.MAX over the gauge's 270 degrees, with a needle at the target value. */
public class GaugeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float targetValue;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public float getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(float value) {
        targetValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(r / 8);
        // Eleven labels from 0 to 200 in steps of 20, each 27° apart; 100 lands at 270°, straight
        // above the centre.
        for (int v = 0; v <= CustomGauge.MAX; v += 20) {
            double a = Math.toRadians(135 + 270.0 * v / CustomGauge.MAX);
            // Adding r/24 nudges each baseline down.
            canvas.drawText(String.valueOf(v), cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r + r / 24, paint);
        }
        // The needle uses the same clamp as CustomGauge and reaches 85% of the label radius,
        // ending inside the numbers.
        double a = Math.toRadians(135 + 270.0 * Math.max(0, Math.min(targetValue, CustomGauge.MAX)) / CustomGauge.MAX);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(r / 25);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.85f, cy + (float) Math.sin(a) * r * 0.85f, paint);
        canvas.drawCircle(cx, cy, r / 12, paint);
    }
}
