package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class FavlbTab extends Fragment {

    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onlinepbltab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager);
        // The pager always has exactly one page.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), 1));

    }

    /**
     * The one page of this tab. The online tabs (OnlinelbTab, OnlinepbTab, OnlinelfTab,
     * OnlinepfTab) subclass this tab and show their online list instead.
     */
    protected Fragment newPage(String condition, String filter) {
        return FragmentFavlb.newInstance(condition, filter);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        int noOfItems;

        public ViewPagerAdapter(FragmentManager fm, int noOfItems) {
            // With this behavior only the visible fragment reaches the resumed state; the others
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;

        }

        @Override
        public Fragment getItem(int i) {
            // i is not used, so every page gets the same two strings. They are passed to
            // newPage (FragmentFavlb.newInstance) unchanged.
            String condition = "ORDER BY RAND()";
            String filter = "g.image_extension != 'image/gif'";

            return newPage(condition, filter);

        }

        @Override
        public int getCount() {
            return noOfItems;
        }


        @Override
        public String getPageTitle(int position) {
            // Every page has the same title.
            return "Images";
        }

    }

}
