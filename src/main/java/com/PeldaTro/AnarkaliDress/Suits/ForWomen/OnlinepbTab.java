package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;

/**
 * The portrait backgrounds tab of MainTab3: FavlbTab's one-page pager showing FragmentOnlinepb.
 */
public class OnlinepbTab extends FavlbTab {

    @Override
    protected Fragment newPage(String condition, String filter) {
        return FragmentOnlinepb.newInstance(condition, filter);
    }
}
