package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite.DBHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the bundled (MainTab2) and online (MainTab3) backgrounds and frames as two
 * tabs, buttons to the suits (offSuitActivity) and the echo editor (Echo), the favourites star
 * (fav) and the user's photo (photoView, shown while Const.old_bitmap exists). Back asks to leave
 * in a dialog that lists the promotions of assets/promotions.json.
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity instance;
    public static LikeButton fav;
    public static ImageView photoView;
    private DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first: restored fragments may read instance.
        instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new DBHelper(this);
        fav = findViewById(R.id.button_wall_fav);
        photoView = findViewById(R.id.mainlayout);

        CustomTabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        MainTab2.MenuViewPagerAdapter adapter = new MainTab2.MenuViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MainTab2(), "Offline");
        adapter.addFrag(new MainTab3(), "Online");
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // A tap toggles the star; either way it opens Favorite, and onResume shows the stored state.
        fav.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                startActivity(new Intent(MainActivity.this, Favorite.class));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                startActivity(new Intent(MainActivity.this, Favorite.class));
            }
        });
        findViewById(R.id.suits).setOnClickListener(v -> startActivity(new Intent(this, offSuitActivity.class)));
        findViewById(R.id.mirror).setOnClickListener(v -> startActivity(new Intent(this, Echo.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        fav.setLiked(dbHelper.hasFavorites());
        if (Const.old_bitmap != null) {
            photoView.setImageBitmap(Const.old_bitmap);
            photoView.setVisibility(View.VISIBLE);
        } else {
            photoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appclose);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new promoAdapter(this, loadPromotions()));
        // Leaving also closes SplashActivity, which waits beneath this screen.
        dialog.findViewById(R.id.button1).setOnClickListener(v -> {
            dialog.dismiss();
            finishAffinity();
        });
        dialog.findViewById(R.id.button2).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private List<Moviea> loadPromotions() {
        try (Reader reader = new InputStreamReader(getAssets().open("promotions.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<Moviea>>() {
            }.getType());
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
