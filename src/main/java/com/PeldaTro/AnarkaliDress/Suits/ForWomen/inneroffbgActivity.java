/*
 * Shows a picker of bundled background images in a two-column staggered grid, with a second tab
 * that holds a pager of online images. onCreate fills the entry list, wires the tab switch,
 * refresh, search and back controls, then attaches the grid adapter and its click handler. Picking
 * an image decodes it into the shared Const.background_view, pushes it into ColorsView's static
 * views and closes the screen. Some picks, chosen by the shared Const.Adcount, first show a short
 * loading dialog and, when one is loaded, an interstitial ad; the ad is reloaded after it shows,
 * fails to show, or is missing.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class inneroffbgActivity extends AppCompatActivity {
    private Button morebgs;
    private RecyclerView m_Recycler2, m_Recycler1;
    private RecyclerView recyclerView,m_Recycler6,m_Recycler7;
    private newMovie item;
    private innerbgs_ofline_applovin2 bg_ofline;
    private View v1, v2;
    private TextView ontext, oftext;
    private LinearLayout onl, offl;
    public static int nativadistrue;
    private final boolean moreimgs1click = false;
    private final boolean moreimgs2click = false;
    private final boolean moreimgsclick = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GifImageView gifimg;
    public static FloatingActionButton searchbtn;
    String id = "",ADMOB_AD_UNIT_ID;
    Button moreimgs,moreimgs1,moreimgs2;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    int mNoOfColumns;

    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};


    /**
     * Twenty drawables; loadbgs turns each into one grid entry in this order, so grid position i
     * maps to drawableIds[i].
     */
    int[] drawableIds = {

            R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64,
            R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68,
            R.drawable.walls69, R.drawable.walls70, R.drawable.walls71, R.drawable.walls72,
            R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76,
            R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80};




    private LinearLayout imgBack;
    private TextView txtTitle;
    AlertDialog.Builder builder;
    AppUtility appUtility;
    private int mainBgId, mainstickerId;
    private String mainbgOFfCatname;
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static List nativeadss;
    public static Dialog addialog1;
    final Context context = this;
    private RecyclerView online_Recycler;
    private final List<Object> mRecyclerViewItems = new ArrayList<>();
    private final List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private final int first = 0;
    private final int second = 1;
    private final int third = 1;
    private List<Movie> movies;
    private FrameLayout adds1;
    TextView textad;
    private List<Object> movies04;
    private List<Object> movies05;
    private List<Object> items;
    private int mainonlineid;
    public ViewPager viewPager;
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds between opening the loading dialog and trying the ad; its 50 ms ticks
     * do no work, so only the finish matters.
     */
    private final long timerMilliseconds1 = 700;
    private LinearLayout showmore;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;

    private String TAG;
    private final String FALLBACK_USER_ID = "";
    private final String placementId = "Interstitialvideo";
    private final String reward = "rewardedVideo";
    private String APP_KEY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // list, and FLAG_FULLSCREEN hides the status bar. requestWindowFeature has to run before
        // setContentView, or the framework throws.
        window.setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.my_bgphoto1);

        gifimg = findViewById(R.id.gifimg);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        movies04 = new ArrayList<>();
        movies05 = new ArrayList<>();
        items = new ArrayList<>();

        // Each getIntExtra here falls back to 0 when the extra is absent, and getStringExtra gives
        // null.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);

        // Clears the app's cache directory. It also starts the first ad load, which finishes
        // asynchronously and may still be pending when the first pick arrives.
        freeMemory();
        deleteCache(this);
        initInterstitialAd();

        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        searchbtn = findViewById(R.id.searchbtn);
        oftext = findViewById(R.id.offtext);
        ontext = findViewById(R.id.montext);
        offl = findViewById(R.id.off);
        onl = findViewById(R.id.on);
        v1 = findViewById(R.id.view1);
        v2 = findViewById(R.id.view2);
        // The offline tab starts selected: its underline shows and its label takes the textmenu
        // color, matching the offl click handler.
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);

        oftext.setTextColor(getResources().getColor(R.color.textmenu));
        ontext.setTextColor(getResources().getColor(R.color.black));

        viewPager = findViewById(R.id.view_pager);

        // Fills items before it is handed to the adapter further down.
        loadbgs();
        recyclerView = findViewById(R.id.onrecycler_view1);
        recyclerView.setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.GONE);
        // The grid is fixed at two vertical spans whatever the screen width.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        searchbtn.setOnClickListener(view -> {
            // Search is opened with the "Portrait Bg" name, and this screen finishes, so going
            // back from search does not return here.
            Intent intent1 = new Intent(inneroffbgActivity.this, Search.class);
            intent1.putExtra("Name", "Portrait Bg");
            startActivity(intent1);
            finish();
        });

        // The adapter receives the same items list that loadbgs has already filled, so clearing or
        // adding to items changes what the grid holds.
        bg_ofline = new innerbgs_ofline_applovin2(context, recyclerView, items);
        imgBack =  findViewById(R.id.imgBack);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        bg_ofline.setOnLoadMoreListener(onLoadMoreListener -> {

        });

        // Refresh only rebinds the existing list. The spinner stops at once, and the GIF is hidden
        // after 6 seconds. The search button is hidden meanwhile; the adapter shows it only on a
        // scroll, so a list whose end is on screen gets it back with the GIF's end.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                gifimg.setVisibility(View.VISIBLE);
                searchbtn.setVisibility(View.GONE);

                bg_ofline.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifimg.setVisibility(View.GONE);
                        if (!recyclerView.canScrollVertically(1)) {
                            findViewById(R.id.searchbtn).setVisibility(View.VISIBLE);
                        }
                    }
                }, 6000);
            }

        });

        // Const.inclick records the active tab: 0 for this grid, 1 for the online pager.
        offl.setOnClickListener(view -> {
            oftext.setTextColor(getResources().getColor(R.color.textmenu));
            ontext.setTextColor(getResources().getColor(R.color.black));
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            Const.inclick = 0;
        });

        onl.setOnClickListener(view -> {
            ontext.setTextColor(getResources().getColor(R.color.textmenu));
            oftext.setTextColor(getResources().getColor(R.color.black));
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            Const.inclick = 1;

        });

        // The pager is built with a count of 1, so it holds a single online page.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), 1));
        initComponent();
        // Column count is screen width in dp divided by 100; see Utility.calculateNoOfColumns for
        // a worked value.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        offlinebg_views();
        movies = new ArrayList<>();
    }

    /**
     * The static search button is cleared only while it is still this screen's, so a newer
     * screen's stays.
     */
    @Override
    protected void onDestroy() {
        if (searchbtn == findViewById(R.id.searchbtn)) {
            searchbtn = null;
        }
        super.onDestroy();
    }

    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();

        // A successful load stores the ad. A failed one leaves mInterstitialAd null, and the click
        // handler then applies the background straight after the loading dialog.
        InterstitialAd.load(this, getResources().getString(R.string.inter_id1),adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                });

    }



    void initComponent() {
        appUtility = new AppUtility(this);

        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(view -> finish());
    }

    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }
    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }

    private void loadbgs() {

        // Clearing once the list already holds a full set stops a repeated call from doubling the
        // grid; a partly filled list is appended to instead.
        if (items.size() >= drawableIds.length) {
            items.clear();

        }


        for (int i = 0; i < drawableIds.length; i++) {

            int assetId = drawableIds[i];
            Log.d("contdada " + i, "k:asasas " + assetId);

            // Each entry gets its index and the drawable id, passed twice.
            item = new newMovie(i, "Backgrounds", assetId, assetId);
            items.add(item);
        }

    }

    public void offlinebg_views() {

        System.out.println("mainBgId" + mainBgId);
        // The adapter must be attached and bg_ofline created before initEvent registers the click
        // listener on it.
        recyclerView.setAdapter(bg_ofline);


        initEvent();

    }

    // Handle Click Event of photo item
    private void initEvent() {
        bg_ofline.setOnItemClickListener((view, resourceId, position) -> {
            Const.Adcount++;
            // Const.Adcount is static, so it counts picks across screens. When
            // Const.Adcountdisplay is 4, picks 1, 4, 8 and 12 take the ad path and the others
            // apply at once. Const.Adcountdisplay must be nonzero, or the modulo throws.
            if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {
                final Dialog addialog = new Dialog(inneroffbgActivity.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be closed by tapping outside, so it stays up until one of the
                // ad outcomes cancels it.
                addialog.setCanceledOnTouchOutside(false);


                // Cancelling the earlier timer stops two quick qualifying picks from both firing
                // onFinish.
                if (countDownTimer != null)
                    countDownTimer.cancel();

                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {

                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(inneroffbgActivity.this);
                            // The callback is set just after show; its methods run later on the
                            // main thread, as the ad appears and when it closes.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The background is applied only once the ad is closed (or
                                    // has failed to show), because addBgItem finishes this
                                    // activity.
                                    addBgItem(resourceId);
                                    addialog.cancel();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // An interstitial object can be shown only once, so it is
                                    // dropped and a fresh load starts for the next qualifying
                                    // pick.
                                    mInterstitialAd = null;
                                    initInterstitialAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // If the ad cannot be shown, the pick is applied at once
                                    // rather than lost.
                                    mInterstitialAd = null;
                                    addBgItem(resourceId);
                                    addialog.cancel();
                                    initInterstitialAd();
                                }
                            });

                        } else {
                            // With no ad loaded, the background is applied after the 700 ms
                            // dialog, and another load is attempted.
                            addBgItem(resourceId);
                            addialog.cancel();
                            initInterstitialAd();
                        }

                    }
                };

                countDownTimer.start();
                addialog.show();

            } else {
                addBgItem(resourceId);
            }

        });

    }

    private void addBgItem(int resourceId) {

        // Decodes the full-size drawable at the resource's density, with no downscaling.
        Const.background_view = BitmapFactory.decodeResource(getResources(), resourceId);

        Matrix matrix = new Matrix();

        // An identity Matrix over the full bounds copies the image without rotating or scaling it.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(),
                Const.background_view.getHeight(), matrix, true);
        // showBackground writes into ColorsView's static views, so it runs before finish.
        showBackground();
        finish();
    }

    /**
     * Puts Const.background_view in ColorsView and turns its flip and blur back on; an online
     * pick (FragmentOnlinepb) goes the same way.
     */
    static void showBackground() {
        ColorsView.mBlurredBackground = null;
        ColorsView.mBackground.setBackgroundResource(R.drawable.none1);
        ColorsView.mBackground.setImageBitmap(Const.background_view);

        ColorsView.flip.setEnabled(true);
        ColorsView.flip.setAlpha(0.5f);

        ColorsView.bgblur.setEnabled(true);
        ColorsView.bgblur.setAlpha((float) 1);
        ColorsView.colorclick = false;
    }

    public void deleteCache(Context context) {
        // Any exception during deletion is swallowed, which can leave the cache partly deleted.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It stops and
     * returns false at the first child that cannot be deleted. A null or non-existent path returns
     * false. If dir.list() returns null, the resulting exception reaches deleteCache's catch.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. Example: 1200x800 with
     * maxSize 600 gives a ratio of 1.5, so the result is 600x400. A square image takes the else
     * branch and becomes maxSize by maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    public void freeMemory() {
        // These calls only ask the VM to finalize and collect; the VM is free to ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    public static class InternetConnection {

        /**
         * Returns true only when the active network is Wi-Fi or mobile. No active network, or any
         * other type such as Ethernet, gives false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when no network is active, which the null check
            // below handles.
            final android.net.NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            boolean connected = false;
            if (activeNetwork != null) {

                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    connected = true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    connected = true;
                }
            }
            return connected;
        }
    }

    public static class Utility {

        /**
         * Converts the pixel width to dp and gives one column per 100 dp, truncated. Example: 1080
         * px at density 3.0 is 360 dp, which gives 3 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int noOfItems;

        public ViewPagerAdapter(FragmentManager fm, int noOfItems) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state; the other pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }

        @Override
        public Fragment getItem(int position) {

            // Every position gets a new FragmentOnlinepb with the same two clauses, which read as
            // SQL: random ordering, and only rows whose image_extension is not image/gif.
            return FragmentOnlinepb.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");


        }

        @Override
        public int getCount() {
            return noOfItems;
        }


        @Override
        public String getPageTitle(int position) {

            return "Images";

        }

    }

}
