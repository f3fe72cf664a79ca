/*
 * Finds a week row's label, icons and divider by raw resource ids. It gives each of the seven
 * day-number cells its own ClickRouter with code 28 and this holder. These seven ids match
 * WeekAdapter.dayTextIds, whose cells WeekAdapter fills with day numbers and backgrounds.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

public final class WeekViewHolder extends RecyclerView.ViewHolder {
    public final WeekAdapter adapter;
    public final TextView dayLabel;
    public final ImageView dayIcon;
    public final ImageView statusIcon;
    public final View dayDivider;

    public WeekViewHolder(WeekAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        dayLabel = root.findViewById(2131362949);
        dayIcon = root.findViewById(2131362231);
        statusIcon = root.findViewById(2131362248);
        dayDivider = root.findViewById(2131362979);
        // Listeners are set once per holder here, not on each bind, so recycled rows keep them.
        root.findViewById(2131362062).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362063).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362064).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362065).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362066).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362067).setOnClickListener(new ClickRouter(this, 28));
        root.findViewById(2131362068).setOnClickListener(new ClickRouter(this, 28));
    }
}
