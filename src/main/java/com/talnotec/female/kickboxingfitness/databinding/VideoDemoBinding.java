/*
 * Pairs the root of the exercise video page with its CustomVideoView, both supplied by the caller,
 * so the page reaches playback through one object.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;

import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

/**
 * Root and video view of the exercise video page.
 */
public final class VideoDemoBinding {
    public final View root;
    public final CustomVideoView videoView;

    public VideoDemoBinding(View root, CustomVideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }
}
