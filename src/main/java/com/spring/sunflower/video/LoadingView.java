package com.spring.sunflower.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinner shown over a video while it loads. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
