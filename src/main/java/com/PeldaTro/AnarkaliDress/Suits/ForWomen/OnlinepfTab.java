package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;

/**
 * The portrait frames tab of MainTab3: FavlbTab's one-page pager showing FragmentOnlinepf.
 */
public class OnlinepfTab extends FavlbTab {

    @Override
    protected Fragment newPage(String condition, String filter) {
        return FragmentOnlinepf.newInstance(condition, filter);
    }
}
