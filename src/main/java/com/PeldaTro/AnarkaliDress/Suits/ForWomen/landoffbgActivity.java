/*
 * Shows a background picker with two tabs: an offline staggered grid of bundled drawables and an
 * online tab whose single ViewPager page comes from onlinePage(). onCreate fills items, builds the
 * adapter over them, and only then attaches it and its click handler through offlinebg_views(). A
 * pick counts up Const.Adcount; on the first pick and on every Const.Adcountdisplay-th one, a
 * loading dialog waits 700 ms and shows the preloaded interstitial if there is one, otherwise the
 * background is applied at once. addBgItem decodes the drawable into Const.background_view,
 * showBackground pushes it into landView's static views, and the activity finishes; subclasses
 * change searchName() and onlinePage().
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

public class landoffbgActivity extends AppCompatActivity {

    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    String ADMOB_AD_UNIT_ID;
    private String TAG;
    private String interstiaid;
    private Bitmap mBlurredBackground;
    private Button morebgs;
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;
    private LinearLayout showmore;
    String id = "";
    private final String placementId = "Interstitialvideo";
    private final String reward = "rewardedVideo";

    private InterstitialAd mInterstitialAd;

    private RecyclerView m_Recycler6;
    private RecyclerView m_Recycler7;
    private RecyclerView recyclerView;
    private RecyclerView m_Recycler1;
    private RecyclerView m_Recycler2;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    private int mainonlineid;
    private int mainCategoryId;
    private List<Movie> movies;
    String mainbgOFfCatId;
    private String mainbgOFfCatname;
    private int mainstickerCatId;
    private int mainBgId;
    /**
     * Static, so code outside this instance can reach the button; onDestroy drops the reference
     * only while it still points at this screen's view.
     */
    public static FloatingActionButton searchbtn;

    private int mainstickerId;

    /**
     * Adapter for the offline grid over items; it is created in onCreate after loadbgs() and
     * attached in offlinebg_views().
     */
    private innerlandbgs_ofline_applovin bg_ofline;
    private innerlandbgs_ofline_applovin bg_ofline1;
    private innerlandbgs_ofline_applovin bg_ofline2;
    private List<Object> movies04;
    private newMovie item;

    private LinearLayout imgBack;
    public static List nativeadss;
    private List<Object> movies05;
    private TextView txtTitle;

    private List<Object> items;

    public static int nativadistrue;
    AlertDialog.Builder builder;
    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
    /**
     * The 20 bundled backgrounds, shown in this order; loadbgs() makes one grid item per entry, so
     * adding an id here adds a tile.
     */
    int[] drawableIds = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105, R.drawable.walls106, R.drawable.walls107, R.drawable.walls108, R.drawable.walls109, R.drawable.walls110, R.drawable.walls111, R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115,
            R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119, R.drawable.walls120};

    AppUtility appUtility;
    private LinearLayout onl;
    private LinearLayout offl;
    private TextView ontext;
    private TextView oftext;
    private View v1;
    private View v2;
    private final String FALLBACK_USER_ID = "";
    /**
     * Final reference to this activity, used by the anonymous listeners and handed to the offline
     * adapter.
     */
    final Context context = this;
    private GifImageView gifimg;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature must run before setContentView, or the framework throws; the secure
        // flag blocks screenshots and the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.land_bgphoto1);
        // Loading starts before the grid is built, so an ad may be ready by the first pick; until
        // the callback arrives mInterstitialAd stays null.
        initInterstitialAd();
        movies04 = new ArrayList<>();
        movies05 = new ArrayList<>();
        items = new ArrayList<>();
        // Missing int extras default to 0 and a missing name gives null; mainstickerCatId and
        // mainBgId read the same "bgcatId" key, so they always hold the same value.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        searchbtn = findViewById(R.id.searchbtn);
        gifimg = findViewById(R.id.gifimg);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.onrecycler_view1);
        offl = findViewById(R.id.off);
        onl = findViewById(R.id.on);
        oftext = findViewById(R.id.offtext);
        ontext = findViewById(R.id.montext);
        v1 = findViewById(R.id.view1);
        v2 = findViewById(R.id.view2);
        // The screen opens on the offline tab: its underline and main2 text colour match what the
        // offline tab's click handler sets.
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.GONE);
        oftext.setTextColor(getResources().getColor(R.color.main2));
        ontext.setTextColor(getResources().getColor(R.color.black));
        viewPager = findViewById(R.id.view_pager);
        recyclerView.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        // Two columns scrolling vertically, whatever the screen width.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        imgBack = findViewById(R.id.imgBack);
        initComponent();
        // Computed from the screen width; the grid above keeps its fixed two columns.
        mNoOfColumns =  Utility.calculateNoOfColumns(getApplicationContext());
        loadbgs();
        // Created after loadbgs() so the adapter is handed an already filled items.
        bg_ofline = new innerlandbgs_ofline_applovin(context, recyclerView, items);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        bg_ofline.setOnLoadMoreListener(new innerlandbgs_ofline_applovin.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int current_page) {
            }
        });

        // Search is opened with the name from searchName(), and this screen finishes, so Back from
        // Search does not return here.
        searchbtn.setOnClickListener(new View.OnClickListener(){


            @Override
            public void onClick(View v) {

                Intent i=new Intent(landoffbgActivity.this, Search.class);
                i.putExtra("Name", searchName());
                startActivity(i);
                finish();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh only rebinds the existing items and stops the spinner at once; the
                // GIF stays up for 6000 ms and the search button stays hidden until then.
                gifimg.setVisibility(View.VISIBLE);
                searchbtn.setVisibility(View.GONE);
                bg_ofline.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifimg.setVisibility(View.GONE);
                        // The adapter shows the button only on a scroll; a list whose end is on
                        // screen gets no scroll, so the button comes back here.
                        if (!recyclerView.canScrollVertically(1)) {
                            findViewById(R.id.searchbtn).setVisibility(View.VISIBLE);
                        }
                    }
                }, 6000);
            }
        });


        // Switches to the offline grid; Const.inclick records the active tab, 0 for offline and 1
        // for online.
        offl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                oftext.setTextColor(getResources().getColor(R.color.main2));
                ontext.setTextColor(getResources().getColor(R.color.black));
                recyclerView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                Const.inclick = 0;
            }
        });

        // Switches to the online pager and sets Const.inclick to 1.
        onl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ontext.setTextColor(getResources().getColor(R.color.main2));
                oftext.setTextColor(getResources().getColor(R.color.black));
                recyclerView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                Const.inclick = 1;
            }
        });

        // A pager with one page, built by onlinePage().
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), 1));
        // freeMemory() only asks for garbage collection, and deleteCache() empties the app's cache
        // directory on every opening of this screen.
        freeMemory();
        deleteCache(this);
        // Must follow the construction of bg_ofline, since it attaches that adapter and sets its
        // click listener.
        offlinebg_views();
        movies = new ArrayList<Movie>();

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

    /**
     * Asynchronous load of the R.string.inter_id1 unit; the callback stores the ad, or null on
     * failure. It is called again after each show, failure or missing ad, so a later pick can find
     * a fresh one.
     */
    private void initInterstitialAd() {

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.inter_id1), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves no ad; the next ad pick then applies the
                            // background without one and starts a new load.
                            mInterstitialAd = null;
                        }
                    });


    }

    /**
     * Wires the title and the back control; Back finishes without applying any background.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * The getters below return these live lists themselves, not copies.
     */
    private final List<Object> mRecyclerViewItems = new ArrayList<>();
    private final List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    /**
     * Delay between showing the loading dialog and trying the ad; the countdown ticks every 50 ms
     * but onTick does nothing.
     */
    private final long timerMilliseconds1 = 700L;
    public static Dialog addialog1;
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }
    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }
    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }
    private CountDownTimer countDownTimer;
    private AdRequest adRequest;
    private final int first = 0;
    private final int second = 1;
    private final int third = 1;
    int mNoOfColumns;

    /**
     * A list that already holds at least 20 entries is cleared first, so a second call still gives
     * 20 items; with fewer entries the 20 new ones are appended after them. Each item gets its
     * index and the drawable id in both id slots.
     */
    private void loadbgs() {
        if (items.size() >= drawableIds.length) items.clear();
        for (int k = 0; k < drawableIds.length; k++) {
            Log.d("contdada "+k, "k:asasas " + drawableIds[k]);
            item = new newMovie(k,"Bgs", drawableIds[k], drawableIds[k]);
            items.add(item);

        }
    }

    /**
     * Attaches the offline adapter and then its click handling.
     */
    public void offlinebg_views() {
        recyclerView.setAdapter(bg_ofline);
        initEvent();

    }

    private String APP_KEY;
    private final boolean moreimgs1click = false;
    private final boolean moreimgs2click = false;
    private final boolean moreimgsclick = false;
    private void initEvent() {


        bg_ofline.setOnItemClickListener(new innerlandbgs_ofline_applovin.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int resId, int id) {

                // Const.Adcount is a static counter, so picks keep counting for as long as the
                // class stays loaded. With Const.Adcountdisplay at 3, picks 1, 3, 6, 9 take the ad
                // path and the others apply directly.
                Const.Adcount++;
                if (Const.Adcount == 1 || (Const.Adcount % Const.Adcountdisplay == 0)){

                    // The dialog covers the wait and cannot be closed by a touch outside it.
                    final Dialog addialog = new Dialog(landoffbgActivity.this);
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);
                    // Only one countdown runs at a time; a new pick on the ad path replaces one
                    // still pending.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        @Override
                        public void onFinish() {
                            // The callback set right after show() decides when the background is
                            // applied: after the ad is dismissed or fails to show.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(landoffbgActivity.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // On a failed show the reference is dropped, the pick is
                                        // still applied and a new ad is requested.
                                        mInterstitialAd = null;
                                        addBgItem(resId);
                                        addialog.cancel();
                                        initInterstitialAd();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The background is applied only after the user closes the
                                        // ad, or once it has failed to show.
                                        addBgItem(resId);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // An interstitial is shown only once, so the reference is
                                        // cleared and the next one is requested while this one is
                                        // still on screen.
                                        mInterstitialAd = null;
                                        initInterstitialAd();

                                    }
                                });


                            } else {
                                // No ad loaded: after the 700 ms wait the background is applied
                                // and a load is started for a later pick.
                                addBgItem(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                    };
                    countDownTimer.start();

                    addialog.show();

                }else {
                    // Picks between ad slots apply the background with no dialog or delay.
                    addBgItem(resId);

                }
            }
        });



    }


    /**
     * resId must be a drawable resource id. The decoded bitmap goes to Const.background_view and
     * landView's static views, and this activity finishes.
     */
    protected void addBgItem(int resId) {
        Const.background_view = BitmapFactory.decodeResource(this.getResources(), resId);
        Matrix matrix = new Matrix();
        // The identity matrix over the full bitmap keeps its size and orientation unchanged.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
        showBackground();
        finish();
    }

    /**
     * Puts Const.background_view in landView; an online pick (FragmentOnlinelb) goes the same way.
     */
    static void showBackground() {
        // The background resource is set to none1 before the bitmap goes in; then colorclick is
        // reset to false and the flip and blur controls are enabled at full opacity.
        landView.mBackground.setBackgroundResource(R.drawable.none1);
        landView.mBackground.setImageBitmap(Const.background_view);
        landView.colorclick = false;
        landView.flip.setEnabled(true);
        landView.flip.setAlpha((float) 1.0);
        landView.bgblur.setEnabled(true);
        landView.bgblur.setAlpha((float) 1.0);
    }

    /**
     * The category Search opens with; landframeActivity names its own.
     */
    protected String searchName() {
        return "Landscape Bg";
    }

    /**
     * The online tab's page; landframeActivity shows the landscape frames instead.
     */
    protected Fragment onlinePage() {
        // Arguments passed to the online page: random ordering, and a filter on image_extension
        // that leaves out entries of type image/gif.
        return FragmentOnlinelb.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
    }

    public static  class Utility
    {
        public static int calculateNoOfColumns(Context context)
        {
            // Width in dp divided by 100, truncated: 1080 px at density 2.75 is about 392.7 dp,
            // giving 3 columns; a screen under 100 dp wide gives 0.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100; // The smaller it is the more columns can be displayed.
            int columnCount = (int)(dpWidth / scalingFactor);
            return columnCount;
        }
    }
    public void deleteCache(Context context) {
        // Exceptions are swallowed, so a cache that cannot be cleared does not stop onCreate.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {}
    }

    /**
     * Deletes depth-first, since File.delete removes only an empty directory; the first failed
     * child stops the walk and returns false, leaving the rest in place. A null path, or one that
     * is neither file nor directory, returns false.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        // The longer side becomes newSize and the shorter one keeps the aspect ratio, truncated:
        // 2000x1000 with newSize 500 gives ratio 2, so 500x250; 1000x2000 gives 250x500; a square
        // goes to the else branch and becomes 500x500.
        float ratio = (float) bm.getWidth() / bm.getHeight();

        int targetWidth;
        int targetHeight;

        if (ratio > 1) {
            targetWidth = newSize;
            targetHeight = (int) (newSize / ratio);
        } else {
            targetHeight = newSize;
            targetWidth = (int) (newSize * ratio);
        }

        bm = Bitmap.createScaledBitmap(bm, targetWidth, targetHeight, true);
        return bm;
    }

    /**
     * Only asks the runtime to finalize and collect; the VM may do either later or not at all.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * Assigned in onCreate before any tab handler uses it.
     */
    public ViewPager viewPager;
    //adapter to show fragments in view pager
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        //number of items
        int noOfItems;

        public ViewPagerAdapter(FragmentManager fm, int noOfItems) {
            // Only the page on screen is moved to the resumed state; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.noOfItems = noOfItems;
        }
        @Override
        public Fragment getItem(int position) {
            // Every position gets a new fragment from onlinePage(); with the count of 1 set in
            // onCreate only position 0 is asked for.
            return onlinePage();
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

    public static class InternetConnection {
       public static boolean checkConnection(Context context) {

            // Returns false when there is no active network, and true only when the active one is
            // Wi-Fi or mobile; other network types give false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork == null) {
                return false;
            }
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                return true;
            }  else  if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                return true;
            } else {
                return false;
            }
        }
    }


}
