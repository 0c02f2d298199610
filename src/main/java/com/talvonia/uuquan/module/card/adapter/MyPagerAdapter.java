/*
 * Serves a fixed list of fragments to a ViewPager, with each page's title taken by the same index
 * from a separate list. The page count comes only from the fragment list, so the titles need at
 * least as many entries or getPageTitle throws for the later pages.
 */
package com.talvonia.uuquan.module.card.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;
    private ArrayList<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> mFragments) {
        super(fm);
        // Arrays.asList gives a fixed-size list backed by the caller's array.
        this.mTitles = Arrays.asList(titles);
        this.mFragments=mFragments;
    }

    public MyPagerAdapter(FragmentManager fm,List<String> titles, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments=mFragments;
    }



    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
