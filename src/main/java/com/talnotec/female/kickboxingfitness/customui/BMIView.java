/*
 * Draws a horizontal BMI scale and an optional marker. xOf maps a BMI value linearly onto the
 * content width, and onDraw uses it both for the band edges in BOUNDS and for the marker position.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * BMI scale from 15 to 40 in four bands (under 18.5, to 25, to 30, above) with a marker at the
 * value given to setBmi. Without a value no marker is drawn.
 */
public class BMIView extends View {
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    /**
     * Has one more entry than COLORS: band i spans BOUNDS[i] to BOUNDS[i + 1].
     */
    private static final float[] BOUNDS = {MIN, 18.5f, 25f, 30f, MAX};
    private static final int[] COLORS = {
            Color.rgb(66, 165, 245), Color.rgb(102, 187, 106), Color.rgb(255, 167, 38), Color.rgb(239, 83, 80)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private float bmi;

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 24 dp plus padding; width follows the parent's spec through getDefaultSize.
        int height = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The upper 40% holds the marker, the rest the bands.
        float barTop = top + height * 0.4f;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(xOf(BOUNDS[i], left, width), barTop, xOf(BOUNDS[i + 1], left, width), top + height, paint);
        }
        // Zero, the unset default, and negative values draw the bands only.
        if (bmi <= 0f) {
            return;
        }
        // Values outside 15 to 40 sit at the ends, so a BMI of 45 is drawn at the right edge.
        float x = xOf(Math.max(MIN, Math.min(MAX, bmi)), left, width);
        // The triangle is 40% of the height wide and points down to the bar top, and a 3 px line
        // then runs through the bands.
        float half = height * 0.2f;
        marker.reset();
        marker.moveTo(x - half, top);
        marker.lineTo(x + half, top);
        marker.lineTo(x, barTop);
        marker.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(marker, paint);
        canvas.drawRect(x - 1.5f, barTop, x + 1.5f, top + height, paint);
    }

    private static float xOf(float value, float left, float width) {
        // With a width of 250 px, BMI 25 lands 250 * 10 / 25 = 100 px right of the left padding.
        return left + width * (value - MIN) / (MAX - MIN);
    }
}
