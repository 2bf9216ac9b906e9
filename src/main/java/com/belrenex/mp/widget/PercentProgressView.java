/*
 * Draws a ring gauge made of a grey track, a danger-coloured arc covering pendingPercent after
 * completedPercent, a warning-coloured arc for the remainder, and a primary-coloured progress arc
 * that grows toward completedPercent, with a title and subtitle inside. All sizes derive from
 * unitSize, and stroke widths are unitSize times ratio. init builds the paints and a square layout
 * and registers PreDrawAnimationStarter, which starts AnimationThread just before the first draw.
 * That thread advances sweepAngle by 3.6 degrees every 15 ms and calls postInvalidate so onDraw
 * repaints with the new angle.
 */
package com.belrenex.mp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class PercentProgressView extends View {
    private Paint trackPaint; // 背景圆
    private Paint progressPaint; // 进度完成圆
    private Paint percentTextPaint; // 要跟完成进度颜色保持一致
    private Paint titleTextPaint; // title颜色
    private Paint subtitleTextPaint;
    private Paint warningPaint; // 警告圆弧
    private Paint dangerPaint; // 报警圆弧

    /** 进度完成百分比 */
    private int completedPercent;
    /** 进度未完成百分比 */
    private int pendingPercent;

    private RectF arcBounds; // 圆
    /**
     * Track and text colours stay fixed; init replaces only the primary, warning and danger
     * colours.
     */
    private int trackColor = Color.parseColor("#dbdbdb");
    private int textColor = Color.parseColor("#8b8b8b");
    // 主要颜色(渲染进度用)
    private int primaryColor = Color.parseColor("#3bc15a");
    private int warningColor;
    private int dangerColor;
    /**
     * Set to 56 in init; every size and position is a multiple of it, in pixels.
     */
    private float unitSize; // 基础值

    private String titleText;
    private String subtitleText;
    // 已经转动的角度
    private float sweepAngle = 0;
    private int ticks;

    /**
     * The colour strings go to Color.parseColor, which accepts forms like #3bc15a and throws
     * IllegalArgumentException for strings it cannot parse.
     */
    public PercentProgressView(Context context, int completedPercent, int pendingPercent, String primaryColor, String warningColor, String dangerColor, String title, String subtitle, float ratio) {
        super(context);

        init(completedPercent, pendingPercent, primaryColor, warningColor, dangerColor, title, subtitle, ratio);
    }

    /**
     * The percents are shares of the full 360 degrees, so each is expected to lie between 0 and
     * 100. ratio scales only the stroke widths, for example ratio 0.25 gives 14 px strokes.
     */
    public void init(int completedPercent, int pendingPercent, String primaryColor, String warningColor, String dangerColor, String title, String subtitle, float ratio) {
        this.completedPercent = completedPercent;
        this.pendingPercent = pendingPercent;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.primaryColor = Color.parseColor(primaryColor);
        this.warningColor = Color.parseColor(warningColor);
        this.dangerColor = Color.parseColor(dangerColor);

        getResources();

        this.unitSize = 56.0F;
        this.trackPaint = new Paint();
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStrokeWidth(this.unitSize * ratio);// 粗细
        this.trackPaint.setStyle(Paint.Style.STROKE);

        this.percentTextPaint = new Paint();
        this.percentTextPaint.setAntiAlias(true);
        this.percentTextPaint.setColor(this.primaryColor);
        this.percentTextPaint.setTextSize(this.unitSize * 3.2F);
        this.percentTextPaint.setTextAlign(Paint.Align.CENTER);
        this.percentTextPaint.setStyle(Paint.Style.FILL);

        this.titleTextPaint = new Paint();
        this.titleTextPaint.setAntiAlias(true);
        this.titleTextPaint.setColor(this.textColor);
        this.titleTextPaint.setTextSize(this.unitSize * 1.0F);
        this.titleTextPaint.setTextAlign(Paint.Align.CENTER);
        this.titleTextPaint.setStyle(Paint.Style.FILL);

        this.subtitleTextPaint = new Paint();
        this.subtitleTextPaint.setAntiAlias(true);
        this.subtitleTextPaint.setColor(this.textColor);
        this.subtitleTextPaint.setTextSize(this.unitSize * 0.8F);
        this.subtitleTextPaint.setTextAlign(Paint.Align.CENTER);
        this.subtitleTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setColor(this.primaryColor);
        this.progressPaint.setTextSize(this.unitSize * 4.0F);
        this.progressPaint.setStrokeWidth(this.unitSize * ratio);
        this.progressPaint.setTextAlign(Paint.Align.CENTER);
        this.progressPaint.setStyle(Paint.Style.STROKE);


        this.warningPaint = new Paint(); // 警告
        this.warningPaint.setAntiAlias(true);
        this.warningPaint.setColor(this.warningColor);
        this.warningPaint.setTextSize(this.unitSize * 4.0F);
        this.warningPaint.setStrokeWidth(this.unitSize * ratio);
        this.warningPaint.setTextAlign(Paint.Align.CENTER);
        this.warningPaint.setStyle(Paint.Style.STROKE);

        this.dangerPaint = new Paint();
        this.dangerPaint.setAntiAlias(true);
        this.dangerPaint.setColor(this.dangerColor);
        this.dangerPaint.setTextSize(this.unitSize * 4.0F);
        this.dangerPaint.setStrokeWidth(this.unitSize * ratio);
        this.dangerPaint.setTextAlign(Paint.Align.CENTER);
        this.dangerPaint.setStyle(Paint.Style.STROKE);
		/*
		 * 定义的圆弧的形状和大小的界限.
		 */
        this.arcBounds = new RectF();
        // The oval spans 56 to 448 px on both axes; half of each stroke extends outside this box.
        this.arcBounds.set(1f * this.unitSize, 1f * this.unitSize, 8.0f * this.unitSize,
                8.0f * this.unitSize);

        // Fixes the view at 560 by 560 px so the ring and its strokes fit inside.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (this.unitSize * 10.0F),
                (int) (this.unitSize * 10.0F));
        setLayoutParams(layoutParams);
        // Starts the animation only when the view is about to be drawn, not at construction.
        getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationStarter(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from three o'clock, so every arc begins 15 degrees below the
        // right-hand horizontal.
        canvas.drawArc(this.arcBounds, 15, 360, false, this.trackPaint);

        // 绘制报警
        float dangerSweep = this.pendingPercent * 3.6f + 1.0f;
        // Each percent is 3.6 degrees, and the extra degree overlaps the next arc so no seam
        // shows. With completed 60 and pending 25, the danger arc starts at 231 degrees and sweeps
        // 91.
        float dangerStart = this.completedPercent * 3.6f;
        canvas.drawArc(this.arcBounds, 15 + dangerStart, dangerSweep, false, this.dangerPaint);

        // 绘制警告
        float warningStart = (this.completedPercent + this.pendingPercent) * 3.6f;
        // With the same numbers, the warning arc starts at 321 degrees and sweeps 55; the progress
        // arc is drawn last so it covers the grey track from 15 degrees onward.
        float warningSweep = (100 - this.completedPercent - this.pendingPercent) * 3.6f + 1.0f;
        canvas.drawArc(this.arcBounds, 15 + warningStart, warningSweep, false, this.warningPaint);

        // 绘制进度
        canvas.drawArc(this.arcBounds, 15, sweepAngle, false, this.progressPaint);

        // Align.CENTER centres both texts on x = 224 px; the title baseline is at 224 px and the
        // subtitle baseline is 1.2 units lower.
        canvas.drawText(this.titleText, 4 * this.unitSize, 4 * this.unitSize,
                this.titleTextPaint);
        canvas.drawText(this.subtitleText, 4 * this.unitSize, 5.2f * this.unitSize,
                this.subtitleTextPaint);
    }

    /**
     * Creating an instance starts its own thread. Phase 0 waits 200 ms, and an interrupt keeps it
     * in phase 0 so the wait repeats. Phase 1 adds 3.6 degrees per 15 ms frame until frame reaches
     * completedPercent, so 60 stops after 60 frames at 216 degrees, about 0.9 s after the pause.
     * With completedPercent 0, only the pause runs.
     */
    class AnimationThread implements Runnable {
        private Thread thread = new Thread(this);
        private int phase;
        int frame;

        public AnimationThread() {
            this.thread.start();
        }

        public void run() {
            do {
                switch (this.phase) {
                    case 0:
                        try {
                            Thread.sleep(200);
                            this.phase = 1;
                        } catch (InterruptedException e) {
                        }
                        break;
                    case 1:
                        try {
                            Thread.sleep(15);
                            sweepAngle += 3.6F;
                            ticks++;
                            this.frame += 1;
                            // postInvalidate is used because this runs off the UI thread, where
                            // invalidate cannot be called.
                            postInvalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    default:
                        break;
                }
            }
            while (this.frame < completedPercent);
        }
    }
}
