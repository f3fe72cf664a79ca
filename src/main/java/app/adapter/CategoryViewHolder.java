package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

/**
 * Holder for CategoryAdapter rows with viewType 0. It keeps the adapter so the click handlers can
 * reach it. Built from the view alone it is the explore list's category row
 * (CategoryHistoryAdapter mode 0), whose adapter fills the row's views in.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public ImageView image;
    public ImageView lockIcon;
    public TextView nameText;
    public TextView focusText;
    public TextView bodyText;
    public TextView levelText;
    public TextView totalText;
    public View clickArea;

    public CategoryViewHolder(View view) {
        super(view);
        this.adapter = null;
        this.titleView = null;
        this.subtitleView = null;
        this.progressBar = null;
    }

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = view.findViewById(2131362883);
        this.subtitleView = view.findViewById(2131362891);
        this.progressBar = view.findViewById(2131362528);
        // All three views use the same ClickRouter code, 26, so a tap on any of them runs the same
        // action.
        view.findViewById(2131362237).setOnClickListener(new ClickRouter(this, 26));
        view.findViewById(2131362233).setOnClickListener(new ClickRouter(this, 26));
        view.findViewById(2131362031).setOnClickListener(new ClickRouter(this, 26));
    }
}
