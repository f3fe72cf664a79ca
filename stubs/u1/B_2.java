// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (obfuscated u1.B_2; b = getItemCount,
// j = onBindViewHolder, l = onCreateViewHolder, f = notifyItemChanged).
package u1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class B_2 extends RecyclerView.Adapter<a0_2> {

    public abstract int b();

    public abstract void j(a0_2 holder, int position);

    public abstract a0_2 l(ViewGroup parent, int viewType);

    public final void f(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public void onBindViewHolder(@NonNull a0_2 holder, int position) {
        j(holder, position);
    }

    @NonNull
    @Override
    public a0_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return l(parent, viewType);
    }
}
