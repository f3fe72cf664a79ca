/*
 * Holds a root and two views, each stored under several names. Since the fields are final, every
 * alias of a slot always refers to the same object.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

/**
 * Root and two views of a layout. The screens read the two views under their own names, so each
 * is kept under every name: the first as c/secondary/firstOption/tabs/checkBox, the second as
 * b/primary/secondOption/pager/recyclerView. kind names the layout and is not kept.
 */
public final class FoodSearchBinding {
    public final View root;
    public final Object c;
    public final Object secondary;
    public final Object firstOption;
    public final Object tabs;
    public final Object checkBox;
    public final Object b;
    public final Object primary;
    public final Object secondOption;
    public final Object pager;
    public final Object recyclerView;

    /**
     * The parameter order is root, first, second, then kind, and kind is not read.
     */
    public FoodSearchBinding(View root, Object first, Object second, int kind) {
        this.root = root;
        this.c = first;
        this.secondary = first;
        this.firstOption = first;
        this.tabs = first;
        this.checkBox = first;
        this.b = second;
        this.primary = second;
        this.secondOption = second;
        this.pager = second;
        this.recyclerView = second;
    }

    /**
     * For an included layout whose root is not bound; root stays null.
     */
    public FoodSearchBinding(int kind, Object first, Object second) {
        this(null, first, second, kind);
    }
}
