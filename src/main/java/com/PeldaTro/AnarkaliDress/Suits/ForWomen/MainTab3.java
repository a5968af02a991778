/*
 * Shows a custom tab strip above a ViewPager with four fragment pages for the online background
 * and frame lists. onCreateView inflates the layout, then onViewCreated adds the four titles,
 * creates one fragment per title index in the same order, sets the adapter on the pager and binds
 * the tab strip to it.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTab3 extends Fragment {
    private Pager1 adapter;
    private CustomTabLayout tabLayout;
    ArrayList<String> Names = new ArrayList<>();
    private ViewPager viewPager;

    public MainTab3() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.maintab3, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);

        // Names is a field, so each onViewCreated appends again; after a view recreation it holds
        // eight titles, yet only indices 0 to 3 create a page.
        Names.add("Landscape Bg`s");
        Names.add("Portrait Bg`s");
        Names.add("Landscape Frames");
        Names.add("Portrait Frames");

        final MenuViewPagerAdapter adapter = new MenuViewPagerAdapter(getChildFragmentManager());
        // Fragment and title are added together, since the adapter reads both by the same position
        // from two parallel lists.
        for (int i = 0; i < Names.size(); i++) {
            if (i == 0) {
                adapter.addFrag(new OnlinelbTab(), Names.get(i));
            }


            if (i == 1) {
                adapter.addFrag(new OnlinepbTab(), Names.get(i));
            }
            if (i == 2) {
                adapter.addFrag(new OnlinelfTab(), Names.get(i));
            }
            if (i == 3) {
                adapter.addFrag(new OnlinepfTab(), Names.get(i));
            }

        }

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (Names != null){
            // With four titles the limit is 4, which keeps all pages in memory and overrides the
            // limit of 2 set above.
            viewPager.setOffscreenPageLimit(Names.size());
        }
        // Posting delays the binding to a later main-thread pass, after the pager already has its
        // adapter.
        tabLayout.post(() -> tabLayout.setViewPager(viewPager));
    }

    /**
     * Returns stored fragment instances and titles by position; an index past the list size
     * throws. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
     */
    public static class MenuViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> strings = new ArrayList();

        public MenuViewPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public int getCount() {
            return fragments.size();
        }

        public void addFrag(Fragment fragment, String title) {
            this.fragments.add(fragment);
            strings.add(title);
        }

        @Nullable
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }


    }}
