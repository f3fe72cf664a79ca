/*
 * RecyclerView adapter for CategoryObject items whose layout comes from the viewType chosen at
 * construction, not from per-position view types. Mode 0 shows a title, a progress bar and a
 * remaining count. Every other mode shows a card with a percentage, a total divided by 7, an asset
 * image and a click listener. Progress for both comes from AppSettings.getProgress keyed by
 * category id. items must be assigned before the first layout pass, because getItemCount calls
 * size() on it.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list that holds CategoryObject instances; both bind branches cast each element to that
     * type.
     */
    public ArrayList items;
    public Object extra;
    public Context context;
    /**
     * Fixed for the adapter's life. All three switches read it, so every row in one adapter uses
     * the same holder type and layout.
     */
    public final int viewType;
    public AppSettings settings;

    public CategoryAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewHolderPosition) {
        switch (viewType) {
            case 0: {
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                CategoryObject categoryObject = (CategoryObject) items.get(viewHolderPosition);
                // context and settings are only assigned in the type 0 branch of
                // onCreateViewHolder. Binding relies on that having run, or on them being set from
                // outside for other types.
                int progress = settings.getProgress(categoryObject.id);
                categoryViewHolder.titleView.setText(categoryObject.name);
                ProgressBar progressBar = categoryViewHolder.progressBar;
                progressBar.setMax(categoryObject.total);
                progressBar.setProgress(progress);
                // Remaining count is total minus progress. For example, total 30 with progress 12
                // shows the string resource followed by ": 18".
                String text = context.getString(2131952040) + ": " + (categoryObject.total - progress);
                categoryViewHolder.subtitleView.setText(text);
                return;
            }
            default: {
                final ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                CategoryObject categoryObject = (CategoryObject) items.get(viewHolderPosition);
                progressViewHolder.titleView.setText(categoryObject.name);
                int recordProgress = settings.getProgress(categoryObject.id);
                ProgressBar progressBar = progressViewHolder.timeProgressBar;
                progressBar.setMax(categoryObject.total);
                progressBar.setProgress(recordProgress);
                // Float division, so total 28 with progress 5 gives 17.857..., formatted with no
                // decimals as "18%". If total is 0, the float result is Infinity or NaN and is
                // printed as such.
                progressViewHolder.percentTextView.setText(String.format("%.0f", (float) recordProgress * 100 / categoryObject.total).concat("%"));
                // Integer division drops the remainder, so total 20 shows "2" followed by the
                // string resource.
                progressViewHolder.daysTextView.setText((categoryObject.total / 7) + " " + this.context.getString(2131952333));
                // Image file name comes from the item and is read from the app's assets under
                // demo/.
                String imageUrl = "file:///android_asset/demo/" + categoryObject.image;
                RequestBuilder request = Glide.with(context).load(Uri.parse(imageUrl)).fitCenter();
                request.into(progressViewHolder.imageView);
                // A new listener is set on every bind, so a recycled row always points at its
                // current item.
                progressViewHolder.itemView.setOnClickListener(new ItemClickListener(this, categoryObject, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewHolderPosition) {
        switch (viewType) {
            case 0:
                context = viewGroup.getContext();
                settings = new AppSettings(context);
                // Inflated with a null parent, so the row root's XML layout parameters are not
                // resolved against the RecyclerView.
                return new CategoryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558651, null));
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558706, viewGroup, false);
                ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
                progressViewHolder.titleView = view.findViewById(2131362899);
                progressViewHolder.percentTextView = view.findViewById(2131362900);
                progressViewHolder.daysTextView = view.findViewById(2131362898);
                progressViewHolder.imageView = view.findViewById(2131362260);
                progressViewHolder.timeProgressBar = view.findViewById(2131362537);
                return progressViewHolder;
            }
        }
    }
}
