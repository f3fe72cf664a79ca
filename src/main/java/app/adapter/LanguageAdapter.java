/*
 * Lists languages as LabelInfo rows, each with a name, an icon and a check mark, and marks the row
 * at selectedPosition as chosen. Each bound row gets a LanguageItemClickListener holding its
 * position and entry. getSelectedCode returns the chosen entry's subtitle field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.female.kickboxingfitness.model.LabelInfo;

import java.util.ArrayList;

import language.LanguageItemClickListener;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList languages;
    public int selectedPosition;
    public LanguageFirstOpenActivity activity;

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        LabelInfo language = (LabelInfo) languages.get(position);
        viewHolder.labelText.setText(language.label);
        // LabelInfo.count holds the drawable resource id used as the icon.
        viewHolder.iconView.setImageResource(language.count);
        // Only the row at selectedPosition shows the selected icon, so a change of selection needs
        // both the old and the new row rebound.
        if (position == selectedPosition) {
            viewHolder.checkIcon.setImageResource(R.drawable.ic_select);
        } else {
            viewHolder.checkIcon.setImageResource(R.drawable.ic_unselect);
        }

        View.OnClickListener itemClickListener = new LanguageItemClickListener(this, position, language);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_language, parent, false);
        LanguageViewHolder viewHolder = new LanguageViewHolder(view);
        viewHolder.labelText = view.findViewById(R.id.language);
        viewHolder.iconView = view.findViewById(R.id.language_icon);
        viewHolder.checkIcon = view.findViewById(R.id.language_check);
        return viewHolder;
    }

    public final String getSelectedCode() {
        // -1 means nothing is selected; it, and any index at or past the list size, give an empty
        // string.
        if (selectedPosition == -1 || selectedPosition >= languages.size()) {
            return "";
        }
        return ((LabelInfo) languages.get(selectedPosition)).subtitle;
    }
}
