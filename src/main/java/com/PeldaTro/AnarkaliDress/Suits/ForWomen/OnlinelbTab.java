package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import androidx.fragment.app.Fragment;

/**
 * The landscape backgrounds tab of MainTab3: FavlbTab's one-page pager showing FragmentOnlinelb.
 */
public class OnlinelbTab extends FavlbTab {

    @Override
    protected Fragment newPage(String condition, String filter) {
        return FragmentOnlinelb.newInstance(condition, filter);
    }
}
