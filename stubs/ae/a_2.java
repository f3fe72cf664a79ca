// Stands in for advrecyclerview's utils.AbstractDraggableItemViewHolder (obfuscated ae.a_2).
package ae;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public abstract class a_2 extends AbstractDraggableItemViewHolder {

    public a_2(View itemView) {
        super(itemView);
    }
}
