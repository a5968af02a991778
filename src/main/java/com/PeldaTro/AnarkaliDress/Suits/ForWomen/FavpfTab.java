/*
 * Hosts one pager page of images. onCreateView inflates the layout, and onViewCreated finds its
 * ViewPager and sets an adapter whose only page is FragmentFavpf.newInstance, given a random-order
 * clause and a filter that leaves out GIF images.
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

public class FavpfTab extends Fragment {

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

        // A count of 1 means getItem is only called with position 0, and the child fragment
        // manager makes this fragment own the page.
        FavpfTab.ViewPagerAdapter viewPagerAdapter = new FavpfTab.ViewPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(viewPagerAdapter);
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int noOfItems;
        public ViewPagerAdapter(FragmentManager fm, int noItems) {
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noItems;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position gets the same two query strings.
            return FragmentFavpf.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
        }

        @Override
        public int getCount() {
            return noOfItems;
        }

        /**
         * Overrides PagerAdapter.getPageTitle, and every page is titled Images.
         */
        public CharSequence getPageTitle(int position) {
            return "Images";
        }
    }

}
