/*
 * Wires a MagicIndicator to a ViewPager by forwarding the pager's scroll and selection events, and
 * converts dp to pixels through ChannelUtils.
 */
package support;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import common.util.ChannelUtils;

public class IndicatorUtils {

    /** Makes the indicator follow the pager's scrolling and selection. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added alongside any others rather than replacing them. Scroll-state
        // changes are not forwarded to the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }

    public static int dip2px(Context context, float dp) {
        return ChannelUtils.dpToPx(context, dp);
    }
}
