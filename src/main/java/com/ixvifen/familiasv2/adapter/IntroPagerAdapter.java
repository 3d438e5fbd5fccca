/*
 * Supplies the tour's pages to a ViewPager, creating each page as
 * IntroPageFragment.newInstance(position). The page count comes from IntroPageFragment.PAGES.
 */
package com.ixvifen.familiasv2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvifen.familiasv2.fragment.intro.IntroPageFragment;

/**
 * The three pages of the app tour (IntroActivity).
 */
public class IntroPagerAdapter extends FragmentPagerAdapter {

    public IntroPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is resumed; the others are kept at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when it holds no fragment for that position,
        // so this creates a new fragment each time it is called.
        return IntroPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return IntroPageFragment.PAGES;
    }
}
