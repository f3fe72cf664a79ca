/*
 * Adds three release names that all end in VideoView.stopPlayback.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for the exercise videos. release, releasePlayer and releaseVideo all stop playback
 * and free the media player.
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void release() {
        // stopPlayback stops the video and releases the MediaPlayer, so the view needs a video set
        // again before it can play.
        stopPlayback();
    }

    public void releasePlayer() {
        release();
    }

    public void releaseVideo() {
        release();
    }
}
