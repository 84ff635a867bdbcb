// Stand-in for Croller (not served by the registry): a round knob holding a progress between a
// min and a max; dragging around it sets the progress and tells the listener. The layout may set
// android:min, android:max and android:progress; otherwise they are 1, 120 and the min.
package com.sdsmdg.harjot.crollerTest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Croller extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The scale leaves a gap of twice this many degrees around the bottom of the knob. */
    private static final float START_OFFSET = 30f;
    private static final float SWEEP = 360f - 2 * START_OFFSET;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int min;
    private int max;
    private int progress;
    private onProgressChangedListener progressChangedListener;

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public Croller(@NonNull Context context) {
        this(context, null);
    }

    public Croller(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        min = attrs != null ? attrs.getAttributeIntValue(ANDROID, "min", 1) : 1;
        max = Math.max(min, attrs != null ? attrs.getAttributeIntValue(ANDROID, "max", 120) : 120);
        progress = clamp(attrs != null ? attrs.getAttributeIntValue(ANDROID, "progress", min) : min);
        backPaint.setColor(Color.LTGRAY);
        backPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.rgb(0xFF, 0x8F, 0x00));
        progressPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(@Nullable onProgressChangedListener listener) {
        this.progressChangedListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, kept between min and max, and tells the listener when it changed. */
    public void setProgress(int progress) {
        int value = clamp(progress);
        if (value != this.progress) {
            this.progress = value;
            invalidate();
            if (progressChangedListener != null) {
                progressChangedListener.onProgressChanged(value);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        // Angle clockwise from the bottom of the knob
        double dx = event.getX() - getWidth() / 2f;
        double dy = event.getY() - getHeight() / 2f;
        double angle = (Math.toDegrees(Math.atan2(-dx, dy)) + 360) % 360;
        double fraction = Math.min(1, Math.max(0, (angle - START_OFFSET) / SWEEP));
        setProgress(min + (int) Math.round(fraction * (max - min)));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        backPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        labelPaint.setTextSize(size / 5f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles run clockwise from 3 o'clock; the bottom is 90
        float start = 90f + START_OFFSET;
        canvas.drawArc(arc, start, SWEEP, false, backPaint);
        float fraction = max == min ? 1f : (progress - min) / (float) (max - min);
        canvas.drawArc(arc, start, SWEEP * fraction, false, progressPaint);
        canvas.drawText(String.valueOf(progress), cx, cy - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }
}
