/*
 * Supplies the MagicIndicator tab strip for DiscoverFragment: one ScaleTitleView per entry in the
 * fragment's tabTitles, plus a short rounded white line under the selected tab. It reads
 * tabTitles, hostActivity and viewPager directly from the fragment, so those must be set before
 * the navigator requests views. Tapping a title moves the pager to that index.
 */
package app.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.widget.ScaleTitleView;
import common.util.ChannelUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import support.IndicatorUtils;

public class DiscoverTabAdapter extends CommonNavigatorAdapter {

  public final DiscoverFragment fragment;

  public DiscoverTabAdapter(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    return fragment.tabTitles.size();
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    ScaleTitleView titleView = new ScaleTitleView(context);
    titleView.setText(fragment.tabTitles.get(index));
    titleView.setTextSize(27.f);
    titleView.setMinScale(0.55f);
    // Each title takes a fixed share of the screen width, for example 1080px / 4.5 = 240px; the
    // int cast truncates any fraction.
    titleView.setWidth((int) (ChannelUtils.getScreenWidth(fragment.hostActivity) / 4.5));
    titleView.setNormalColor(Color.parseColor("#7FFFFFFF"));
    titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
    titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // index is captured per title, so each click selects its own page in the shared pager.
        fragment.viewPager.setCurrentItem(index);
      }
    });
    return titleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // MODE_EXACTLY draws the line at the 10dp lineWidth whatever the title width; with a 6dp
    // height, the 3dp radius fully rounds both ends.
    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
    indicator.setLineHeight(IndicatorUtils.dip2px(context,6));
    indicator.setLineWidth(IndicatorUtils.dip2px(context,10));
    indicator.setRoundRadius(IndicatorUtils.dip2px(context,3));
    // Separate interpolators move the line's start and end edges at different rates while it
    // slides between tabs.
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
    indicator.setColors(Color.parseColor("#FFFFFF"));
    return indicator;
  }
}
