/*
 * Backs three different lists, chosen once by the constructor through type. Type 0 is reminders,
 * owned by a ReminderFragment over an ArrayList of ProgressStats. Type 1 is a shopping checklist,
 * owned by a DietFragment over a CountedStringList. Type 2 is foods over an ArrayList of Food.
 * Every override switches on type and casts owner and items to match it, so the holder created,
 * the count and the binding agree. Row listeners receive the adapter and reach the fragment
 * through owner, and setPlan swaps in a copied shopping list.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodLongClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodViewHolder;
import com.talnotec.female.kickboxingfitness.activity.ui.food.ScaleDownClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.ScaleUpClickListener;
import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.model.CountedStringList;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;

public final class DietAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the constructor: 0 for reminders, 1 for the shopping list and 2 for foods; any other
     * value falls into the food branches.
     */
    public final int type;
    /**
     * The fragment that row listeners call back into. Its class must match type, because every use
     * casts it; it stays null for foods.
     */
    public Object owner;
    public Object items;

    /**
     * Food mode sets neither owner nor items, so the caller assigns an ArrayList of Food to items
     * before the list asks for a count.
     */
    public DietAdapter() {
        super();
        type = 2;
    }

    public DietAdapter(DietFragment dietFragment, CountedStringList countedStringList) {
        super();
        type = 1;
        owner = dietFragment;
        items = countedStringList;
    }

    public DietAdapter(ReminderFragment fragment) {
        super();
        type = 0;
        owner = fragment;
        // ReminderDialogListener clears and refills this same list object after each save or
        // delete instead of replacing it.
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((ArrayList<ProgressStats>) items).size();
            case 1:
                return ((CountedStringList) items).items.size();
            default:
                return ((ArrayList<Food>) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        switch (type) {
            case 0:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) base;
                ProgressStats progressStats = ((ArrayList<ProgressStats>) items).get(position);

                reminderViewHolder.titleText.setText(progressStats.name);
                // A count of 1 shows the switch on; any other value shows it off.
                boolean enabled = progressStats.count == 1;
                // A recycled holder may still carry the listener of another reminder. Clearing it
                // first keeps setChecked from scheduling or cancelling that reminder's alarm.
                reminderViewHolder.switchView.setOnCheckedChangeListener(null);
                reminderViewHolder.switchView.setChecked(enabled);
                StringBuilder sb = new StringBuilder();
                for (int day = 0; day < 7; day++) {
                    ReminderFragment reminderFragment = (ReminderFragment) owner;
                    reminderFragment.getClass();
                    // total is a day bitmask, with bit 0 for dayNames[0] up to bit 6. For total 5
                    // (binary 101) the text is dayNames[0] then dayNames[2], each followed by a
                    // comma and a space.
                    if ((progressStats.total >> day & 1) == 1) {
                        sb.append(reminderFragment.dayNames[day]);
                        sb.append(", ");
                    }
                }
                reminderViewHolder.daysText.setText(sb.toString());
                // 127 sets all seven bits, so the joined names give way to a single string.
                if (progressStats.total == 127) {
                    reminderViewHolder.daysText.setText(((ReminderFragment) owner).getString(2131952227));
                }
                ReminderActionListener editListener = new ReminderActionListener(this, progressStats, 0);
                reminderViewHolder.editButton.setOnClickListener(editListener);
                ReminderSwitchListener switchListener = new ReminderSwitchListener(this, progressStats);
                // It is attached after setChecked, so the bind itself does not fire it.
                reminderViewHolder.switchView.setOnCheckedChangeListener(switchListener);
                ReminderActionListener deleteListener = new ReminderActionListener(this, progressStats, 1);
                reminderViewHolder.deleteButton.setOnClickListener(deleteListener);
                break;
            case 1:
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) base;
                // The key is the list's count times 100 plus the row: count 2 and row 5 give 205,
                // the index ShopItemViewHolder toggles. Keys stay distinct between lists while
                // each list has under 100 rows.
                shopItemViewHolder.checkBox.setChecked(((DietFragment) owner).preferences.isShoppingChecked(((CountedStringList) items).count * 100 + position));
                shopItemViewHolder.checkBox.setText(((CountedStringList) items).items.get(position));
                break;
            default:
                FoodViewHolder foodViewHolder = (FoodViewHolder) base;
                final Food food = ((ArrayList<Food>) items).get(position);
                float scale = food.scale;
                // Calories and units come from the default serving and are both multiplied by
                // scale. For 120 calories, 1 unit and scale 1.5, the row shows "180 Cal | 1.5"
                // followed by the serving's measurement description.
                float calories = food.getServings().get(food.defaultServingIndex).getCalories().floatValue() * scale;
                float units = food.getServings().get(food.defaultServingIndex).getNumberOfUnits().floatValue();
                foodViewHolder.nameText.setText(food.getName());
                foodViewHolder.calorieText.setText(String.format("%.0f Cal | %.1f %s", calories, units * scale, food.getServings().get(food.defaultServingIndex).getMeasurementDescription()));
                // The listeners capture position and scale as values at bind time, so a changed
                // scale reaches them only after this row is bound again.
                ScaleUpClickListener scaleUpListener = new ScaleUpClickListener(this, position, scale);
                foodViewHolder.iconImage.setOnClickListener(scaleUpListener);
                ScaleDownClickListener scaleDownListener = new ScaleDownClickListener(this, scale, position, food);
                foodViewHolder.thumbImage.setOnClickListener(scaleDownListener);
                ClickRouter clickListener = new ClickRouter(42, this, position);
                foodViewHolder.contentView.setOnClickListener(clickListener);
                FoodLongClickListener longClickListener = new FoodLongClickListener(this, food);
                foodViewHolder.contentView.setOnLongClickListener(longClickListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                View baseView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558699, viewGroup, false);
                ReminderViewHolder reminderViewHolder = new ReminderViewHolder(baseView);
                reminderViewHolder.titleText = baseView.findViewById(2131362911);
                reminderViewHolder.daysText = baseView.findViewById(2131362832);
                reminderViewHolder.editButton = baseView.findViewById(2131362912);
                reminderViewHolder.switchView = baseView.findViewById(2131362703);
                reminderViewHolder.deleteButton = baseView.findViewById(2131362233);
                return reminderViewHolder;
            case 1:
                // The shopping row is inflated with the owning fragment's context, and its holder
                // finds and listens to its own checkbox.
                View buttonView = LayoutInflater.from(((DietFragment) owner).getContext()).inflate(2131558705, viewGroup, false);
                return new ShopItemViewHolder(this, buttonView);
        }
        View foodView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558595, viewGroup, false);
        FoodViewHolder foodViewHolder = new FoodViewHolder(foodView);
        foodViewHolder.contentView = foodView.findViewById(2131362031);
        foodViewHolder.nameText = foodView.findViewById(2131362851);
        foodViewHolder.calorieText = foodView.findViewById(2131362850);
        foodViewHolder.thumbImage = foodView.findViewById(2131362250);
        foodViewHolder.iconImage = foodView.findViewById(2131362258);
        return foodViewHolder;
    }

    /**
     * A null plan is ignored and the current list stays. Otherwise items becomes a new
     * CountedStringList with the same count and a new ArrayList of the same strings, so later
     * changes to the caller's list do not reach the adapter. Every row is then rebound.
     */
    public void setPlan(CountedStringList plan) {
        if (plan == null) {
            return;
        }
        CountedStringList copy = new CountedStringList();
        copy.count = plan.count;
        copy.items = new ArrayList<>();
        copy.items.addAll(plan.items);

        items = copy;
        notifyDataSetChanged();
    }
}
