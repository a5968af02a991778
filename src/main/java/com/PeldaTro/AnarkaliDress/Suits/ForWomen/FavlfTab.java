/*
 * Shows one page of images inside a pager. onCreateView inflates the layout, then onViewCreated
 * looks up its ViewPager and attaches the nested adapter, which builds that page with
 * FragmentFavlf.newInstance and two fixed query strings. The pager must exist before the adapter
 * is set, which is why the lookup waits for onViewCreated.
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

public class FavlfTab extends Fragment {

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

        // The child fragment manager ties the page fragment to this fragment's lifecycle, and a
        // count of 1 means getItem is only asked for position 0.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), 1);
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
            // Position is ignored, so any page would get the same random-order, non-GIF query.
            return FragmentFavlf.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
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
