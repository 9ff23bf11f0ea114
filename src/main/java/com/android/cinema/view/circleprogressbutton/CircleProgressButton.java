/*
 * Hold-to-confirm ring driven by one ValueAnimator at a time, which counts progress from 0 to 100
 * over DURATION_MS and redraws the view at each step. The step that reaches 100 reports onFinish
 * only if it comes from the current animator. stopProgress and a new startProgress both drop the
 * running animator first, so an abandoned sweep can never finish.
 */
package com.android.cinema.view.circleprogressbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.cinema.R;

/**
 * Hold-to-confirm button: startProgress sweeps a ring around the circle; a sweep that runs its
 * full time reports onFinish, stopProgress cancels it and clears the ring. The percentage is
 * drawn in the middle while it runs.
 */
public class CircleProgressButton extends View {
    public static final long DURATION_MS = 1500;

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int progress = 0;
    /**
     * The running sweep, or null when idle or after it finished.
     */
    public ValueAnimator animator;
    public ProgressListener listener;

    public CircleProgressButton(Context context) {
        this(context, null);
    }

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressButton);
        // The defaults are in pixels; one width serves both the background circle and the progress
        // arc.
        float width = a.getDimension(R.styleable.CircleProgressButton_progressWidth, 6);
        circlePaint.setColor(a.getColor(R.styleable.CircleProgressButton_circleColor, Color.GRAY));
        progressPaint.setColor(a.getColor(R.styleable.CircleProgressButton_progressColor, Color.WHITE));
        textPaint.setColor(a.getColor(R.styleable.CircleProgressButton_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.CircleProgressButton_textSize, 24));
        a.recycle();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(width);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCircleProcessListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void startProgress() {
        // Cancels any sweep already running, so at most one animator ever drives progress.
        stopProgress();
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            invalidate();
            // The identity check keeps a replaced or cancelled animator from reporting. Clearing
            // the field first means a later stopProgress cancels nothing but still clears the
            // ring.
            if (progress == 100 && animator == animation) {
                animator = null;
                if (listener != null) listener.onFinish();
            }
        });
        if (listener != null) listener.onStart();
        animator.start();
    }

    public void stopProgress() {
        if (animator != null) {
            ValueAnimator running = animator;
            // The field is cleared before cancel, so any update the cancelled animator still
            // delivers fails the identity check in the update listener.
            animator = null;
            running.cancel();
        }
        progress = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's outer edge inside the view's bounds.
        float inset = circlePaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, circlePaint);
        if (progress > 0) {
            // Starts at 12 o'clock (-90 degrees) and grows clockwise by 3.6 degrees per percent;
            // for example, 50% sweeps 180 degrees.
            canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // the view's middle.
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    public interface ProgressListener {
        void onStart();

        void onFinish();
    }
}
