/*
 * Reacts only to ACTION_DOWN, handing the holder at once to the drag helper of the adapter's
 * activity, so no long press is needed. It returns false for every event, leaving the touch
 * unconsumed for the view's own handling.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a preview row's move handle: a press starts dragging that row.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final PreviewAdapter adapter;
    public final PreviewViewHolder holder;

    public DragTouchListener(PreviewAdapter adapter, PreviewViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.activity.dragHelper.startDrag(holder);
        }
        return false;
    }
}
