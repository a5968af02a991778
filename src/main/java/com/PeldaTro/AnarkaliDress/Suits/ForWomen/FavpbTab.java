/*
 * Inflates a layout holding a ViewPager and, once the view exists, fills that pager with a single
 * page created by FragmentFavpb.newInstance from a random-order clause and a condition excluding
 * GIF images.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class FavpbTab extends Fragment {

    private LinearLayout searchbtn;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.onlinepbltab, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager);

        // Using the child fragment manager keeps the page fragment owned by this fragment, and
        // with a count of 1 only position 0 is ever requested.
        FavpbTab.ViewPagerAdapter viewPagerAdapter = new FavpbTab.ViewPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(viewPagerAdapter);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int noOfItems;
        public ViewPagerAdapter(FragmentManager fm, int noItems) {
            // With this behaviour only the current page is resumed, while others stop at STARTED.
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noItems;
        }

        @Override
        public Fragment getItem(int position) {
            // Position is not used here.
            return FragmentFavpb.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
        }

        @Override
        public int getCount() {
            return noOfItems;
        }

        public CharSequence getPageTitle(int position) {
            return "Images";
        }
    }

}
