/*
 * Holds the root and the views of one of two layouts, and the constructor used decides which
 * fields get set. The fields are typed Object, so readers cast them, and they are not final, so
 * they can be set later.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

/**
 * Root and views of the tip detail screen (second to fifth: banner, cover, content, title) or of
 * the sync settings sheet (imageView, switchView, textView). Each constructor fills its own
 * fields; kind names the layout and is not kept.
 */
public final class AppRepository {
    public final View root;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object imageView;
    public Object switchView;
    public Object textView;

    /**
     * The view fields of the other layout stay null.
     */
    public AppRepository(View root, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * This constructor takes five parameters against six for the first one, which is how a call
     * picks the layout; second to fifth stay null.
     */
    public AppRepository(View root, Object imageView, Object switchView, Object textView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.switchView = switchView;
        this.textView = textView;
    }
}
