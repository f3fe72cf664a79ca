/*
 * Holds a dialog's root and five views in final Object fields, so readers cast each one. inflate
 * is the only path here that checks its views exist.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotec.female.kickboxingfitness.R;

/**
 * Root and five views of a dialog layout. For the exercise info content the five are button,
 * tabs, description, name and pager; inflate binds the video player dialog, whose first is its
 * root, then two close buttons, the speed picker and the video view.
 */
public final class DialogBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DialogBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Inflates the video player dialog without a parent. A missing view fails here with its
     * resource name.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root are not applied, since they need a
        // parent to build layout params.
        View root = inflater.inflate(R.layout.dialog_video_player, null, false);
        // The root is passed as first as well, so first and root are the same object.
        return new DialogBinding(root, root, required(root, R.id.btn_close), required(root, R.id.btn_ok),
                required(root, R.id.speed_picker), required(root, R.id.videoView));
    }

    /**
     * Unlike a bare findViewById, this fails at inflate time, naming the resource of the missing
     * view.
     */
    private static View required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
