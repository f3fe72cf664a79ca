/*
 * Builds one section of a sectioned RecyclerView in one of two modes picked by the constructor:
 * mode 0 lists CategoryObject cards, and mode 1 lists HistoryItem rows under a title header. The
 * generic fields change meaning with the mode. In mode 0, data holds the category list and items
 * the activity; in mode 1, items holds the history list, data a date formatter and host the
 * selection listener. Every override switches on mode and casts these fields to match, so reading
 * a field in the other mode fails its cast. History taps reach the listener through
 * ItemClickListener, and category cards route through ClickRouter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ExploreDetailActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

public final class CategoryHistoryAdapter extends StatelessSection {
    /**
     * 0 for category cards, 1 for history rows; set once by the constructor and read by every
     * override.
     */
    public final int mode;
    public final Object data;
    public final Object items;
    public final String title;
    /**
     * Mode 1: the OnItemSelectedListener, possibly null, that ItemClickListener reads. Mode 0:
     * replaced by the item view's Context when an item holder is created.
     */
    public Object host;

    public CategoryHistoryAdapter(ArrayList categories, ExploreDetailActivity activity) {
        // Mode 0 builds its section with categoryConfig, which sets no header layout id.
        super(categoryConfig().build());
        this.mode = 0;
        this.data = categories;
        this.items = activity;
        this.title = "d";
    }

    public CategoryHistoryAdapter(String title, List data, OnItemSelectedListener onItemSelectedListener) {
        // Mode 1 builds its section with historyConfig, which adds the section title layout.
        super(historyConfig().build());
        this.mode = 1;
        this.items = data;
        // Formats start times as day, short month name, then 24-hour time, in the device's default
        // locale.
        this.data = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.title = title;
        this.host = onItemSelectedListener;
    }

    @Override
    public final int getContentItemsTotal() {
        // Mode 0 counts the category list; any other mode counts the history list.
        switch (mode) {
            default:
                return ((List) items).size();
            case 0:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public final TitleViewHolder getHeaderViewHolder(View view) {
        // Both modes use the same title holder, whose text is set from title in
        // onBindHeaderViewHolder.
        switch (mode) {
            default:
                return new TitleViewHolder(view);
            case 0:
                return new TitleViewHolder(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        switch (mode) {
            default:
                // History rows look up their five views once here, so binding only sets their
                // contents.
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(view);
                historyViewHolder.date = view.findViewById(R.id.date_tv);
                historyViewHolder.duration = view.findViewById(R.id.time_tv);
                historyViewHolder.name = view.findViewById(R.id.plan_name);
                historyViewHolder.calories = view.findViewById(R.id.calories_tv);
                historyViewHolder.passedIcon = view.findViewById(R.id.done_image);
                return historyViewHolder;
            case 0:
                // In mode 0, host becomes a Context here. onBindItemViewHolder casts it, so it must be
                // set before any item is bound.
                host = view.getContext();
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
                categoryViewHolder.image = view.findViewById(R.id.categoryImage);
                categoryViewHolder.lockIcon = view.findViewById(R.id.imageLock);
                categoryViewHolder.nameText = view.findViewById(R.id.recentTitle);
                categoryViewHolder.focusText = view.findViewById(R.id.txt_focus);
                categoryViewHolder.bodyText = view.findViewById(R.id.txt_body_part);
                categoryViewHolder.levelText = view.findViewById(R.id.txt_level);
                categoryViewHolder.totalText = view.findViewById(R.id.txt_total);
                categoryViewHolder.clickArea = view.findViewById(R.id.cardView);
                return categoryViewHolder;
        }
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holderBase) {
        switch (mode) {
            default:
                ((TitleViewHolder) holderBase).titleView.setText(title);
                return;
            case 0:
                ((TitleViewHolder) holderBase).titleView.setText(title);
                return;
        }
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            default:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                HistoryItem historyItem = (HistoryItem) ((List) items).get(i);
                // A null entry skips all text and tint updates, but the row still gets a click
                // listener, which then passes null on.
                if (historyItem != null) {
                    long startTime = historyItem.getStartTime();
                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat) data;
                    historyViewHolder.date.setText(simpleDateFormat.format(Long.valueOf(startTime)));
                    int duration = historyItem.getRealDuration();
                    // Seconds are split into hours, minutes and seconds: 3725 gives 1, 2 and 5,
                    // shown as 01:02:05.
                    int hour = duration / 3600;
                    int min = duration % 3600 / 60;
                    int seconds = duration % 60;
                    historyViewHolder.name.setText(historyItem.getName());
                    historyViewHolder.duration.setText(String.format("%02d:%02d:%02d", hour, min, seconds));
                    historyViewHolder.calories.setText(String.format("%d kcal", historyItem.getCalories()));
                    // Passed workouts tint the done icon with a fixed color; the others tint it
                    // gray.
                    if (historyItem.isPassed()) {
                        historyViewHolder.passedIcon.setColorFilter(Color.parseColor("#0790FD"));
                    } else {
                        historyViewHolder.passedIcon.setColorFilter(Color.GRAY);
                    }
                }
                // Mode 0 of ItemClickListener forwards this item to the listener held in host.
                holder.itemView.setOnClickListener(new ItemClickListener(this, historyItem, 0));
                return;
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                CategoryObject category = (CategoryObject) ((ArrayList) data).get(i);
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                categoryViewHolder.nameText.setText(category.name);
                categoryViewHolder.bodyText.setText(category.body);
                String level = "Level " + category.level;
                categoryViewHolder.levelText.setText(level);
                categoryViewHolder.focusText.setText(category.focus);
                // A total above 1 is shown in whole weeks, so 28 gives 4 weeks and 10 gives 1; a
                // total of 1 or less shows the everyday text.
                if (category.total > 1) {
                    categoryViewHolder.totalText.setText(category.total / 7 + " " + ((Context) host).getString(R.string.weeks));
                } else {
                    categoryViewHolder.totalText.setText(((Context) host).getText(R.string.everyday));
                }

                // Only lock value 2 shows the lock icon.
                if (category.lock == 2) {
                    categoryViewHolder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    categoryViewHolder.lockIcon.setVisibility(View.GONE);
                }
                // The card image is read from the app's demo assets folder and cropped to fill the
                // view.
                Glide.with((Context) host)
                        .load(Uri.parse("file:///android_asset/demo/" + category.image))
                        .apply(options)
                        .into(categoryViewHolder.image);
                // Taps on the card go to a ClickRouter with code 4, which is given this section
                // and the holder.
                ClickRouter clickListener = new ClickRouter(4, this, categoryViewHolder);
                categoryViewHolder.clickArea.setOnClickListener(clickListener);
                return;
        }
    }

    private static SectionParameters.Builder categoryConfig() {
        SectionParameters.Builder config = SectionParameters.builder();
        // Sets only the item layout, so this config gives the section no header layout.
        config.itemResourceId(2131558675);
        return config;
    }

    private static SectionParameters.Builder historyConfig() {
        SectionParameters.Builder config = SectionParameters.builder();
        config.itemResourceId(2131558585);
        // The header layout is the section title that TitleViewHolder reads.
        config.headerResourceId(R.layout.item_section_title);
        return config;
    }
}
