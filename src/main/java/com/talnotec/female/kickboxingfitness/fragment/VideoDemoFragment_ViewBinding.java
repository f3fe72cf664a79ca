/*
 * Binds VideoDemoFragment's mVideoView to the CustomVideoView with id video_view_dialog;
 * findRequiredView throws if the given tree lacks that id.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

public class VideoDemoFragment_ViewBinding implements Unbinder {
    public VideoDemoFragment_ViewBinding(VideoDemoFragment fragment, View view) {
        fragment.mVideoView = Utils.castView(Utils.findRequiredView(view, R.id.video_view_dialog, "field 'mVideoView'"), R.id.video_view_dialog, "field 'mVideoView'", CustomVideoView.class);
    }

    @Override
    public void unbind() {
    }
}
