/*
 * Bar chart drawn wholly in onDraw from arrays passed to setData and setText. Each setter stores
 * the caller's array and invalidates, so later changes to that array show at the next redraw. Each
 * draw scales the bars against the largest of the first seven values, draws scaleLines+1 evenly
 * spaced horizontal lines behind them from bottom to top, and labels every bar whose selected
 * entry is 1.
 */
package com.belrenex.mp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 最近七天收入柱状图：柱 i 的中心在 (i+1)*w+30，w=(宽-30)/8；setText 标出的柱显示其数值。
 */
public class HistogramView extends View {
    /**
     * Seven zeros by default, so a draw before setData shows bars of zero height.
     */
    private int[] values = new int[7];
    private int[] selected = new int[7];
    /**
     * With 0, only the bottom line is drawn.
     */
    private int scaleLines;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#39ceb3"));
        linePaint.setColor(Color.parseColor("#dbdbdb"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** values: one bar a day; scaleLines: the horizontal scale lines drawn behind the bars. */
    public void setData(int[] values, int scaleLines) {
        this.values = values;
        this.scaleLines = scaleLines;
        invalidate();
    }

    /** An entry 1 shows that bar's value above it. */
    public void setText(int[] selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width after the 30-pixel left margin is split into eight steps, with bar centers at
        // steps 1 to 7: width 830 gives w 100 and centers 130 to 730.
        int w = (getWidth() - 30) / 8;
        int bottom = getHeight() - 30;
        int top = 40;
        // Starting at 1 keeps the divisor non-zero when every value is 0 or below.
        int max = 1;
        // Only the first seven entries count; a shorter array draws fewer bars.
        for (int i = 0; i < 7 && i < values.length; i++) {
            max = Math.max(max, values[i]);
        }
        for (int i = 0; i <= scaleLines; i++) {
            // Lines go from bottom (i = 0) to top (i = scaleLines); bottom 370, top 40 and 3 lines
            // give y 370, 260, 150 and 40. Math.max avoids dividing by zero when scaleLines is 0.
            float y = bottom - (bottom - top) * i / (float) Math.max(scaleLines, 1);
            canvas.drawLine(30, y, getWidth(), y, linePaint);
        }
        for (int i = 0; i < 7 && i < values.length; i++) {
            int x = (i + 1) * w + 30;
            // Height is proportional to value/max: with max 50, a value of 25 puts the bar top
            // halfway between top and bottom. Each bar is 30 pixels wide around its center.
            float barTop = bottom - (bottom - top) * values[i] / (float) max;
            canvas.drawRect(x - 15, barTop, x + 15, bottom, barPaint);
            // selected may be shorter than values; a missing entry means no label, and a label
            // sits 8 pixels above its bar.
            if (i < selected.length && selected[i] == 1) {
                canvas.drawText(String.valueOf(values[i]), x, barTop - 8, textPaint);
            }
        }
    }
}
