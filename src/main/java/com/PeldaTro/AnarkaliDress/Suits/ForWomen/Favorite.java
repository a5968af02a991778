/*
 * Activity listing favourites under four tabs. It loads a banner ad, wires the back button to
 * finish, builds the tabs, then backs them with a ViewPager whose Pager2 adapter is sized to the
 * tab count. Tabs and pages drive each other: selecting a tab moves the pager, and swiping to a
 * page selects the matching tab.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class Favorite extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    private AdRequest adRequest;
    TabLayout tabLayout;
    private ViewPager viewPager;
    private Pager2 adapter;
    private AdView adView;
    private LinearLayout back;
    private TextView txtTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        back = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("My Favorites");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("Landscape Bg`s"));
        tabLayout.addTab(tabLayout.newTab().setText("Portrait Bg`s"));
        tabLayout.addTab(tabLayout.newTab().setText("Landscape Frames"));
        tabLayout.addTab(tabLayout.newTab().setText("Portrait Frames"));


        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.textmenu));
        // The height is in pixels, so 8 looks thinner on denser screens.
        tabLayout.setSelectedTabIndicatorHeight(8);
        // The first colour is for unselected tab text and the second is for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.black),
                getResources().getColor(R.color.textmenu));
        // Tab 0 is selected before this activity becomes the listener, so onTabSelected never runs
        // while viewPager is still null.
        tabLayout.getTabAt(0).select();
        tabLayout.setOnTabSelectedListener(this);
        viewPager = findViewById(R.id.pager);
        viewPager.setVisibility(View.VISIBLE);
        // Passing getTabCount(), 4 here, keeps the page count equal to the number of tabs.
        adapter = new Pager2(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which sets the pager to the position it
                // is already on; ViewPager ignores that, so the two listeners don't loop.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
