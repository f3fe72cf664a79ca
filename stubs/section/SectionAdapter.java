// Stands in for the sectioned-adapter library's Section (renamed section.SectionAdapter; the library is not
// served): an optional header, the content rows and an optional footer, each with its layout.
package section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionAdapter {
    private final SectionConfig config;

    public SectionAdapter(SectionConfig config) {
        this.config = config;
    }

    public abstract int getSectionItemCount();

    public RecyclerView.ViewHolder createHeaderHolder(View view) {
        throw new UnsupportedOperationException("You need to implement createHeaderHolder() if you set a header layout");
    }

    public RecyclerView.ViewHolder createFooterHolder(View view) {
        throw new UnsupportedOperationException("You need to implement createFooterHolder() if you set a footer layout");
    }

    public abstract RecyclerView.ViewHolder createItemHolder(View view);

    public void hideHeader(RecyclerView.ViewHolder holder) {
    }

    public void bindFooter(RecyclerView.ViewHolder holder) {
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    // Layout ids, 0 when the section has no such row
    public int getHeaderResourceId() {
        return config.headerLayout;
    }

    public int getFooterResourceId() {
        return config.footerLayout;
    }

    public int getItemResourceId() {
        return config.itemLayout;
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        hideHeader(holder);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        bindFooter(holder);
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
