/*
 * Turns a FoodEntry into a StackedView bar: its first, second and third parts become the segments
 * and its amount becomes the scale. After the parent draws the track and the segments, onDraw adds
 * a dark marker at the amount and writes each part's label on a text row under the bar. onMeasure
 * makes the view one line of text taller than StackedView so that this row fits. Until
 * setNutritionData is called, only the empty grey track is drawn.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.talnotec.female.kickboxingfitness.model.FoodEntry;

/**
 * Stacked bar of a nutrient: its three parts (first, second, third) in green, orange and red, a
 * marker at the entry's amount, and each part's label under the part's start.
 */
public class ProgressStackedView extends StackedView {
    /**
     * Index i colours part i, in the same first, second, third order that setSegments and onDraw
     * use.
     */
    private static final int[] COLORS = {Color.rgb(102, 187, 106), Color.rgb(255, 167, 38), Color.rgb(239, 83, 80)};

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FoodEntry entry;

    public ProgressStackedView(Context context) {
        this(context, null);
    }

    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.GRAY);
        // The text size is converted from 11sp to pixels, so the labels follow the user's font
        // scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setNutritionData(FoodEntry entry) {
        this.entry = entry;
        // The amount becomes the scale, so the full width is the larger of the amount and the
        // parts' sum. For example, with parts 20, 30 and 50 and amount 150, the segments end two
        // thirds along the bar and the marker sits at its right edge.
        setSegments(new float[]{entry.first, entry.second, entry.third}, COLORS, entry.amount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the bar, one line of font spacing for the labels, and the vertical
        // padding.
        int height = barHeight + Math.round(textPaint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws the track and segments first, so the marker and labels are painted over
        // them.
        super.onDraw(canvas);
        if (entry == null) {
            return;
        }
        float top = getPaddingTop();
        float x = xOf(entry.amount);
        // The marker is half a bar height wide and at least 3px. For example, an 8dp bar at
        // density 2 is 16px, so half is 4 and the marker is 8px wide.
        float half = Math.max(1.5f, barHeight / 4f);
        canvas.drawRect(x - half, top, x + half, top + barHeight, markerPaint);

        // ascent() is negative, so subtracting it puts the baseline one text height under the
        // bar's bottom, with a 2px gap.
        float baseline = top + barHeight - textPaint.ascent() + 2;
        String[] labels = {entry.firstLabel, entry.secondLabel, entry.thirdLabel};
        float[] parts = {entry.first, entry.second, entry.third};
        float sum = 0f;
        for (int i = 0; i < labels.length; i++) {
            // A null or empty label is skipped, but its part still advances sum, so the labels
            // after it stay under their own parts.
            if (labels[i] != null && !labels[i].isEmpty()) {
                canvas.drawText(labels[i], xOf(sum), baseline, textPaint);
            }
            // Negative parts count as zero here, as they do in StackedView, so the labels line up
            // with the drawn segments.
            sum += Math.max(0f, parts[i]);
        }
    }
}
