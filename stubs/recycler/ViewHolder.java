// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (renamed recycler.ViewHolder). It extends
// HolderBase because the same holders are handed to adapters of both names.
package recycler;

import android.view.View;

public abstract class ViewHolder extends HolderBase {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
