package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;

/**
 * The landscape frames tab of MainTab3: FavlbTab's one-page pager showing FragmentOnlinelf.
 */
public class OnlinelfTab extends FavlbTab {

    @Override
    protected Fragment newPage(String condition, String filter) {
        return FragmentOnlinelf.newInstance(condition, filter);
    }
}
