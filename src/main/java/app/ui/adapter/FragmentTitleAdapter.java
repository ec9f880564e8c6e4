package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentTitleAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm,
                                    Context context,
                                    List<Fragment> fragments,
                                    List<String> titles
    ) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // 返回指定位置的 Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles while getItem() indexes fragments, so fragments must have at
        // least as many entries.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
