/*
 * Paints a compass face. The canvas is first turned by degree around the centre, so the ring, the
 * four letters and the red north pointer all rotate together. Writing degree does not redraw by
 * itself; the view must be invalidated.
 */
package com.za.speedo.meter.speed.detector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Compass rose turned clockwise by degree; the red pointer marks north. */
public class CompassView extends View {
    private static final String[] LABELS = {"N", "E", "S", "W"};
    public float degree;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is 90% of the shorter half-side; a 200×300 view gives cx 100, cy 150 and r 90.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        canvas.rotate(degree, cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 40);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 5);
        // Each pass writes one letter 0.7r above the centre and then turns the canvas 90°, which
        // places N, E, S and W clockwise.
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.WHITE);
            canvas.drawText(LABELS[i], cx, cy - r * 0.7f, paint);
            canvas.rotate(90, cx, cy);
        }
        pointer.reset();
        pointer.moveTo(cx, cy - r * 0.5f);
        pointer.lineTo(cx - r / 10, cy);
        pointer.lineTo(cx + r / 10, cy);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
