/*
 * Supplies a view pager with fragments and page titles taken from two parallel lists, both indexed
 * by page position. The constructor also keeps the context and the tab icon and color arrays in
 * public fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public List<Fragment> fragments;

    public List<String> titles;
    public TextView titleView;
    public int[] tabColors,tabIcons;
    public ImageView indicatorLeft,indicatorRight;

    public MainPagerAdapter(FragmentManager fm,
                                    Context context,
                                    List<Fragment> fragments,
                                    List<String> titles,
                                    int[] tabIcons,
                                    int[] tabColors
    ) {
        // Uses the single-argument FragmentPagerAdapter constructor, so no explicit lifecycle
        // behavior flag is passed.
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.tabIcons=tabIcons;
        this.tabColors=tabColors;
    }

    // 返回指定位置的 Fragment
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException if fragments is shorter than titles, because the page
        // count comes from titles.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles while getItem() indexes fragments, so fragments needs at
        // least as many entries as titles.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are returned as stored, so their order must match the fragment list page for
        // page.
        return titles.get(position);
    }
}
