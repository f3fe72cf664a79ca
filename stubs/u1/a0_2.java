// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder (obfuscated u1.a0_2).
package u1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a0_2 extends RecyclerView.ViewHolder {

    public a0_2(View itemView) {
        super(itemView);
    }
}
