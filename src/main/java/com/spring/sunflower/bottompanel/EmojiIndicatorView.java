/*
 * A LinearLayout that, when inflated from XML, converts a 6 dp spacing and a 15 dp size to pixels
 * once and keeps both in public fields.
 */
package com.spring.sunflower.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import common.util.ChannelUtils;

public class EmojiIndicatorView extends LinearLayout {

    public Context context;

    /**
     * These dp values are read only in the constructor, so changing them later leaves spacing and
     * size unchanged.
     */
    public int spacingDp = 6;
    public int sizeDp = 15;

    public int spacing;
    public int size;

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        spacing = ChannelUtils.dpToPx(context, spacingDp);
        size = ChannelUtils.dpToPx(context, sizeDp);
    }

}
