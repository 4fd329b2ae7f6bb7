/*
 * Ring gauge view that draws a dark grey 270° track each frame, then lays over it a gradient arc
 * whose sweep is proportional to value. Setters store their input and invalidate, and onDraw
 * rebuilds the geometry and shader from that state every time.
 */
package com.za.speedo.meter.speed.detector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** Arc gauge from 0 to MAX over 270 degrees; the value's arc runs from the start to the end colour. */
public class CustomGauge extends View {
    public static final int MAX = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;
    private int pointStartColor = Color.WHITE;
    private int pointEndColor = Color.WHITE;

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setPointStartColor(int color) {
        pointStartColor = color;
        invalidate();
    }

    public void setPointEndColor(int color) {
        pointEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is 1/16 of the shorter side, and the oval is inset by half a stroke so the thick
        // arc stays inside the view; a 320-pixel side gives stroke 20 and half 150.
        float stroke = Math.min(getWidth(), getHeight()) / 16f, half = (Math.min(getWidth(), getHeight()) - stroke) / 2;
        oval.set(getWidth() / 2f - half, getHeight() / 2f - half, getWidth() / 2f + half, getHeight() / 2f + half);
        paint.setStrokeWidth(stroke);
        paint.setShader(null);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setShader(new LinearGradient(oval.left, 0, oval.right, 0, pointStartColor, pointEndColor, Shader.TileMode.CLAMP));
        // Value is clamped to 0..MAX first: 100 sweeps 135°, 250 sweeps the full 270°, and a
        // negative value sweeps nothing.
        canvas.drawArc(oval, 135, 270f * Math.max(0, Math.min(value, MAX)) / MAX, false, paint);
    }
}
