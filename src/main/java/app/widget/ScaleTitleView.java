/*
 * Pager title that scales linearly between minScale and 1 as the pager reports how far its page
 * has entered or left.
 */
package app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A pager title at full size while its page shows, shrinking to minScale as the page leaves.
 */
public class ScaleTitleView extends SimplePagerTitleView {

    /**
     * Smallest scale, reached when the page has fully left.
     */
    public float minScale = 0.75f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With minScale 0.75 and enterPercent 0.5, the scale is 0.75 + 0.25 × 0.5 = 0.875.
        setScale(minScale + (1f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirrors onEnter. leavePercent 0 keeps 1, leavePercent 1 gives minScale, and 0.5 gives
        // 0.875.
        setScale(1f + (minScale - 1f) * leavePercent);
    }

    public void setScale(float scale) {
        // X and Y are scaled together so the text keeps its proportions.
        setScaleX(scale);
        setScaleY(scale);
    }
}
