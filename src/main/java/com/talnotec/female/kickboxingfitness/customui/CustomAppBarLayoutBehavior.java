/*
 * Puts one lock check in three places: drag permission, the start of nested scrolls and touch
 * interception. Both flags are public and read on every event, so setting them takes effect with
 * the next gesture.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior that can hold the bar where it is: while scrollLocked or forceExpanded is set,
 * neither a drag on the bar nor a scroll of the content moves it.
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean scrollLocked;
    public boolean forceExpanded;

    public CustomAppBarLayoutBehavior() {
        init();
    }

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Covers drags that start on the bar itself.
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return !isLocked();
            }
        });
    }

    private boolean isLocked() {
        return scrollLocked || forceExpanded;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false makes the bar sit out the whole nested scroll the content starts.
        return !isLocked() && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                         @NonNull MotionEvent ev) {
        // When locked, touches on the bar are never intercepted and go to its children.
        return !isLocked() && super.onInterceptTouchEvent(parent, child, ev);
    }
}
