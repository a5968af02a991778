/*
 * Shows ten bundled background images in a grid. When one is tapped, it is decoded into
 * Const.background_view and put on Echo.background with a new BgMultiTouchListener, and this
 * screen closes. onCreate sets up the window, reads intent extras, asks for garbage collection and
 * empties the cache directory, then finds the views and builds the list. loadbgs fills items, and
 * offlinebg_views wraps that same list in a bgs_ofline_applovin1 adapter and calls initEvent,
 * which routes clicks to addBgItem. The nested InternetConnection and Utility classes are
 * stateless helpers.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class echooffbgActivity extends AppCompatActivity {

    public static int NUMBER_OF_ADS = 3;
    public static List nativeadss;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static int nativadistrue;
    String ADMOB_AD_UNIT_ID;
    private final int first = 0;
    private final int second = 1;
    private final int third = 1;
    private final long timerMilliseconds1 = 700L;
    String[] FileNameStringsnm1 = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",};
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;
    private final boolean moreimgs1click = false;
    private final boolean moreimgs2click = false;
    private final List<Object> mRecyclerViewItems = new ArrayList<>();
    private final List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private final boolean moreimgsclick = false;
    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,};
    String id = "";
    final Context context = this;
    int mNoOfColumns;
    private LinearLayout imgBack;
    private Bitmap mBlurredBackground;
    private TextView txtTitle;
    private RecyclerView recyclerView;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    private bgs_ofline_applovin1 bg_ofline;
    AppUtility appUtility;
    private FrameLayout adds1;
    private List<Movie> movies;
    private List<Object> items;
    String mainbgOFfCatId;
    private String mainbgOFfCatname;
    private int mainCategoryId;
    private int mainonlineid;
    private int mainstickerId;
    private int mainstickerCatId;
    private int mainBgId;
    private CountDownTimer countDownTimer;
    private String APP_KEY;
    private String TAG;
    int[] drawableIds = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104,
            R.drawable.walls105, R.drawable.walls106, R.drawable.walls107, R.drawable.walls108, R.drawable.walls109,
            R.drawable.walls110};

    private newMovie item;
    private final String FALLBACK_USER_ID = "";
    private final String placementId = "Interstitialvideo";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The no-title feature is requested before setContentView, since window features can't be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE keeps this screen out of screenshots and shows it blank in the recent-apps
        // list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.land_bgphoto2);
        items = new ArrayList<>();
        // Each int extra falls back to 0 when the intent lacks it; a missing bgcatname leaves
        // mainbgOFfCatname null.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        freeMemory();
        // Empties the app cache directory every time this screen is created; failures are
        // swallowed inside deleteCache.
        deleteCache(this);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.online_Recycler = findViewById(R.id.recycler_view1);
        this.online_Recycler1 = findViewById(R.id.recycler_view2);
        this.online_Recycler2 = findViewById(R.id.recycler_view3);
        // INVISIBLE rather than GONE, so the three other lists still take up their layout space.
        this.online_Recycler.setVisibility(View.INVISIBLE);
        this.online_Recycler1.setVisibility(View.INVISIBLE);
        this.online_Recycler2.setVisibility(View.INVISIBLE);

        initComponent();
        txtTitle.setText("Backgrounds");


        // Depends only on screen width; calculateNoOfColumns shows the arithmetic.
        this.mNoOfColumns = Utility.calculateNoOfColumns(this.getApplicationContext());

        // loadbgs must fill items before offlinebg_views builds the adapter on that same list.
        loadbgs();
        offlinebg_views();
        // This replaces the GridLayoutManager set in offlinebg_views, so the grid finally shown is
        // a two-column staggered one.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        movies = new ArrayList<>();
    }

    void initComponent() {
        appUtility = new AppUtility(echooffbgActivity.this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);

        this.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                echooffbgActivity.this.finish();
            }
        });
    }

    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }

    private void loadbgs() {
        // Only a list that already holds at least ten entries is cleared. A shorter one is
        // appended to, so 4 existing entries become 14.
        if (items.size() >= drawableIds.length) {
            items.clear();

        }
        for (int i = 0; i < drawableIds.length; i++) {
            int k = drawableIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // Each entry gets its index as the first argument and the drawable id in both later
            // int slots.
            item = new newMovie(i, "stickers", k, k);
            items.add(item);
        }
    }

    public void offlinebg_views() {
        System.out.println("items" + items.size());
        // The adapter keeps the items list itself, so later changes to items are what the grid
        // reads.
        bg_ofline = new bgs_ofline_applovin1(context, items);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(bg_ofline);
        recyclerView.setBackground(null);

        // Must come after the adapter is created, because initEvent registers its listener on
        // bg_ofline.
        initEvent();

    }

    private void initEvent() {
        bg_ofline.setOnItemClickListener(new bgs_ofline_applovin1.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId, int id) {

                addBgItem(resId);

            }
        });
    }

    /**
     * resId must be the id of a decodable image resource. decodeResource returns null
     * otherwise, and the next call would then throw.
     */
    private void addBgItem(int resId) {
        Const.background_view = BitmapFactory.decodeResource(getResources(), resId);

        Matrix identity = new Matrix();
        // An identity matrix over the full width and height keeps size and orientation; the last
        // argument asks for filtered sampling.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), identity, true);
        Echo.background.setImageBitmap(Const.background_view);
        Echo.background.setOnTouchListener(new BgMultiTouchListener());
        // Closes this screen once the bitmap has been handed over.
        finish();
    }

    public void deleteCache(Context context) {
        try {
            // Every exception, including one from deleteDir, is caught here, so cache cleanup
            // never stops onCreate.
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    public boolean deleteDir(File dir) {
        // A plain file is deleted directly; null, or a path that is neither a file nor a
        // directory, returns false.
        if (dir == null || !dir.isDirectory()) {
            if (dir != null && dir.isFile()) {
                return dir.delete();
            }

            return false;
        } else {
            String[] children = dir.list();
            // The walk is depth first, so children go before their parent. The first child that
            // can't be removed ends the walk with false and leaves the rest in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
    }

    public Bitmap getResizedBitmap(Bitmap image, int Size) {
        // Fits the longer side to Size and scales the other side by the aspect ratio. For example,
        // 400x200 with Size 100 gives ratio 2 and 100x50, and 200x400 gives ratio 0.5 and 50x100.
        // A square takes the else branch and stays 100x100.
        float ratio = (float) image.getWidth() / (float) image.getHeight();
        int bitmapsizeheight = Size;
        int bitmapsizewidth = Size;
        if (ratio > 1) {
            bitmapsizeheight = (int) (bitmapsizewidth / ratio);
        } else {
            bitmapsizewidth = (int) (Size * ratio);
        }
        return Bitmap.createScaledBitmap(image, bitmapsizewidth, bitmapsizeheight, true);
    }

    public void freeMemory() {
        // These calls only ask the runtime to finalize and collect; none of them forces memory to
        // be freed.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public static class InternetConnection {

        public static boolean checkConnection(Context context) {
            final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
            // Returns true only when the active network is Wi-Fi or mobile; no active network, or
            // any other type, gives false.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                return false;
            }
        }

    }


    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The width in dp is divided by 100 and truncated. For example, 1080 px at density 3.0
            // is 360 dp, which gives 3 columns.
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
    }
}
