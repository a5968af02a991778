/*
 * Builds Favorite's tab fragments on demand; the caller's tabCount decides how many positions
 * exist, and each position maps to one favourites tab.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Favorite's pages, in its tab order: landscape backgrounds, portrait backgrounds, landscape
 * frames, portrait frames.
 */
public class Pager2 extends FragmentStatePagerAdapter {

    int tabCount;

    public Pager2(FragmentManager fm, int tabCount) {
        // Only the visible page reaches RESUMED; the neighbouring pages stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FavlbTab();
            case 1:
                return new FavpbTab();
            case 2:
                return new FavlfTab();
            // Every position from 3 up falls here, so a tabCount above 4 repeats the
            // portrait-frames tab.
            default:
                return new FavpfTab();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
