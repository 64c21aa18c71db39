/*
 * A custom View whose drawing depends only on progress and the two paints. Both setters change
 * state and then invalidate, and onDraw paints the full rounded track first and then the
 * proportional bar on top of it.
 */
package com.torrilio.wct.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain horizontal progress bar: a grey track and, from the left, a bar in the progress colour
 * filling progress percent (0 to 100) of the width.
 */
public class ProgressView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(Color.parseColor("#5483FF"));
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    // 进度 0-100，超出范围的值取边界
    public void setProgress(float progress) {
        // For example, 130 becomes 100 and -5 becomes 0, so onDraw never draws the bar past the
        // track's right edge.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the inner height makes both ends of the track and the bar fully
        // round.
        float radius = h / 2f;
        canvas.drawRoundRect(left, top, left + w, top + h, radius, radius, trackPaint);
        // With a 200-pixel inner width at progress 40, the bar is 80 pixels wide. At 0 the bar is
        // skipped, so no empty rectangle is drawn.
        float filled = w * progress / 100f;
        if (filled > 0) {
            canvas.drawRoundRect(left, top, left + filled, top + h, radius, radius, progressPaint);
        }
    }
}
