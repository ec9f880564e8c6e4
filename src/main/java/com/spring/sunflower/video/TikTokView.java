package com.spring.sunflower.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer over a playing video in the feed. */
public class TikTokView extends FrameLayout {
    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
