/*
 * Shows twenty more bundled drawables in a two-column staggered grid, with the same ad-gated tap
 * flow as Tab1, but it searches under "Landscape Bg" and opens landView. It creates its adapter
 * class bgs_ofline_applovin3 directly and writes its search button straight into Tab2.searchbtn.
 * onViewCreated fills the list, then builds and attaches the adapter, then registers listeners;
 * initEvent needs bg_ofline2 to be set first. Const.Adcount and Const.Adcountdisplay are shared
 * with Tab1, so taps in either tab advance the same ad count.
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

public class Tab2 extends Fragment {
    private static final int CAMERA_REQUEST = 1888;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GifImageView gifimg;
    private bgs_ofline_applovin3 bg_ofline2;
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    /**
     * Resource ids in display order. loadImages2 makes one item from each, with the array index as
     * the item's first value.
     */
    int[] drawableIds = {R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105, R.drawable.walls106,
            R.drawable.walls107, R.drawable.walls108, R.drawable.walls109, R.drawable.walls110,
            R.drawable.walls111, R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115,
            R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119, R.drawable.walls120
    };

    public static Dialog addialog1;
    private newMovie item;
    private Dialog dialog1;

    private final int REQU_ACCOUNT = 112;
    /**
     * Static, so each new view of this fragment overwrites the reference other classes use, and
     * onDestroyView clears its own.
     */
    public static RecyclerView recyclerView;
    public static FloatingActionButton searchbtn;
    /**
     * Non-null only between a successful load and the moment the ad shows or fails to show, so the
     * gate checks it to decide whether to show an ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept so that a new gated tap, or onDestroyView, can cancel the pending timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * How long the loading dialog stays up before the ad or the background opens.
     */
    private final long timerMilliseconds1 = 700;

    private AdRequest adRequest;

    public Tab2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the same tab1 layout as Tab1, so the view ids looked up below match the ones there.
        return inflater.inflate(R.layout.tab1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting the ad load here gives it until the first gated tap to finish.
        initInterstitialAd();
        recyclerView = view.findViewById(R.id.onrecycler_view3);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // A cache size of 0 keeps no off-screen rows bound, so each returning row is bound again.
        recyclerView.setItemViewCacheSize(0);

        gifimg = view.findViewById(R.id.gifimg);
        // The click and refresh listeners below read the button through this static field rather
        // than a local variable.
        searchbtn = view.findViewById(R.id.searchbtn);

        recyclerView.setVisibility(View.VISIBLE);
        // Order matters: the list is filled, the adapter is built around it, and the adapter is
        // attached before initEvent sets its click listener.
        loadImages2();
        bg_ofline2 = new bgs_ofline_applovin3(getActivity(), recyclerView, mRecyclerViewItems2);
        offlinebg_gallery();
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Search.class);
                // Search is opened with "Landscape Bg" as its "Name" extra.
                intent.putExtra("Name", "Landscape Bg");
                startActivity(intent);

                // With Const.inclick at 1, the hosting activity finishes after Search starts, so
                // backing out of Search does not return here.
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
        // The body is empty; every item is loaded at start, so there is nothing more to fetch.
        bg_ofline2.setOnLoadMoreListener(
                page -> {

                });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                gifimg.setVisibility(View.VISIBLE);
                searchbtn.setVisibility(View.GONE);
                // photoView hides only when inclick is 0 and an old bitmap exists. The delayed
                // task re-checks this before restoring it 6000 ms later.
                if (Const.inclick == 0 && Const.old_bitmap != null) {
                    MainActivity.photoView.setVisibility(View.GONE);
                }
                // The list is neither cleared nor rebuilt here. The adapter only redraws the
                // twenty items it already holds.
                bg_ofline2.notifyDataSetChanged();
                // The spinner stops at once, while the gif stays for the 6000 ms delay.
                swipeRefreshLayout.setRefreshing(false);

                // The Handler is created on the main thread inside the listener, so the delayed
                // task runs there and may change views.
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
     * Replaces mInterstitialAd when a load succeeds and clears it when a load fails. Each call
     * sends a freshly built request.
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

        // Keeps a full list from doubling if this fragment instance is reused: 20 held items for
        // 20 ids are cleared and rebuilt to 20. A shorter list is appended to instead.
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
     * Runs pending finalizers and requests a collection. Nothing still referenced is freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Exceptions from the cache walk are caught and ignored, and the boolean from deleteDir is not
     * checked.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes children before their directory, because a directory must be empty to be removed.
     * The walk returns false at the first failure and leaves the remaining siblings. null, or a
     * path that does not exist, returns false.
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
        bg_ofline2.setOnItemClickListener(new bgs_ofline_applovin3.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, int id) {
                // The counter is static on Const and shared with Tab1's taps.
                Const.Adcount++;
                // Example with Adcountdisplay at 4: taps 1, 4, 8 and 12 go through the ad gate;
                // the rest call addBgItem at once.
                if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {

                    final Dialog addialog = new Dialog(getContext());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Outside touches cannot dismiss the dialog during the wait, though the back
                    // key still can.
                    addialog.setCanceledOnTouchOutside(false);
                    // Cancelling the earlier timer means its onFinish never runs, so rapid gated
                    // taps open only one background.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            // With an ad loaded, the background opens only after dismissal or a
                            // failure to show. With none, it opens at once and a new ad is
                            // requested.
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
                                        // The shown ad cannot be reused, so a replacement load
                                        // starts now. The background opens on dismissal.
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
                    // The dialog covers the 700 ms wait and is cancelled by the path that opens
                    // the background.
                    addialog.show();
                } else {
                    addBgItem(resId);

                }
            }
        });
    }

    /**
     * Private here, unlike Tab1's protected version. It takes the same steps but ends in landView.
     */
    private void addBgItem(int k) {
        Const.background_view = null;
        Const.background_view = BitmapFactory.decodeResource(getResources(), k);
        Matrix m = new Matrix();
        // An identity Matrix over the full width and height gives a bitmap with the same size and
        // pixels as the one decoded.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), m, true);

        // Either branch leaves Const.bmp_view equal to Const.old_bitmap, null included.
        if (Const.old_bitmap != null) {
            Const.bmp_view = Const.old_bitmap;
        } else {
            Const.bmp_view = null;
        }

        startActivity(new Intent(getContext(), landView.class));
        // Called after startActivity so the fin and fout animations apply to that launch.
        getActivity().overridePendingTransition(R.anim.fin, R.anim.fout);
    }
}
