/*
 * Makes ViewPager a pager driven only by setCurrentItem.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes. The screens keep their own page index and move pages only with
 * setCurrentItem (next/back), so a swipe would put the two out of step.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets touches reach the page's own views, such as buttons.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming no touches here stops drag paging; setCurrentItem still scrolls with its
        // animation.
        return false;
    }
}
