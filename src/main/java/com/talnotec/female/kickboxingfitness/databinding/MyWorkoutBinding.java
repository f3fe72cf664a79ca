/*
 * Holds a root and three slots, each stored under three names in final fields, so the aliases of a
 * slot never differ. The slots are typed Object so that one can hold a nested binding as well as a
 * view.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

/**
 * Root and three views (or a nested binding) of a layout. The screens read the three slots under
 * their own names, so each slot is kept under every name: primary/adView/button,
 * secondary/fab/secondView and tertiary/recyclerView/thirdView. kind names the layout and is not
 * kept.
 */
public final class MyWorkoutBinding {
    public final View root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object adView;
    public final Object fab;
    public final Object recyclerView;
    public final Object button;
    public final Object secondView;
    public final Object thirdView;

    /**
     * kind is accepted but not read.
     */
    public MyWorkoutBinding(View root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.adView = first;
        this.fab = second;
        this.recyclerView = third;
        this.button = first;
        this.secondView = second;
        this.thirdView = third;
    }

    /**
     * For an included layout whose root is not bound; root stays null.
     */
    public MyWorkoutBinding(Object first, Object second, Object third, int kind) {
        this(null, first, second, third, kind);
    }
}
