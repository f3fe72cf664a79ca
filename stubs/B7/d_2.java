// Stands in for the sectioned-adapter library's SectionedRecyclerViewAdapter (obfuscated B7.d_2; s = addSection,
// w = removeAllSections, e = notifyDataSetChanged). The library is not served.
package B7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import section.SectionAdapter;

public class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int FOOTER = 1;
    private static final int ITEM = 2;
    private static final int KINDS = 3;

    private final ArrayList<SectionAdapter> sections = new ArrayList<>();

    public void s(SectionAdapter section) {
        sections.add(section);
    }

    public void w() {
        sections.clear();
    }

    public final void e() {
        notifyDataSetChanged();
    }

    // The row's place among its section's items (the header row not counted).
    public int getPositionInSection(int position) {
        int start = 0;
        for (SectionAdapter section : sections) {
            int end = start + rowCount(section);
            if (position < end) {
                return position - start - (section.getHeaderResourceId() != 0 ? 1 : 0);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private static int rowCount(SectionAdapter section) {
        return (section.getHeaderResourceId() != 0 ? 1 : 0) + section.getSectionItemCount()
                + (section.getFooterResourceId() != 0 ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SectionAdapter section : sections) {
            count += rowCount(section);
        }
        return count;
    }

    // Section index * KINDS + row kind
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            SectionAdapter section = sections.get(index);
            int end = start + rowCount(section);
            if (position < end) {
                int kind = ITEM;
                if (section.getHeaderResourceId() != 0 && position == start) {
                    kind = HEADER;
                } else if (section.getFooterResourceId() != 0 && position == end - 1) {
                    kind = FOOTER;
                }
                return index * KINDS + kind;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionAdapter section = sections.get(viewType / KINDS);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % KINDS) {
            case HEADER: {
                View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
                return section.createHeaderHolder(view);
            }
            case FOOTER: {
                View view = inflater.inflate(section.getFooterResourceId(), parent, false);
                return section.createFooterHolder(view);
            }
            default: {
                View view = inflater.inflate(section.getItemResourceId(), parent, false);
                return section.createItemHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (SectionAdapter section : sections) {
            int end = start + rowCount(section);
            if (position < end) {
                boolean hasHeader = section.getHeaderResourceId() != 0;
                if (hasHeader && position == start) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.getFooterResourceId() != 0 && position == end - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - start - (hasHeader ? 1 : 0));
                }
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
