/*
 * draw splits the bounds into total equal segments with small gaps, paints each one's track, then
 * overlays the filled share taken from values. The current segment spans the full height, while
 * the others are inset by a quarter of the height at top and bottom. values must hold at least
 * total entries.
 */
package app.fitness.core.common.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The player's progress bar: one segment per exercise, each filled by its share done (0 to 1);
 * the current one is drawn a little taller.
 */
public class WorkoutProgressDrawable extends Drawable {
    public final int total;
    public final int current;
    public final List<Float> values;
    public final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WorkoutProgressDrawable(int total, int current, List<Float> values) {
        this.total = total;
        this.current = current;
        this.values = values;
        track.setColor(0xFFE0E0E0);
        fill.setColor(0xFFE91E63);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (total <= 0 || bounds.width() <= 0) return;
        // The gap is 4 pixels but never more than a quarter of one segment's slot. A width of 400
        // with 10 segments gives a gap of 4 and segments of 36.4; with 200 segments the gap drops
        // to 0.5.
        float gap = Math.min(4f, bounds.width() / (4f * total));
        float width = (bounds.width() - gap * (total - 1)) / total;
        float inset = bounds.height() / 4f;
        for (int i = 0; i < total; i++) {
            float left = bounds.left + i * (width + gap);
            float top = i == current ? bounds.top : bounds.top + inset;
            float bottom = i == current ? bounds.bottom : bounds.bottom - inset;
            canvas.drawRect(left, top, left + width, bottom, track);
            // Values are clamped to 0..1, so 1.3 fills the whole segment and a negative value
            // fills nothing.
            float done = Math.max(0f, Math.min(1f, values.get(i)));
            canvas.drawRect(left, top, left + width * done, bottom, fill);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        track.setAlpha(alpha);
        fill.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        track.setColorFilter(colorFilter);
        fill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the gaps and inset bands are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
