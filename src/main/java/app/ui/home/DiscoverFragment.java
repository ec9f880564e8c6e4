/*
 * Hosts a two-page pager holding a discover list and a nearby list under a MagicIndicator tab
 * strip. initView fills the title and fragment lists and hands this fragment to
 * DiscoverTabAdapter, which reads tabTitles and viewPager from it. It then binds the indicator to
 * the pager and attaches a FragmentTitleAdapter. The page-change callbacks just log positions. The
 * TabLayout callbacks restyle a tab's custom text view: dimmed at normal size when unselected,
 * white at 1.5x when selected.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.juzi.nn.R;
import com.spring.sunflower.widget.NoSmoothViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ui.adapter.FragmentTitleAdapter;
import app.util.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import support.IndicatorUtils;

public class DiscoverFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener, View.OnClickListener {

  public View statusView;
  public NoSmoothViewPager viewPager;
  public MagicIndicator magicIndicator;
  /**
   * Page titles for FragmentTitleAdapter, index-aligned with fragments, so entry 0 titles the
   * discover list and entry 1 the nearby list.
   */
  public List<String> pageTitles = new ArrayList();
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Titles drawn by DiscoverTabAdapter; its getCount is this list's size, so the tab strip shows
   * exactly as many tabs as entries here.
   */
  public List<String> tabTitles = new ArrayList<>();
  public FragmentTitleAdapter pagerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_discover;
  }

  @Override
  public void initView() {
    statusView = rootView.findViewById(R.id.view_status);
    StatusBarUtils.setPaddingWithStatusBar(hostActivity, statusView);
    viewPager = rootView.findViewById(R.id.viewpager);
    magicIndicator = rootView.findViewById(R.id.magicIndicator);
    // Each list is cleared before it is filled, so a second initView call still leaves two entries
    // instead of four.
    pageTitles.clear();
    pageTitles.add(getString(R.string.discover));
    pageTitles.add(getString(R.string.title_nearby));

    tabTitles.clear();
    tabTitles.add(getString(R.string.discover));
    tabTitles.add(getString(R.string.title_nearby));
    fragments.clear();
    fragments.add(new DiscoverListFragment());
    fragments.add(new NearbyListFragment());

    // tabTitles and viewPager are both set before the adapter is created, because
    // DiscoverTabAdapter reads them from this fragment when it builds titles and handles clicks.
    CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
    commonNavigator.setAdapter(new DiscoverTabAdapter(this));
    magicIndicator.setNavigator(commonNavigator);
    IndicatorUtils.bind(magicIndicator, viewPager);
    // Fragments and pageTitles share indices: page 0 is DiscoverListFragment and page 1 is
    // NearbyListFragment.
    pagerAdapter = new FragmentTitleAdapter(getChildFragmentManager(), getActivity(), fragments, pageTitles);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(0);
    viewPager.setOffscreenPageLimit(0);
    viewPager.addOnPageChangeListener(this);
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initItems() {

  }

  @Override
  public void initListeners() {

  }

  @Override
  public void loadData() {

  }

  // Tab lost its selection: dimmed text at normal size.
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Needs a custom view that contains tv_tab_text; scale 1 undoes the 1.5x applied in
    // onTabSelected.
    TextView text = tab.getCustomView().findViewById(R.id.tv_tab_text);
    text.setTextColor(ContextCompat.getColor(hostActivity, R.color.white_alpha_50));
    text.setScaleX(1.f);
    text.setScaleY(1.f);
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  // Tab became selected: white, enlarged text.
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    TextView text = tab.getCustomView().findViewById(R.id.tv_tab_text);
    text.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
    text.setScaleX(1.5f);
    text.setScaleY(1.5f);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {
    // Logs every scroll frame with the page index, the fraction toward the next page and the pixel
    // offset.
    log("position=" + position + ",positionOffset=" + positionOffset
        + ",positionOffsetPixels=" + positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    log("onPageSelected position=" + position);
  }

  @Override
  public void onStart() {
    super.onStart();
  }
}
