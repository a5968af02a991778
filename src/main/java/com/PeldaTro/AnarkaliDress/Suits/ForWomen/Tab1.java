/*
 * Shows twenty bundled background drawables in a two-column staggered grid; a tap decodes the
 * chosen one into Const.background_view and opens ColorsView. onViewCreated fills the item list
 * with loadImages2 and wraps it in the adapter from newAdapter. offlinebg_gallery then attaches
 * that adapter, and initEvent registers the click listener, which needs bg_ofline2 to be set
 * already. Each tap advances Const.Adcount. On the first tap and every Adcountdisplay-th one, a
 * loading dialog and a 700 ms timer come before an interstitial, and addBgItem runs only once that
 * ad closes or fails to show. The protected hooks let a subclass change the adapter, the search
 * category, the search-button slot and the background handling.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class Tab1 extends Fragment {
    private SwipeRefreshLayout swipeRefreshLayout;
    private GifImageView gifimg;
    private bgs_ofline_applovin2 bg_ofline2;
    /**
     * Holds the newMovie entries the adapter displays. The same list object is handed to the
     * adapter, so a refresh refills it in place and notifyDataSetChanged redraws it.
     */
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    /**
     * Resource ids in display order. loadImages2 turns each one into an item, with its array index
     * as the item's first value.
     */
    int[] drawableIds = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66,
            R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70,
            R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75,
            R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80
    };

    /**
     * Only the most recently built item, since loadImages2 overwrites it on each pass.
     */
    private newMovie item;
    private Dialog dialog1;
    private final int REQU_ACCOUNT = 112;
    /**
     * Static, so each new view of this fragment replaces the reference other classes read, and
     * onDestroyView clears its own.
     */
    public static RecyclerView recyclerView;
    public static FloatingActionButton searchbtn;
    /**
     * The load callback sets this, and it is cleared once an ad shows or fails to show. A non-null
     * value therefore means an ad is ready for the next gated tap.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Only one gate timer is kept at a time: a new gated tap cancels the previous one, and
     * onDestroyView cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * How long the loading dialog stays up before the ad or the background opens. The 50 ms tick
     * interval drives an empty onTick.
     */
    private final long timerMilliseconds1 = 700;
    private AdRequest adRequest;


    public Tab1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        return inflater.inflate(R.layout.tab1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad load starts first, so it has until the first gated tap to finish. A gated tap
        // that comes before the load finishes opens the background with no ad.
        initInterstitialAd();
        recyclerView = view.findViewById(R.id.onrecycler_view3);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // With a view cache of 0, rows that scroll off are not kept bound; each one is bound again
        // from the adapter when it returns.
        recyclerView.setItemViewCacheSize(0);
        // setSearchbtn also stores this view's button where this tab's adapter looks for it.
        FloatingActionButton searchButton = setSearchbtn(view.findViewById(R.id.searchbtn));
        gifimg = view.findViewById(R.id.gifimg);

        recyclerView.setVisibility(View.VISIBLE);
        // Order matters here: the list is filled before the adapter is built around it. The
        // adapter must exist before offlinebg_gallery attaches it and initEvent sets its click
        // listener.
        loadImages2();
        bg_ofline2 = newAdapter(recyclerView, mRecyclerViewItems2);
        offlinebg_gallery();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Search.class);
                // Search receives the category under the "Name" extra. searchName supplies it so a
                // subclass can pick another.
                intent.putExtra("Name", searchName());
                startActivity(intent);
                // When Const.inclick is 1, the hosting activity is finished right after Search
                // starts, so backing out of Search does not return here.
                if (Const.inclick == 1) {
                    getActivity().finish();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The listener has an empty body. All twenty items are loaded up front, so a load-more
        // request changes nothing.
        bg_ofline2.setOnLoadMoreListener(
                page -> {

                });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                gifimg.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.GONE);
                // MainActivity.photoView hides only when inclick is 0 and an old bitmap exists.
                // The delayed task re-checks the same condition 6000 ms later before showing it.
                if (Const.inclick == 0 && Const.old_bitmap != null) {
                    MainActivity.photoView.setVisibility(View.GONE);
                }

                // Clearing first hands loadImages2 an empty list, so the refresh rebuilds exactly
                // twenty items instead of adding to the old ones.
                mRecyclerViewItems2.clear();
                loadImages2();
                bg_ofline2.notifyDataSetChanged();
                // The pull-to-refresh spinner stops at once; the gif stays visible for 6000 ms
                // instead.
                swipeRefreshLayout.setRefreshing(false);

                // new Handler() binds to the current thread's looper, which is the main one inside
                // this listener, so the delayed task touches views on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifimg.setVisibility(View.GONE);
                        if (Const.inclick == 0 && Const.old_bitmap != null) {
                            MainActivity.photoView.setVisibility(View.VISIBLE);
                        }
                        // The adapter shows the button only on a scroll; a list whose end is on
                        // screen gets no scroll, so this view's button comes back here.
                        if (!view.findViewById(R.id.onrecycler_view3).canScrollVertically(1)) {
                            view.findViewById(R.id.searchbtn).setVisibility(View.VISIBLE);
                        }
                    }
                }, 6000);
            }
        });
    }

    /**
     * A pending ad-gate timer would open its background from a detached fragment, so it stops
     * here. The statics are cleared only while they still hold this view's, so a newer view's
     * stay.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (recyclerView == getView().findViewById(R.id.onrecycler_view3)) {
            recyclerView = null;
        }
        if (searchbtn == getView().findViewById(R.id.searchbtn)) {
            searchbtn = null;
        }
        super.onDestroyView();
    }

    /**
     * Stores this view's search button in Tab1.searchbtn, which bgs_ofline_applovin2 shows at the
     * list's end. Tab3 and Tab4 keep theirs for their own adapter.
     */
    protected FloatingActionButton setSearchbtn(FloatingActionButton button) {
        Tab1.searchbtn = button;
        return button;
    }

    protected bgs_ofline_applovin2 newAdapter(RecyclerView view, List<Object> items) {
        return new bgs_ofline_applovin2(getActivity(), view, items);
    }

    /**
     * The category Search opens with.
     */
    protected String searchName() {
        return "Portrait Bg";
    }

    /**
     * Each call builds a new request, and mInterstitialAd is replaced when the load finishes. A
     * failed load leaves it null, so the next gated tap skips the ad.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.inter_id1), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    private void loadImages2() {

        // Guards against doubling. If the fragment instance is reused with its list still full,
        // for example 20 items for 20 ids, the list is cleared and rebuilt to 20 rather than
        // growing to 40. A partly filled list is appended to instead.
        if (mRecyclerViewItems2.size() >= drawableIds.length) {
            mRecyclerViewItems2.clear();
        }

        for (int i = 0; i < drawableIds.length; ++i) {
            int k = drawableIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            item = new newMovie(i, "Bgs", k, k);
            mRecyclerViewItems2.add(item);
        }
    }

    private void offlinebg_gallery() {
        recyclerView.setAdapter(bg_ofline2);
        initEvent();
    }

    /**
     * Asks the runtime to run pending finalizers and then collect garbage. These are only requests
     * and free nothing that is still referenced.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Any exception from the cache walk is caught and dropped, and the result of deleteDir is not
     * used.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, because a directory can be removed only once it is empty. The first
     * child that fails stops the walk and returns false, leaving later siblings in place. null, or
     * a path that is neither a file nor a directory, gives false.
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

    private void initEvent() {
        bg_ofline2.setOnItemClickListener(new bgs_ofline_applovin2.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, final int resId, int id) {
                // Const.Adcount is static and Tab2 increments it too, so taps in either tab
                // advance one shared count.
                Const.Adcount++;

                // Example with Adcountdisplay at 3: taps 1, 3, 6 and 9 go through the ad gate,
                // while taps 2, 4 and 5 open the background directly.
                if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {

                    final Dialog addialog = new Dialog(getContext());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Only touches outside the dialog are blocked; the back key can still cancel
                    // it.
                    addialog.setCanceledOnTouchOutside(false);
                    // Cancelling the earlier timer stops its onFinish from running, so two quick
                    // gated taps do not open two backgrounds.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            // With an ad loaded, the background opens only after the ad is
                            // dismissed or has failed to show. With none, it opens at once and a
                            // fresh ad is requested.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;
                                        addBgItem(resId);
                                        addialog.cancel();
                                        initInterstitialAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // The ad is used up once shown, so a new load starts while
                                        // it is still on screen. The background waits for
                                        // onAdDismissedFullScreenContent.
                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem(resId);
                                        addialog.cancel();
                                    }
                                });

                            } else {
                                addBgItem(resId);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }
                    };
                    countDownTimer.start();
                    // The dialog stays up for the timer's 700 ms. Whichever path opens the
                    // background also cancels it.
                    addialog.show();
                } else {
                    addBgItem(resId);
                }
            }
        });
    }

    /**
     * Protected so a subclass can send the chosen resource elsewhere; this version always opens
     * ColorsView.
     */
    protected void addBgItem(int k) {
        Const.background_view = null;
        Const.background_view = BitmapFactory.decodeResource(getResources(), k);
        Matrix m = new Matrix();
        // With an identity Matrix and the full width and height, the result has the same size and
        // pixels as the decoded bitmap.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), m, true);

        // Const.bmp_view ends up equal to Const.old_bitmap in both branches, including when it is
        // null.
        if (Const.old_bitmap != null) {
            Const.bmp_view = Const.old_bitmap;
        } else {
            Const.bmp_view = null;
        }

        startActivity(new Intent(getContext(), ColorsView.class));
        // The fin and fout animations replace the default transition. This call must follow
        // startActivity to apply to that launch.
        getActivity().overridePendingTransition(R.anim.fin, R.anim.fout);
    }
}
