// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (renamed recycler.HolderBase). It extends
// u1.a0_2 because the same holders are handed to adapters of both names.
package recycler;

import android.view.View;

import u1.a0_2;

public abstract class HolderBase extends a0_2 {

    public HolderBase(View itemView) {
        super(itemView);
    }
}
