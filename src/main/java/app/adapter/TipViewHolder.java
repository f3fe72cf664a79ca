/*
 * Looks up its views once and reads the tapped FoodItem from the FoodAdapter's items when the tap
 * happens, not when the row is bound.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.TipDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodAdapter;
import com.talnotec.female.kickboxingfitness.model.FoodItem;

/**
 * Row holder for a tip card. A tap on the card opens TipDetailActivity with the FoodItem bound at this
 * row's adapter position.
 */
public final class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FoodAdapter adapter;
    public final ImageView tipImage;
    public final TextView tipTitle;

    public TipViewHolder(FoodAdapter adapter, View root) {
        super(root);
        this.adapter = adapter;
        tipImage = root.findViewById(R.id.tipImage);
        tipTitle = root.findViewById(R.id.tipTitle);
        root.findViewById(R.id.cardView).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A row that is being removed or is not laid out yet has no position, and reading items at
        // -1 would fail, so such taps are ignored.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the card has this holder as its listener, but the id is still checked before the
        // detail screen opens.
        if (v.getId() == R.id.cardView) {
            FoodItem tip = (FoodItem) adapter.items.get(getAdapterPosition());
            Intent intent = new Intent(adapter.context, TipDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("TIP_OBJECT", tip);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }
    }
}
