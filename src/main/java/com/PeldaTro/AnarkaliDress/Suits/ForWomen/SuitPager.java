/*
 * Feeds a view pager its bundled suit tabs. Position 0 gets a SuitTab over suits 1 to 20, and any
 * other position gets one over 21 to 40. getCount reports whatever tab count the caller passed.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * offSuitActivity's two bundled suit tabs: suit01 to suit20, then suit21 to suit40.
 */
public class SuitPager extends FragmentStatePagerAdapter {

    private final int tabCount;

    public SuitPager(FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return SuitTab.newInstance(1, 20);
        }
        return SuitTab.newInstance(21, 40);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
