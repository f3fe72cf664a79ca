// Stands in for the sectioned-adapter library's StatelessSection (renamed section.ListSection; the library is
// not served): a section with a title header and content rows.
package section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.HolderBase;
import recycler.ViewHolder;

public abstract class ListSection extends SectionAdapter {

    public ListSection(SectionConfig config) {
        super(config);
    }

    public abstract int getItemCount();

    public HolderBase createTitleHolder(View view) {
        throw new UnsupportedOperationException("You need to implement createTitleHolder() if you set a header layout");
    }

    @Override
    public abstract HolderBase createItemHolder(View view);

    public void bindTitle(HolderBase holder) {
    }

    public abstract void bindItem(HolderBase holder, int position);

    @Override
    public final int getSectionItemCount() {
        return getItemCount();
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderHolder(View view) {
        return createTitleHolder(view);
    }

    @Override
    public final void bindItem(ViewHolder holder, int position) {
        bindItem((HolderBase) holder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        bindTitle((HolderBase) holder);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HolderBase) holder, position);
    }
}
