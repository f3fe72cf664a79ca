/*
 * A Section of the sectioned RecyclerView library that lists CategoryObject workouts for a
 * HomeFragment. Its header, item and footer layouts are fixed through SectionParameters at
 * construction. The header is always hidden, and the footer shows the section title. Item rows
 * show the name, body, level and focus text, a week count with progress or an alternative text, a
 * pro badge, and an asset thumbnail. A click on a row goes to ClickRouter mode 6 with this section
 * and the row holder.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.female.kickboxingfitness.activity.ui.home.HomeFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.ArrayList;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class WorkoutSectionAdapter extends Section {
    /**
     * Stores the caller's list reference itself, so later changes to that list change the item
     * count and the bound rows.
     */
    public final ArrayList items;
    public final String title;
    public Context context;
    public AppSettings settings;
    public final HomeFragment fragment;

    public WorkoutSectionAdapter(String title, ArrayList categories, HomeFragment fragment) {
        super(createConfig());
        this.title = title;
        this.items = categories;
        this.fragment = fragment;
    }

    /**
     * Static because it is evaluated as the argument to super(...), before any instance state
     * exists.
     */
    private static SectionParameters createConfig() {
        SectionParameters.Builder config = SectionParameters.builder();
        config.headerResourceId(2131558601);
        config.itemResourceId(2131558676);
        config.footerResourceId(2131558530);
        return config.build();
    }

    @Override
    public final int getContentItemsTotal() {
        // Number of item rows in the section; the library adds the header and footer rows on its
        // own.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public final TitleViewHolder getFooterViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        // context and settings come from the item views as they are created. onBindItemViewHolder uses both, so
        // no row can bind before a holder exists.
        context = view.getContext();
        settings = AppSettings.getInstance(context);
        WorkoutSectionViewHolder viewHolder = new WorkoutSectionViewHolder(view);
        viewHolder.thumbView = view.findViewById(2131362257);
        viewHolder.proView = view.findViewById(2131362254);
        viewHolder.titleView = view.findViewById(2131362890);
        viewHolder.focusView = view.findViewById(2131362848);
        viewHolder.bodyView = view.findViewById(2131362810);
        viewHolder.levelView = view.findViewById(2131362873);
        viewHolder.infoView = view.findViewById(2131362936);
        viewHolder.clickView = view.findViewById(2131362031);
        viewHolder.progressBar = view.findViewById(2131362527);
        return viewHolder;
    }

    /**
     * The header is bound as GONE every time, so it takes no space in the list.
     */
    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).container.setVisibility(View.GONE);
    }

    /**
     * The section title appears in the footer, not the header.
     */
    @Override
    public final void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        ((TitleViewHolder) holder).titleView.setText(title);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int viewHolderPosition) {
        WorkoutSectionViewHolder sectionViewHolder = (WorkoutSectionViewHolder) viewHolder;
        CategoryObject categoryObject = (CategoryObject) items.get(viewHolderPosition);
        // This options object is applied to the Glide load at the end of onBindItemViewHolder.
        RequestOptions options = new RequestOptions();
        options.centerCrop();

        sectionViewHolder.titleView.setText(categoryObject.name);
        sectionViewHolder.bodyView.setText(categoryObject.body);
        // For example, level 2 is shown as "Level 2".
        String text = "Level " + categoryObject.level;
        sectionViewHolder.levelView.setText(text);
        sectionViewHolder.focusView.setText(categoryObject.focus);
        TextView infoView = sectionViewHolder.infoView;
        ProgressBar progressBar = sectionViewHolder.progressBar;
        // With total above 1, the row shows total/7 with a suffix (total 28 shows "4 ..."). It
        // also shows a progress bar. Otherwise the bar becomes INVISIBLE, so the row keeps its
        // height.
        if (categoryObject.total > 1) {
            infoView.setText((categoryObject.total / 7) + " " + context.getString(2131952333));
            progressBar.setMax(categoryObject.total);
            // Progress is read per category id from the cached settings.
            progressBar.setProgress(settings.getProgress(categoryObject.id));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            infoView.setText(context.getText(2131952036));
        }
        // The pro badge is shown only when lock equals 2; every other value hides it with GONE.
        if (categoryObject.lock == 2) {
            sectionViewHolder.proView.setVisibility(View.VISIBLE);
        } else {
            sectionViewHolder.proView.setVisibility(View.GONE);
        }
        // Thumbnail comes from the assets demo/ folder and uses the centerCrop options built
        // above.
        Glide.with(context).load(Uri.parse("file:///android_asset/demo/" + categoryObject.image)).apply(options).into(sectionViewHolder.thumbView);
        // A new router is attached on every bind, replacing the listener of a recycled row.
        sectionViewHolder.clickView.setOnClickListener(new ClickRouter(6, this, sectionViewHolder));
    }
}
