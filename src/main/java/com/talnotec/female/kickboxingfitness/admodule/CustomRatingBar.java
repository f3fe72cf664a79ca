/*
 * Draws a row of five-pointed stars filled up to the current rating and, when enabled, lets a
 * touch change it. setStars clamps the value to 0..max and redraws, setMax re-clamps the rating
 * after changing the count, and onMeasure asks for a 36 dp square per star. Touches map x to a
 * star through the same starCell width that drawing uses, so the star hit is the star shown.
 */
package com.talnotec.female.kickboxingfitness.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of max stars showing a rating. While canChange is set, a touch sets the rating to the star
 * under the finger, in whole stars when step is set and in half stars otherwise, and reports it to
 * the star change listener.
 */
public class CustomRatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float stars);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int max = 5;
    private float stars;
    private boolean canChange;
    private boolean step = true;
    private OnStarChangeListener listener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.rgb(255, 193, 7));
        emptyPaint.setColor(Color.rgb(224, 224, 224));
    }

    public void setMax(int max) {
        // At least one star, which also keeps starCell from dividing by zero.
        this.max = Math.max(1, max);
        setStars(stars);
        requestLayout();
    }

    public void setStars(float stars) {
        this.stars = Math.max(0f, Math.min(max, stars));
        invalidate();
    }

    public float getStars() {
        return stars;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with five stars this asks for 360 px of width plus padding; resolveSize
        // lets the parent's spec override it.
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starCell();
        // 45% of the smaller of cell width and content height keeps each star inside its cell with
        // a gap on both sides.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < max; i++) {
            float left = getPaddingLeft() + i * cell;
            float cx = left + cell / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(starPath, emptyPaint);
            // Star i is full when stars >= i + 1 and skipped when stars <= i; with stars 3.5, star
            // index 3 gets 0.5 and the clip ends at cx, its left half.
            float filled = Math.min(1f, stars - i);
            if (filled > 0f) {
                // A partly filled star is clipped at its share of the cell.
                canvas.save();
                canvas.clipRect(left, 0, cx - radius + 2 * radius * filled, getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange) {
            return false;
        }
        // Move and up are handled like down, so dragging across the row updates the rating as the
        // finger goes.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float raw = (event.getX() - getPaddingLeft()) / starCell();
                // With a 100 px cell and x at 250, raw is 2.5: whole steps give ceil 3, half steps
                // give ceil(5) / 2 = 2.5.
                float value = step ? (float) Math.ceil(raw) : (float) Math.ceil(raw * 2f) / 2f;
                // The floor of 1 or 0.5 means a touch never sets zero stars; a touch past the last
                // star gives max.
                value = Math.max(step ? 1f : 0.5f, Math.min(max, value));
                // The listener fires only when the value changes, so a drag within one star
                // reports once.
                if (value != stars) {
                    setStars(value);
                    if (listener != null) {
                        listener.onStarChange(value);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private float starCell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) max;
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points at 36 degree steps start straight up and alternate outer and inner
            // radius; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
