/*
 * Shows a paged, staggered grid of pictures fetched from the server for one category, and opens a
 * tapped picture in an editor, sometimes after an interstitial ad. onCreateView wires the adapter,
 * refresh, search and load-more listeners and asks for page 1. requestAction schedules
 * requestListPostApi, whose callback either appends posts through displayApiResult or marks the
 * page failed through onFailRequest; for page 1 a transport failure instead loads a cached table
 * chosen by order. On the first tap, and on every Adcountdisplay-th tap by the shared
 * Const.Adcount, a loading dialog waits 700 ms and shows any loaded interstitial before addBgItem
 * downloads the bitmap and hands it to the editor. categoryId, searchName, setItemBitmap, editor
 * and showInEditor are protected hooks, and state shared with other screens passes through static
 * fields of Const, MainActivity and this class.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOnlinelf extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ORDER = "order";
    private static final String ARG_FILTER = "filter";

    private AdsPref adsPref;
    private SharedPref sharedPref;
    private ShimmerFrameLayout lyt_shimmer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The latest list request, kept so onDestroy can cancel it; each new page request overwrites
     * it.
     */
    private Call<CallbackWallpaper> callbackCall = null;
    private AdapterOnlinelf adapterWallpaper;

    /**
     * count_total from the last "ok" response; setLoadMore compares it with the adapter's item
     * count to decide whether another page exists.
     */
    private int post_total = 0;
    /**
     * The page whose request failed last; the retry button asks for it again.
     */
    private int failed_page = 0;

    /**
     * Sent to the server with every page request; order also selects the cached table in
     * loadDataFromDatabase.
     */
    String filter, order;
    /**
     * Static, so every onCreateView overwrites them and they point at the newest instance's views,
     * not necessarily this one's.
     */
    public static RecyclerView recyclerView;
    public static FloatingActionButton searchbtn;
    private GifImageView gifimg;
    /**
     * The same list is handed to the adapter, and addBgItem reads the tapped position from it, so
     * it must hold the rows the adapter shows.
     */
    List<Wallpaper> items = new ArrayList<>();
    View root_view;

    DBHelper dbHelper;
    /**
     * Only one pending ad delay exists at a time; a new qualifying tap cancels the previous timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until a load succeeds, and reset to null once an ad shows or fails, so a stale ad is
     * never shown twice.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    private RewardedInterstitialAd rewardedInterstitialAd;
    private final long timerMilliseconds1 = 700;

    public FragmentOnlinelf() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle both become "", which matches no case in
        // loadDataFromDatabase, so the offline fallback loads nothing.
        this.order = this.getArguments() == null ? "" : this.getArguments().getString(ARG_ORDER);
        this.filter = this.getArguments() == null ? "" : this.getArguments().getString(ARG_FILTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.root_view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        setHasOptionsMenu(true);

        dbHelper = new DBHelper(getActivity());
        // sharedPref must exist before initShimmerLayout and the layout manager below, both of
        // which read the column count.
        sharedPref = new SharedPref(getActivity());
        adsPref = new AdsPref(getActivity());
        gifimg = root_view.findViewById(R.id.gifimg);
        // The first ad load starts with the view, so an ad may be ready by the first tap.
        initInterstitialAd();
        lyt_shimmer = this.root_view.findViewById(R.id.shimmer_view_container);
        initShimmerLayout();
        searchbtn = this.root_view.findViewById(R.id.searchbtn);

        recyclerView = this.root_view.findViewById(R.id.recyclerView);
        // The column count comes from preferences; 3 gives three columns, and initShimmerLayout
        // shows the matching placeholder.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(this.sharedPref.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
        // No off-screen views are cached, so every view scrolled back in is rebound by the
        // adapter.
        recyclerView.setItemViewCacheSize(0);
        this.adapterWallpaper = new AdapterOnlinelf(this.getActivity(), recyclerView, this.items);
        recyclerView.setAdapter(this.adapterWallpaper);

        this.swipeRefreshLayout = this.root_view.findViewById(R.id.swipeRefreshLayout);
        // A refresh clears the adapter and asks for page 1 again; the spinner is stopped at once
        // because the gif and shimmer serve as progress instead.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                gifimg.setVisibility(View.VISIBLE);
                // This page's own button: the static field holds that of the newest online page.
                root_view.findViewById(R.id.searchbtn).setVisibility(View.GONE);
                // photoView is hidden only when inclick is 0 and old_bitmap exists, and the
                // delayed task restores it under the same condition.
                if (Const.inclick==0) {
                    if (Const.old_bitmap != null) {
                        MainActivity.photoView.setVisibility(View.GONE);
                    }
                }
                FragmentOnlinelf.this.adapterWallpaper.resetListData();
                FragmentOnlinelf.this.requestAction(1);
                FragmentOnlinelf.this.swipeRefreshLayout.setRefreshing(false);
                // The gif is hidden after a fixed 6000 ms whatever the request's outcome.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifimg.setVisibility(View.GONE);
                        if (Const.inclick==0) {
                            if (Const.old_bitmap != null) {
                                MainActivity.photoView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, 6000);
            }
        });

        this.adapterWallpaper.setOnItemClickListener((view, obj, position) -> {
            // Const.Adcount is static, so the count runs on across pages. With Adcountdisplay 3,
            // ads come on taps 1, 3, 6, 9 and so on; other taps open at once.
            Const.Adcount++;

            if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {

                // The dialog covers the wait before the ad and cannot be dismissed by touching
                // outside it.
                final Dialog addialog = new Dialog(getContext());
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);

                // Cancelling the earlier timer stops two quick taps from opening two items.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ticks do nothing; onFinish after 700 ms decides between showing the ad and
                // opening the item.
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(getActivity());
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                // The item opens only after the user closes the ad.
                                @Override
                                public void onAdDismissedFullScreenContent() {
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
                                    // The reference is cleared as soon as the ad is on screen, and
                                    // the next load starts while it is still showing.
                                    mInterstitialAd = null;
                                    initInterstitialAd();
                                }
                            });

                        } else {
                            // No ad loaded: the item opens at once and a new load starts for a
                            // later tap.
                            addBgItem(position);
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                }.start();
                addialog.show();

            } else {

                addBgItem(position);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search gets this list's type name; when the page was opened to replace a frame,
                // the current activity closes as well.
                Intent intent = new Intent(getContext(), Search.class);
                intent.putExtra("Name", searchName());
                startActivity(intent);
                if (Const.inclick == 1) {
                    getActivity().finish();
                }
            }
        });

        // The adapter reports the page it reached, and setLoadMore decides whether to fetch the
        // next one.
        this.adapterWallpaper.setOnLoadMoreListener(current_page -> setLoadMore(current_page));
        requestAction(1);
        return this.root_view;
    }

    private void initInterstitialAd() {
        // A fresh request on every call; mInterstitialAd changes only when a callback fires, and a
        // failed load leaves it null so the next qualifying tap opens the item directly.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.inter_id1), adRequest, new InterstitialAdLoadCallback() {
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

        // position comes from the click listener and must index a row of items.
        Wallpaper obj = items.get(position);
        // The view is reported before the download, so it is counted even if the picture fails to
        // load.
        updateView(getActivity(), obj.image_id);

        // "url" items carry a full external address; others name a file under the base URL's
        // /upload/ folder. Spaces become %20 because URL does not encode them, so "my pic.jpg"
        // becomes base + "/upload/my%20pic.jpg".
        if (obj.type.equals("url")) {
            try {
                URL url = new URL(obj.image_url.replace(" ", "%20"));
                setItemBitmap(RestAdapter.getBitmap(url));
            } catch (IOException e) {
                // On failure a toast shows and nothing opens; Const.inclick is left unchanged.
                System.out.println(e);
                Toast.makeText(getContext(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }

        } else {

            try {
                URL url = new URL(sharedPref.getBaseUrl() + "/upload/" + obj.image_upload.replace(" ", "%20"));
                setItemBitmap(RestAdapter.getBitmap(url));
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(getContext(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Const.inclick 1 means the list was opened to replace the frame: the bitmap goes straight
        // into the open editor (showInEditor: landframes.mFrame here), the flag is reset, and
        // this activity closes.
        if (Const.inclick == 1) {
            showInEditor();
            Const.inclick = 0;
            getActivity().finish();
        } else {
            // Otherwise the editor chosen by the editor() hook opens with the fin/fout transition.
            Intent intent = new Intent(getContext(), editor());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fin, R.anim.fout);
        }
    }

    /**
     * The server category of this list: "3", landscape frames. The other online lists subclass
     * this one and override these hooks.
     */
    protected String categoryId() {
        return "3";
    }

    /**
     * The name that preselects this list's type in Search.
     */
    protected String searchName() {
        return "Landscape Frames";
    }

    /**
     * Where the tapped item's picture is kept for its editor (Const.frame).
     */
    protected void setItemBitmap(Bitmap bitmap) {
        Const.frame = bitmap;
    }

    /**
     * The editor that opens the picture, and how a replacement shows it in the open editor.
     */
    protected Class<?> editor() {
        return landframes.class;
    }

    protected void showInEditor() {
        // Called only when Const.inclick is 1, so landframes.mFrame must already belong to an open
        // editor.
        landframes.mFrame.setImageBitmap(Const.frame);
    }

    /**
     * The result is ignored; it only reports a view of image_id together with the device's
     * ANDROID_ID.
     */
    private void updateView(FragmentActivity activity, String image_id) {
        // The response callbacks are empty, so a failed report is silent and changes nothing here.
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPref sharedPref = new SharedPref(activity);
        Call<Wallpaper> call = RestAdapter.createAPI(sharedPref.getBaseUrl()).updateView(image_id, android_id);
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
            }
        });
    }

    public void setLoadMore(int current_page) {
        // More pages are fetched only while the server total exceeds the adapter's count and the
        // page is not 0. With a total of 25, a count of 20 and current_page 2, page 3 is
        // requested; otherwise the adapter leaves its loading state.
        if (this.post_total > this.adapterWallpaper.getItemCount() && current_page != 0) {
            this.requestAction((current_page + 1));
        } else {
            this.adapterWallpaper.setLoaded();
        }
    }

    public static FragmentOnlinelf newInstance(String order, String filter) {
        return newInstance(new FragmentOnlinelf(), order, filter);
    }

    /**
     * Gives an online list (this one or a subclass) its order and filter.
     */
    protected static <T extends Fragment> T newInstance(T fragment, String order, String filter) {
        // Arguments survive fragment recreation, so onCreate reads order and filter again from
        // this bundle.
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

    private void displayApiResult(final List<Wallpaper> wallpaper) {
        // Posts are appended to the adapter; an empty page, such as an empty category on page 1,
        // swaps the list for the no-item view.
        this.insertData(wallpaper);
        this.swipeProgress(false);
        if (wallpaper.size() == 0) {
            this.showNoItemView(true);
        }
    }

    private void requestListPostApi(final int page_no) {

        // Ten posts per page, for the category given by the categoryId hook; MainActivity.instance
        // must already be set to supply the app name.
        this.callbackCall = RestAdapter.createAPI(this.sharedPref.getBaseUrl()).getCategoryDetails(page_no, 10, categoryId(), this.filter, this.order, MainActivity.instance.getString(R.string.app_name1));
        this.callbackCall.enqueue(new Callback<CallbackWallpaper>() {
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
                CallbackWallpaper resp = response.body();
                // A null body or any status other than "ok" counts as a failed page; only a
                // transport failure of page 1 falls back to the local database.
                if (resp != null && resp.status.equals("ok")) {
                    // The total is refreshed with every page, so setLoadMore always compares
                    // against the latest count.
                    FragmentOnlinelf.this.post_total = resp.count_total;
                    FragmentOnlinelf.this.displayApiResult(resp.posts);
                } else {
                    FragmentOnlinelf.this.onFailRequest(page_no);
                }
            }

            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                // The shimmer is stopped first so it never stays up after a failure.
                FragmentOnlinelf.this.swipeProgress(false);
                // Only page 1 falls back to the cached table; a later page would append the whole
                // table again after the rows shown.
                if (page_no > 1) {
                    // A call cancelled by onDestroy also lands here; the check keeps it from
                    // showing the failed view.
                    if (!call.isCanceled()) {
                        onFailRequest(page_no);
                    }
                } else {
                    loadDataFromDatabase(call, page_no);
                }

            }
        });
    }

    private void loadDataFromDatabase(Call<CallbackWallpaper> call, int page_no) {
        // The order string selects a cached table. The first two cases differ only by a trailing
        // space: "ORDER BY g.id DESC" reads tbl_recent, "ORDER BY g.id DESC " reads tbl_gif. An
        // order matching no case loads nothing and shows no failed view.
        switch (order) {
            case "ORDER BY g.id DESC":
                List<Wallpaper> itemsRecent = dbHelper.getAllWallpaper("tbl_recent");
                insertData(itemsRecent);
                // An empty table on a live call shows the failed view; on a cancelled call nothing
                // is shown.
                if (itemsRecent.size() == 0 && !call.isCanceled()) {
                    onFailRequest(page_no);
                }
                break;
            case "ORDER BY g.id DESC ":
                List<Wallpaper> itemsGif = dbHelper.getAllWallpaper("tbl_gif");
                insertData(itemsGif);
                if (itemsGif.size() == 0 && !call.isCanceled()) {
                    onFailRequest(page_no);
                }
                break;
            case "ORDER BY g.view_count DESC":
                List<Wallpaper> itemsPopular = dbHelper.getAllWallpaper("tbl_popular");
                insertData(itemsPopular);
                if (itemsPopular.size() == 0 && !call.isCanceled()) {
                    onFailRequest(page_no);
                }
                break;
            case "ORDER BY RAND()":
                List<Wallpaper> itemsRandom = dbHelper.getAllWallpaper("tbl_random");
                insertData(itemsRandom);
                if (itemsRandom.size() == 0 && !call.isCanceled()) {
                    onFailRequest(page_no);
                }
                break;
            case "AND g.featured = 'yes' ORDER BY g.last_update DESC":
                List<Wallpaper> itemsFeatured = dbHelper.getAllWallpaper("tbl_featured");
                insertData(itemsFeatured);
                if (itemsFeatured.size() == 0 && !call.isCanceled()) {
                    onFailRequest(page_no);
                }
                break;
        }
    }

    private void insertData(List<Wallpaper> items) {
        this.adapterWallpaper.insertData(items);
    }

    /**
     * The page is remembered for retry, the adapter leaves its loading state, the shimmer stops
     * and the failed view replaces the list.
     */
    private void onFailRequest(int page_no) {
        this.failed_page = page_no;
        this.adapterWallpaper.setLoaded();
        this.swipeProgress(false);
        this.showFailedView(true, this.getString(R.string.failed_text));
    }

    public void requestAction(final int page_no) {
        // Any earlier failed or empty view is hidden before a new request.
        this.showFailedView(false, "");
        this.showNoItemView(false);
        if (page_no == 1) {
            // swipeProgress(true) returns at once, so page 1 relies on the shimmer shown since
            // onCreateView; later pages show the adapter's loading row.
            this.swipeProgress(true);
        } else {
            this.adapterWallpaper.setLoading();
        }
        // The request is posted to the main looper after 100 ms rather than sent directly.
        new Handler(Looper.getMainLooper()).postDelayed(() -> requestListPostApi(page_no), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tap's pending timer would open the item from a detached page.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.swipeProgress(false);
        // Cancelling an enqueued call sends it to onFailure with isCanceled true, and the checks
        // there keep a destroyed page from showing the failed view.
        if (this.callbackCall != null && this.callbackCall.isExecuted()) {
            this.callbackCall.cancel();
        }
        // Assumes onCreateView ran, since lyt_shimmer is only set there.
        lyt_shimmer.stopShimmer();
    }

    private void showFailedView(boolean show, String message) {
        // This page's own list: the static field holds that of the newest online page.
        RecyclerView recyclerView = this.root_view.findViewById(R.id.recyclerView);
        // Views are looked up in this page's root each time, since the static fields may belong to
        // another instance.
        View lyt_failed = this.root_view.findViewById(R.id.lyt_failed);
        ((TextView) this.root_view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        // The retry listener is set again on every call and reads failed_page when clicked, so it
        // retries the latest failed page.
        this.root_view.findViewById(R.id.failed_retry).setOnClickListener(view-> {
            requestAction(failed_page);
        });
    }

    private void showNoItemView(boolean show) {
        // Same lookup as showFailedView: this page's own list, not the static field.
        RecyclerView recyclerView = this.root_view.findViewById(R.id.recyclerView);
        ((TextView) this.root_view.findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        View lyt_no_item = this.root_view.findViewById(R.id.lyt_no_item);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    private void swipeProgress(boolean show) {
        // Showing is a no-op; the shimmer is visible from the layout, and this only hides and
        // stops it once a result or failure arrives.
        if (show) {
            return;
        }
        lyt_shimmer.setVisibility(View.GONE);
        lyt_shimmer.stopShimmer();
    }

    public void initShimmerLayout() {

        View shimmer_view_2_columns = root_view.findViewById(R.id.view_shimmer_2_columns);
        View shimmer_view_3_columns = root_view.findViewById(R.id.view_shimmer_3_columns);
        View shimmer_view_2_columns_square = root_view.findViewById(R.id.view_shimmer_2_columns_square);
        View shimmer_view_3_columns_square = root_view.findViewById(R.id.view_shimmer_3_columns_square);

        // Only one placeholder is made visible: the three-column one for 3 columns, the two-column
        // one for any other count.
        if (sharedPref.getWallpaperColumns() == 3) {
            shimmer_view_3_columns.setVisibility(View.VISIBLE);
        } else {
            shimmer_view_2_columns.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
