/*
 * Shows a paged, pull-to-refresh grid of items for category "11" from the server's
 * category-details API, using the order and filter passed in the fragment's arguments.
 * requestAction clears old error views and schedules requestListPostApi, whose success appends
 * posts to the adapter and stores count_total in post_total; the adapter's load-more callback then
 * asks setLoadMore for the next page while that total exceeds the rows held. Tapping an item bumps
 * the global Const.Adcount, and on the first tap and every Const.Adcountdisplay-th one a loading
 * dialog and then the preloaded interstitial come before addBgItem runs. addBgItem reports a view,
 * fetches the picture into Const.Suit_view and either hands it to CamActivity.image3 or starts
 * CamActivity, depending on Const.suitval.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOnlinesuit1 extends Fragment {

    /**
     * Bundle keys for the sort clause and filter that newInstance stores and onCreate reads back.
     */
    private static final String ARG_ORDER = "order";
    private static final String ARG_FILTER = "filter";
    public static Button loadmore ;
    /**
     * Delay in milliseconds between a counted tap showing the loading dialog and the ad being
     * shown or the item opened.
     */
    private static final long timerMilliseconds1 = 700;
    public static FloatingActionButton searchbtn;

    View root_view;
    private ShimmerFrameLayout lyt_shimmer;
    /**
     * Static, so each new view of this fragment replaces the reference held here.
     */
    public static RecyclerView recyclerView;
    private AdapterOnlinesuit1 adapterWallpaper;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The latest page request; onDestroy cancels it once it has been executed.
     */
    private Call<CallbackWallpaper> callbackCall = null;
    /**
     * count_total from the last successful response; setLoadMore compares it with the adapter's
     * item count to decide whether another page exists.
     */
    private int post_total = 0;
    /**
     * The page that last failed, so the retry button asks for that same page again.
     */
    private int failed_page = 0;
    String order;
    String filter;
    private GifImageView gifimg;
    private CountDownTimer countDownTimer;

    DBHelper dbHelper;

    /**
     * The list passed to the adapter; addBgItem reads the tapped position from it.
     */
    List<Wallpaper> items = new ArrayList<>();
    private SharedPref sharedPref;

    private AdsPref adsPref;
    /**
     * Null while loading, after a failed load and once shown; a counted tap then opens the item
     * without an ad.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle both default to empty, and loadDataFromDatabase then matches
        // no cached table.
        order = getArguments() != null ? getArguments().getString(ARG_ORDER) : "";
        filter = getArguments() != null ? getArguments().getString(ARG_FILTER) : "";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        setHasOptionsMenu(true);

        dbHelper = new DBHelper(getActivity());
        sharedPref = new SharedPref(getActivity());
        adsPref = new AdsPref(getActivity());

        // Starts loading the first interstitial now so that one may be ready by the first counted
        // tap.
        initInterstitialAd();

        lyt_shimmer = root_view.findViewById(R.id.shimmer_view_container);
        // Reads sharedPref, so it must run after the preferences are created above.
        initShimmerLayout();

        searchbtn = root_view.findViewById(R.id.searchbtn);
        gifimg = root_view.findViewById(R.id.gifimg);
        gifimg.setFreezesAnimation(true);

        recyclerView = root_view.findViewById(R.id.recyclerView);
        // The column count comes from the saved preference; initShimmerLayout uses the same value
        // to choose its placeholder.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));

        adapterWallpaper = new AdapterOnlinesuit1(getActivity(), recyclerView, items);
        recyclerView.setAdapter(adapterWallpaper);
        swipeRefreshLayout = root_view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                gifimg.setVisibility(View.VISIBLE);
                searchbtn.setVisibility(View.GONE);
                // Clears the adapter's rows first so the refreshed page 1 is not appended after
                // the old ones.
                adapterWallpaper.resetListData();
                requestAction(1);
                // The refresh spinner goes away at once; the gif stays visible for six seconds
                // instead.
                swipeRefreshLayout.setRefreshing(false);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifimg.setVisibility(View.GONE);
                    }
                }, 6000);

            }
        });

        adapterWallpaper.setOnItemClickListener(new AdapterOnlinesuit1.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Wallpaper obj, final int position) {
                Const.Adcount ++;
                // The first tap and every tap whose count is a multiple of Const.Adcountdisplay
                // take the ad path; with Adcountdisplay 3, taps 1, 3, 6 and 9 qualify, while taps
                // 2, 4 and 5 open at once.
                if(Const.Adcount==1 || Const.Adcount % Const.Adcountdisplay==0){
                    final Dialog addialog;
                    addialog = new Dialog(getContext());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // The dialog can't be dismissed by a touch outside it; it is cancelled only
                    // where the item gets opened below.
                    addialog.setCanceledOnTouchOutside(false);

                    // A timer still pending from an earlier tap is cancelled, so only the latest
                    // tap opens its item.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // With a loaded ad, the item opens only once the ad is dismissed or
                            // fails to show; without one, it opens right away and a new load
                            // starts.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        addBgItem(position);
                                        addialog.cancel();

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

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                    }
                                });
                            }else{
                                addBgItem(position);
                                addialog.cancel();
                                initInterstitialAd();

                            }
                        }
                    }.start();

                    addialog.show();
                }else{
                    // Uncounted taps open the item with no dialog or delay.
                    addBgItem(position);
                }
            }
        });

        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), SuitSearch.class);
                startActivity(intent);
                // When Const.inclick is 1, the host activity closes after starting the search
                // screen.
                if(Const.inclick==1) {
                    getActivity().finish();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        // Registers setLoadMore as the adapter's load-more callback.
        adapterWallpaper.setOnLoadMoreListener(this::setLoadMore);

        // The first page is requested as soon as the view is built.
        requestAction(1);

        return root_view;
    }

    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, and mInterstitialAd is set only in its callback, so a tap made
        // before it completes takes the no-ad path.
        InterstitialAd.load(getContext(),getResources().getString(R.string.inter_id1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    private void addBgItem(int position) {
        // position indexes items directly, so it must lie within the current list size.
        Wallpaper o = items.get(position);

        // The view report is sent before the picture is fetched, whether or not that fetch
        // succeeds.
        updateView(getActivity(), o.image_id);

        // Type "url" means image_url is a full address. Otherwise image_upload is a file name
        // under the base URL's /upload/ path. Spaces are replaced with %20 because URL does not
        // encode them.
        // A failed download or a stream that does not decode leaves Const.Suit_view null, and then
        // nothing opens.
        Const.Suit_view = null;
        if (o.type.equals("url")) {

            try {
                URL url = new URL(o.image_url.replace(" ", "%20"));
                Const.Suit_view = RestAdapter.getBitmap(url);

            } catch (IOException e1) {
                System.out.println(e1);
            }
        } else {
            try {
                URL url = new URL(sharedPref.getBaseUrl() + "/upload/" + o.image_upload.replace(" ", "%20"));
                Const.Suit_view = RestAdapter.getBitmap(url);
            } catch (IOException e1) {
                System.out.println(e1);
            }

        }
        if (Const.Suit_view != null) {
            // When Const.suitval is 1, the bitmap goes into the static CamActivity.image3 and the
            // host activity finishes; the flag is cleared first, so the next pick starts
            // CamActivity instead.
            if (Const.suitval == 1) {
                Const.suitval = 0;
                CamActivity.image3.setImageBitmap(Const.Suit_view);
                requireActivity().finish();
            } else {
                startActivity(new Intent(getActivity(), CamActivity.class));
            }
        }
    }

    private void updateView(final FragmentActivity activity, String image_id) {
        // ANDROID_ID is sent along with the image id; the response and any failure are ignored.
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPref sharedPref = new SharedPref(activity);
        Call<Wallpaper> call = RestAdapter.createAPI(sharedPref.getBaseUrl()).updateView(image_id, android_id);
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(@NonNull Call<Wallpaper> call, @NonNull Response<Wallpaper> response) {

            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {

            }
        });
    }

    /**
     * Like setLoadMore, but compares post_total with the item count minus currentPage; with
     * post_total 120, 101 rows and page 2, 120 > 99, so page 3 is requested.
     */
    public void setLoadMoreNativeAd(int currentPage) {
        Log.d("page", "currentPage: " + currentPage);
        int next_page = currentPage + 1;
        if (post_total > adapterWallpaper.getItemCount() - currentPage && currentPage != 0) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();

        }

    }

    public void setLoadMore(int currentPage) {
        int next_page = currentPage + 1;
        // Another page is requested only while the server total exceeds the rows held, and never
        // for page 0; with post_total 120 and 100 rows on page 2, page 3 is requested, but at 120
        // rows setLoaded stops loading.
        if (post_total > adapterWallpaper.getItemCount() && currentPage != 0) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();
        }

    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; arguments
     * come through newInstance.
     */
    public FragmentOnlinesuit1() {
    }

    /**
     * Keeps order and filter in the arguments bundle, which is restored when the fragment is
     * recreated.
     */
    public static FragmentOnlinesuit1 newInstance(String order, String filter) {
        FragmentOnlinesuit1 fragment = new FragmentOnlinesuit1();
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
        insertData(items);
        swipeProgress(false);
        // An empty list swaps the grid for the no-item view.
        if (items.size() == 0) showNoItemView(true);
    }

    private void requestListPostApi(final int page_no) {
        // Each page asks for 50 posts of category "11", passing the filter, the order and the
        // app_name1 string.
        int count = 50;
        String categoryId = "11";

        callbackCall = RestAdapter.createAPI(sharedPref.getBaseUrl()).getCategoryDetails(page_no, count, categoryId, filter, order, getString(R.string.app_name1));
        callbackCall.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {

                CallbackWallpaper resp = response.body();
                // A missing body or any status other than "ok" is handled like a failed page.
                if (resp != null && resp.status.equals("ok")) {
                    post_total = resp.count_total;
                    displayApiResult(resp.posts);
                } else {
                    onFailRequest(page_no);
                }
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                // On a network failure of page 1, cached rows for the current order are shown; the
                // failed view appears only if that cache is empty. A later page would append the
                // whole table again after the rows shown, so it fails as a page.
                swipeProgress(false);
                if (page_no > 1) {
                    // A cancelled call, such as one stopped by onDestroy, shows no failure view.
                    if (!call.isCanceled()) onFailRequest(page_no);
                } else {
                    loadDataFromDatabase(call, page_no);
                }
            }

        });
    }

    // Falls back to the cached table that matches the current sort order.
    private void loadDataFromDatabase(Call<CallbackWallpaper> call, int page_no) {
        // Any other order, including an empty one, matches no case and leaves the list unchanged.
        switch (order) {
            case "ORDER BY g.id DESC":
                List<Wallpaper> itemsRecent = dbHelper.getAllWallpaper("tbl_recent");
                insertData(itemsRecent);
                if (itemsRecent.size() == 0 && !call.isCanceled()) onFailRequest(page_no);
                break;
            case "ORDER BY g.view_count DESC":
                List<Wallpaper> itemsPopular = dbHelper.getAllWallpaper("tbl_popular");
                insertData(itemsPopular);
                if (itemsPopular.size() == 0 && !call.isCanceled()) onFailRequest(page_no);
                break;
            case "ORDER BY RAND()":
                List<Wallpaper> itemsRandom = dbHelper.getAllWallpaper("tbl_random");
                insertData(itemsRandom);
                if (itemsRandom.size() == 0 && !call.isCanceled()) onFailRequest(page_no);
                break;
            case "AND g.featured = 'yes' ORDER BY g.last_update DESC":
                List<Wallpaper> itemsFeatured = dbHelper.getAllWallpaper("tbl_featured");
                insertData(itemsFeatured);
                if (itemsFeatured.size() == 0 && !call.isCanceled()) onFailRequest(page_no);
                break;
            // Only the trailing space sets this clause apart from the recent one above, and it
            // selects the gif table.
            case "ORDER BY g.id DESC ":
                List<Wallpaper> itemsGif = dbHelper.getAllWallpaper("tbl_gif");
                insertData(itemsGif);
                if (itemsGif.size() == 0 && !call.isCanceled()) onFailRequest(page_no);
                break;
        }
    }

    private void insertData(List<Wallpaper> items) {
        adapterWallpaper.insertData(items);
    }

    private void onFailRequest(int page_no) {
        // Remembers the page so retry requests it again, and clears the adapter's loading state.
        failed_page = page_no;
        adapterWallpaper.setLoaded();
        swipeProgress(false);
        showFailedView(true, getString(R.string.failed_text));
    }

    public void requestAction(final int page_no) {
        // Clears any earlier failure or empty view before the new request starts.
        showFailedView(false, "");
        showNoItemView(false);
        // Page 1 goes through swipeProgress; later pages put the adapter into its loading state.
        if (page_no == 1) {
            swipeProgress(true);
        } else {
            adapterWallpaper.setLoading();
        }
        // The request runs 100 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> requestListPostApi(page_no), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tap's pending timer would open the item from a detached page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        swipeProgress(false);
        // Retrofit reports a cancelled call through onFailure, where isCanceled stops any failure
        // view.
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        lyt_shimmer.stopShimmer();
    }

    private void showFailedView(boolean show, String message) {
        View lyt_failed = root_view.findViewById(R.id.lyt_failed);
        ((TextView) root_view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // The listener is set again on each call, and it reads failed_page when clicked, not when
        // set.
        root_view.findViewById(R.id.failed_retry).setOnClickListener(v -> requestAction(failed_page));
    }

    private void showNoItemView(boolean show) {
        View lyt_no_item = root_view.findViewById(R.id.lyt_no_item);
        ((TextView) root_view.findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void swipeProgress(final boolean show) {
        // Only the hide case acts: it hides and stops the shimmer placeholder.
        if (!show) {
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            return;
        }
    }

    public void initShimmerLayout() {
        View view_shimmer_2_Columns = root_view.findViewById(R.id.view_shimmer_2_columns);
        View view_shimmer_3_Columns = root_view.findViewById(R.id.view_shimmer_3_columns);
        View view_shimmer_2_Columns_Square = root_view.findViewById(R.id.view_shimmer_2_columns_square);
        View view_shimmer_3_Columns_Square = root_view.findViewById(R.id.view_shimmer_3_columns_square);

        // Any column count other than 3 shows the two-column placeholder; the square variants are
        // looked up but not shown here.
        if (sharedPref.getWallpaperColumns() == 3) {
            view_shimmer_3_Columns.setVisibility(View.VISIBLE);
        } else {
            view_shimmer_2_Columns.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
