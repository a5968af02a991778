/*
 * Hosts a custom tab strip over a ViewPager whose four pages are fragments, each titled by the
 * matching entry in Names. onCreateView inflates the layout; onViewCreated fills the titles,
 * builds the adapter with one fragment per title index, sets it on the pager and then binds the
 * tab strip to the pager.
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

public class MainTab2 extends Fragment {
    private Pager adapter;
    private CustomTabLayout tabLayout;
    ArrayList<String> Names = new ArrayList<>();
    private ViewPager viewPager;

    public MainTab2() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.maintab2, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);

        // Names is a field appended on each onViewCreated, so a recreated view leaves eight
        // entries, but only indices 0 to 3 add a page.
        Names.add("Landscape Bg`s");
        Names.add("Portrait Bg`s");
        Names.add("Landscape Frames");
        Names.add("Portrait Frames");

        final MenuViewPagerAdapter adapter = new MenuViewPagerAdapter(getChildFragmentManager());
        // Pages go in title order; the adapter keeps fragments and titles in parallel lists, so
        // index i of each must belong together.
        for (int i = 0; i < Names.size(); i++) {
            if (i == 0) {
                adapter.addFrag(new Tab2(), Names.get(i));
            }


            if (i == 1) {
                adapter.addFrag(new Tab1(), Names.get(i));
            }
            if (i == 2) {
                adapter.addFrag(new Tab4(), Names.get(i));
            }
            if (i == 3) {
                adapter.addFrag(new Tab3(), Names.get(i));
            }


        }

        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        if (Names != null){
            // A limit of four keeps every page alive beside the current one, replacing the earlier
            // value of 2.
            viewPager.setOffscreenPageLimit(Names.size());
        }
        // Binding is posted so it runs later on the main thread, after this method returns and the
        // adapter is set.
        tabLayout.post(() -> tabLayout.setViewPager(viewPager));
    }

    /**
     * Serves the pre-built fragment instances by position; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches resumed, the others stay
     * started.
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
