/*
 * Builds the home pager from two fragments together with their titles, icons and tab colours, then
 * links the tab bar to it. The lists and arrays are matched by position, so index 0 is Discover
 * and index 1 is Me in each of them. Text colours and icons are read back from the adapter's
 * tabColors and tabIcons only after setupWithViewPager has created the tabs.
 */
package com.spring.sunflower;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.juzi.nn.R;

import java.util.Arrays;
import java.util.List;

import app.base.BaseCoreActivity;
import app.ui.adapter.MainPagerAdapter;
import app.ui.home.DiscoverFragment;
import app.ui.home.MeFragment;

/**
 * The home screen: the Discover and Me tabs in a pager, with a tab bar of their titles and icons.
 */
public class MainActivity extends BaseCoreActivity {

    public MainPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Order here fixes the page order, and it must match titles and the icon array.
        List<Fragment> fragments = Arrays.asList(new DiscoverFragment(), new MeFragment());
        List<String> titles = Arrays.asList(getString(R.string.discover), getString(R.string.title_me));
        // tabColors: the unselected, then the selected tab's colour.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this, fragments, titles,
                new int[]{R.drawable.ic_tab_discover, R.drawable.ic_tab_me},
                new int[]{ContextCompat.getColor(this, R.color.gray_4), ContextCompat.getColor(this, R.color.colorPrimary)});
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabLayout);
        // Must run before the icon loop, since it creates the tabs that getTabAt returns.
        tabLayout.setupWithViewPager(viewPager);
        // The first argument is the normal text colour and the second is the selected colour.
        tabLayout.setTabTextColors(pagerAdapter.tabColors[0], pagerAdapter.tabColors[1]);
        // Runs up to the adapter's page count, so tabIcons needs at least that many entries or
        // indexing goes out of range.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setIcon(pagerAdapter.tabIcons[i]);
        }
    }
}
