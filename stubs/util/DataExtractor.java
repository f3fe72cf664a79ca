// Stands in for advrecyclerview's utils.RecyclerViewAdapterUtils (renamed util.DataExtractor; findRecyclerView =
// getParentRecyclerView).
package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

public final class DataExtractor {

    public static RecyclerView findRecyclerView(View view) {
        return RecyclerViewAdapterUtils.getParentRecyclerView(view);
    }
}
