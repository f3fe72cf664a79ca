// Stands in for circleprogress's ArcProgress (library not served): an open arc filled by progress/max, with the progress and a suffix written in its middle. It reads no XML attributes.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;
    private int progress;
    private int max = 100;
    private String suffixText = "%";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    /** Kept within 0..max. */
    public void setProgress(int progress) {
        // Clamped to 0..max here, while the real view takes values above max modulo max and keeps
        // negatives as given.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) {
            // Progress is lowered to the new max, which the real setMax does not do.
            this.max = max;
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - strokeWidth / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep is fixed at 270 degrees, while the real view's default arc angle is 288.
        float start = 270f - ARC_ANGLE / 2f;
        float finished = ARC_ANGLE * progress / max;

        arcPaint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(arcRect, start + finished, ARC_ANGLE - finished, false, arcPaint);
        if (finished > 0) {
            arcPaint.setColor(Color.WHITE);
            canvas.drawArc(arcRect, start, finished, false, arcPaint);
        }

        String number = String.valueOf(progress);
        textPaint.setTextSize(size * 0.3f);
        float numberWidth = textPaint.measureText(number);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(number, cx, baseline, textPaint);
        if (suffixText != null && !suffixText.isEmpty()) {
            float numberSize = textPaint.getTextSize();
            textPaint.setTextSize(numberSize * 0.4f);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(suffixText, cx + numberWidth / 2f + strokeWidth / 2f, baseline - numberSize * 0.45f, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
