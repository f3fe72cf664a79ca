// Stands in for the sectioned-adapter library's StatelessSection (renamed section.ListSection; the library is
// not served): a section with a title header and content rows.
package section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSection extends SectionAdapter {

    public ListSection(SectionConfig config) {
        super(config);
    }

    public abstract int getItemCount();

    public RecyclerView.ViewHolder createTitleHolder(View view) {
        throw new UnsupportedOperationException("You need to implement createTitleHolder() if you set a header layout");
    }

    @Override
    public abstract RecyclerView.ViewHolder createItemHolder(View view);

    public void bindTitle(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final int getSectionItemCount() {
        return getItemCount();
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderHolder(View view) {
        return createTitleHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        bindTitle(holder);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
