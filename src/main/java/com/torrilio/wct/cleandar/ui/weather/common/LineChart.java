/*
 * Plots temperatures as a polyline. setData stores the list and requests a redraw. onDraw scales
 * each point between the list's minimum and maximum, then draws dots, value labels and the
 * connecting path.
 */
package com.torrilio.wct.cleandar.ui.weather.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the points of setData as a line across its width, each point with a dot and its value,
 * scaled between the lowest and the highest point.
 */
public class LineChart extends View {

    public List<LineChartData> data = new ArrayList<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are given in dp and converted to pixels with the screen
        // density.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF26ACFE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The list is kept as given (the page refills it in place) and drawn again. */
    public void setData(List<LineChartData> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = data.size();
        if (n == 0) {
            return;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (LineChartData d : data) {
            min = Math.min(min, d.getPoint());
            max = Math.max(max, d.getPoint());
        }
        // Two text heights stay free above the highest point for its label, and one below the
        // lowest.
        float top = textPaint.getTextSize() * 2;
        float bottom = getHeight() - textPaint.getTextSize();
        // Each point sits in the middle of an equal cell: width 700 with 7 points gives cells of
        // 100 and x at 50, 150 … 650.
        float cellW = (float) getWidth() / n;
        Path path = new Path();
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            // With top 40, bottom 280, min 20 and max 30, a value of 25 lands at 280 - 240 * 5 /
            // 10 = 160, halfway up.
            int value = data.get(i).getPoint();
            float x = cellW * i + cellW / 2;
            // 最高点在顶部，最低点在底部；全部相等时画在中间
            float y = max == min ? (top + bottom) / 2
                    : bottom - (bottom - top) * (value - min) / (max - min);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            canvas.drawText(value + "°", x, y - textPaint.getTextSize() / 2, textPaint);
        }
        // The same paint fills the dots and then strokes the path, which is drawn last, over them.
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
    }
}
