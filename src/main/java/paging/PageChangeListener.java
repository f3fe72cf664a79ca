/*
 * Reacts to a pager selecting a page, with the action chosen by kind. For kind 1, target must be
 * the shopping list activity, whose preferences editor stores the selected position. Every other
 * kind does nothing.
 */
package paging;

import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.female.kickboxingfitness.activity.ShoppingListActivity;

/**
 * Page changes of a pager; kind 1: the shopping list keeps its open week under PAGER_SAVED.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1: {
                SharedPreferences.Editor editor = ((ShoppingListActivity) target).prefs.editor;
                editor.putInt("PAGER_SAVED", position);
                // commit writes synchronously, so the saved index is stored before the method
                // returns.
                editor.commit();
                break;
            }
            default:
                break;
        }
    }
}
