/*
 * Shows the saved favourites of one type from the local SQLite table tbl_favorite in a staggered
 * grid, and opens a tapped favourite's picture in an editor activity. onCreateView builds the
 * views, starts loading an interstitial ad and fills the adapter from DBHelper. Swipe-to-refresh,
 * load-more and the retry button refill the grid with the same full query. Each tap is counted in
 * Const.Adcount, and on chosen taps a loading dialog waits 700 ms and shows the interstitial
 * first. addBgItem runs once the ad closes or cannot show. Subclasses reuse this flow by
 * overriding the protected hooks favType, newAdapter, keepViews, setItemBitmap and editor.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks.CallbackWallpaper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.AdsPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite.DBHelper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.rests.RestAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFavpf extends Fragment {

    private static final String ARG_FILTER = "filter";
    private static final String ARG_ORDER = "order";
    private Call<CallbackWallpaper> callbackCall = null;
    String order, filter;
    /**
     * Static so the adapter can reach them; they are set through keepViews, so they hold the views
     * of the most recently created page.
     */
    public static RecyclerView recyclerView;
    private AdapterFavlb adapterWallpaper;
    public static View lyt_no_item;
    public static Button loadmore;
    private ShimmerFrameLayout lyt_shimmer;
    View root_view;
    /**
     * post_total bounds load-more in setLoadMore; failed_page is the page the retry button asks
     * for again.
     */
    private int post_total = 0;
    private int failed_page = 0;
    private SharedPref sharedPref;
    DBHelper dbHelper;
    List<Wallpaper> items = new ArrayList<>();
    private AdsPref adsPref;
    private SwipeRefreshLayout swipeRefreshLayout;
    private InterstitialAd mInterstitialAd;
    private CountDownTimer countDownTimer;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Delay in milliseconds between showing the loading dialog and trying to show the
     * interstitial.
     */
    private final long timerMilliseconds1 = 700;
    private AdRequest adRequest;


    public FragmentFavpf() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fall back to the empty string; with arguments but a missing key,
        // Bundle.getString returns null instead.
        order = (getArguments() != null) ? getArguments().getString(ARG_ORDER) : "";
        filter = (getArguments() != null) ? getArguments().getString(ARG_FILTER) : "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_wallpaperfav, container, false);
        setHasOptionsMenu(true);
        // Loading starts as soon as the view is built so an ad may be ready by the first gated
        // tap; it is asynchronous, and mInterstitialAd stays null until it succeeds.
        initInterstitialAd();
        dbHelper = new DBHelper(getActivity());
        sharedPref = new SharedPref(getActivity());
        adsPref = new AdsPref(getActivity());

        lyt_shimmer = root_view.findViewById(R.id.shimmer_view_container);
        initShimmerLayout();
        // This page's own list; keepViews hands it and lyt_no_item to the static fields of this
        // page's class.
        RecyclerView recyclerView = root_view.findViewById(R.id.recyclerView);
        keepViews(recyclerView, root_view.findViewById(R.id.lyt_no_item));
        // The column count comes from SharedPref, the same value initShimmerLayout uses to pick
        // its placeholder.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
        adapterWallpaper = newAdapter(recyclerView);
        recyclerView.setAdapter(adapterWallpaper);
        swipeRefreshLayout = root_view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the adapter, re-reads every favourite of this page's type and
                // shows the empty view if none remain; the spinner stops right away because the
                // query returns its list directly.
                adapterWallpaper.resetListData();
                List<Wallpaper> favorites = dbHelper.getAllFavorite("tbl_favorite", favType());
                insertData(favorites);
                if (favorites.size() == 0) {
                    showNoItemView(true);
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        });
        adapterWallpaper.setOnItemClickListener((v, obj, position) -> {

            // The counter is shared through Const and grows on every tap. With
            // Const.Adcountdisplay at 3, taps 1, 3, 6, 9 and so on take the ad path, while taps 2,
            // 4 and 5 open the item directly.
            Const.Adcount++;
            if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {
                {
                    // The dialog covers the 700 ms wait and cannot be closed by touching outside;
                    // each path in onFinish cancels it once the item is opened.
                    Dialog addialog = new Dialog(getContext());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);

                    // Only one timer runs at a time: a new gated tap cancels the previous one
                    // before it can finish.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem(position);
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // An interstitial can be shown once, so the reference is
                                        // dropped as soon as it appears and a fresh load begins
                                        // for the next gated tap.
                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // As when no ad is loaded: the item opens and another load
                                        // starts.
                                        mInterstitialAd = null;
                                        addBgItem(position);
                                        addialog.cancel();
                                        initInterstitialAd();
                                    }
                                });
                            } else {
                                // No ad loaded in time: the item opens straight away and a new
                                // load is tried.
                                addBgItem(position);
                                addialog.cancel();
                                initInterstitialAd();
                            }
                        }

                    }.start();
                    addialog.show();
                }
            } else {
                // Ungated taps open the item with no dialog and no delay.
                addBgItem(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        // detect when scroll reach bottom
        adapterWallpaper.setOnLoadMoreListener(current_page -> {

            // The adapter passes the page number it wants; setLoadMore decides whether anything is
            // read.
            setLoadMore(current_page);
        });

        // Initial fill of the grid, with the empty view shown when this type has no favourites.
        List<Wallpaper> favorites = dbHelper.getAllFavorite("tbl_favorite", favType());
        insertData(favorites);
        if (favorites.size() == 0) {
            showNoItemView(true);
        }
        return root_view;
    }

    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the inter_id1 string resource; a failed load leaves
        // mInterstitialAd null, which the tap handler treats as no ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.inter_id1), adRequest,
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

    private void addBgItem(int position) {
        MainActivity.instance.recreate();
        // The favourite is taken from items by adapter position before the list is reset and
        // refilled below.
        final Wallpaper p = items.get(position);
        // Reports the view to the server asynchronously; its outcome does not affect the steps
        // that follow.
        updateView(getActivity(), p.image_id);
        // The tapped entry is passed to updateFavorites, then the grid is rebuilt from a fresh
        // query so it shows the table after that update.
        dbHelper.updateFavorites(p);
        adapterWallpaper.resetListData();
        List<Wallpaper> favorites = dbHelper.getAllFavorite("tbl_favorite", favType());
        insertData(favorites);
        if (favorites.size() == 0) {
            showNoItemView(true);
        }
        // Type "url" means image_url is a full address; any other type is a file name under the
        // server's /upload/ folder. Spaces become %20, so an upload named "a b.png" is read from
        // baseUrl/upload/a%20b.png.
        if (p.type.equals("url")) {
            try {
                URL url = new URL(p.image_url.replace(" ", "%20"));
                setItemBitmap(RestAdapter.getBitmap(url));
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(getContext(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            try {
                URL url = new URL(sharedPref.getBaseUrl() + "/upload/" + p.image_upload.replace(" ", "%20"));
                setItemBitmap(RestAdapter.getBitmap(url));
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(getContext(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Const.frame is assigned before ColorsView1 (the editor) is started; a failed download
        // opens nothing.
        startActivity(new Intent(getContext(), editor()));
        // Replaces the default activity transition with the fin and fout animations.
        getActivity().overridePendingTransition(R.anim.fin, R.anim.fout);
    }

    /**
     * The favourite type this page shows: "4", portrait frames. FragmentFavlb, FragmentFavpb and
     * FragmentFavlf subclass this page and override these hooks.
     */
    protected String favType() {
        return "4";
    }

    /**
     * Each page supplies its own adapter, built over the items list that addBgItem reads by
     * position.
     */
    protected AdapterFavlb newAdapter(RecyclerView recyclerView) {
        return new AdapterFavpf(getActivity(), recyclerView, items);
    }

    /**
     * Sets the static views of this page's class, which its adapter uses.
     */
    protected void keepViews(RecyclerView recyclerView, View lyt_no_item) {
        // Assigns through FragmentFavpf's name, so a subclass that needs its own static views must
        // override this hook.
        FragmentFavpf.recyclerView = recyclerView;
        FragmentFavpf.lyt_no_item = lyt_no_item;
    }

    /**
     * Where the tapped favourite's picture is kept for its editor, and that editor.
     */
    protected void setItemBitmap(Bitmap bitmap) {
        Const.frame = bitmap;
    }

    /**
     * Activity started by addBgItem after setItemBitmap has stored the picture.
     */
    protected Class<?> editor() {
        return ColorsView1.class;
    }

    private void updateView(FragmentActivity activity, String image_id) {
        // ANDROID_ID identifies the device in the view-count request.
        String device_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both callbacks are empty: success and failure are ignored, and nothing waits on the
        // call.
        RestAdapter.createAPI(new SharedPref(activity).getBaseUrl()).updateView(image_id, device_id).enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
            }
        });
    }

    public void setLoadMore(int current_page) {
        // More is read only when post_total exceeds the rows already shown and the page is not 0;
        // otherwise setLoaded ends the adapter's loading state.
        if (post_total > adapterWallpaper.getItemCount() && current_page != 0) {
            List<Wallpaper> favorites = dbHelper.getAllFavorite("tbl_favorite", favType());
            insertData(favorites);
            if (favorites.size() == 0) {
                showNoItemView(true);
            }
        } else {
            adapterWallpaper.setLoaded();

        }
    }

    /**
     * Public factory for this page; the generic overload below lets subclasses pass their own
     * instance and get it back with its own type.
     */
    public static FragmentFavpf newInstance(String order, String filter) {
        return newInstance(new FragmentFavpf(), order, filter);
    }

    protected static <T extends Fragment> T newInstance(T fragment, String order, String filter) {
        // The arguments go in a Bundle so onCreate can read them back after the framework
        // re-creates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, order);
        args.putString(ARG_FILTER, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void displayApiResult(final List<Wallpaper> items) {
        // Fills the grid, hides the shimmer, and shows the empty view for an empty list.
        insertData(items);
        swipeProgress(false);
        if (items.size() == 0) {
            showNoItemView(true);
        }
    }

    private void insertData(List<Wallpaper> items) {
        adapterWallpaper.insertData(items);

    }

    private void onFailRequest(int page) {
        // The failed page is remembered so the retry button set up in showFailedView asks for it
        // again.
        failed_page = page;
        adapterWallpaper.setLoaded();
        swipeProgress(false);
        showFailedView(true, getString(R.string.failed_text));
    }

    public void requestAction(final int page) {
        // Both overlays are hidden before loading. Page 1 calls swipeProgress(true), which changes
        // nothing, while later pages put the adapter into its loading state.
        showFailedView(false, "");
        showNoItemView(false);
        if (page == 1) {
            swipeProgress(true);
        } else {
            adapterWallpaper.setLoading();
        }
        List<Wallpaper> favorites = dbHelper.getAllFavorite("tbl_favorite", favType());
        insertData(favorites);
            if (favorites.size() == 0) {
                showNoItemView(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tap's pending timer would open the item from a detached page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        swipeProgress(false);
        // Only a call that has already been executed is cancelled.
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        lyt_shimmer.stopShimmer();
    }

    private void showFailedView(boolean show, String message) {
        // This page's own views: the static fields hold those of the newest page of this class.
        RecyclerView recyclerView = root_view.findViewById(R.id.recyclerView);
        View lyt_failed = root_view.findViewById(R.id.lyt_failed);
        ((TextView) root_view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // The retry listener is set again on every call and reads failed_page at click time, so it
        // retries the latest recorded failure.
        root_view.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction(failed_page));

    }

    private void showNoItemView(boolean show) {
        RecyclerView recyclerView = root_view.findViewById(R.id.recyclerView);
        View lyt_no_item = root_view.findViewById(R.id.lyt_no_item);
        TextView no_item_message = root_view.findViewById(R.id.no_item_message);
        // The message text is set each time, whether the view is being shown or hidden.
        no_item_message.setText(R.string.msg_no_item);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void swipeProgress(final boolean show) {
        // Only hiding is handled: it removes and stops the shimmer, and a true argument returns
        // without any change.
        if (!show) {
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            return;
        }

    }


    public void initShimmerLayout() {
        View shimmer_2_columns = root_view.findViewById(R.id.view_shimmer_2_columns);
        View shimmer_3_columns = root_view.findViewById(R.id.view_shimmer_3_columns);
        View shimmer_2_columns_square = root_view.findViewById(R.id.view_shimmer_2_columns_square);
        View shimmer_3_columns_square = root_view.findViewById(R.id.view_shimmer_3_columns_square);
        // A value of 3 shows the three-column placeholder; any other value shows the two-column
        // one.
        if (sharedPref.getWallpaperColumns() == 3) {
            shimmer_3_columns.setVisibility(View.VISIBLE);
        } else {
            shimmer_2_columns.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Nothing is reloaded on resume; the grid changes only through refresh, load-more, retry and
     * taps.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
