/*
 * Runs a search screen where the user types a term and picks one of four kinds: landscape or
 * portrait backgrounds, or landscape or portrait frames. Results are paged from the server into a
 * staggered grid. Any change to the text or the kind clears the grid and calls requestAction(1),
 * which posts requestListPostApi on the main looper. A good reply goes through displayApiResult
 * into the adapter. When the adapter reaches the end of the list, setLoadMore asks for the next
 * page. On failure, page 1 falls back to a cached table, and other pages show the failed view with
 * a retry. Tapping an item loads its bitmap into a shared Const field and then either hands it to
 * an editor screen that is already open or starts one; an interstitial can run first. flag_type,
 * post_total and callbackCall are shared by all these paths, and a new request always cancels the
 * call before it.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Explode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state of one search screen. recycler and swipeRefreshLayout are static and are set
 * again in every onCreate, so they point at the views of the most recently created instance.
 */
public class Search extends AppCompatActivity {
    public static RecyclerView recycler;
    public static RecyclerView recyclerView;
    private AdsPref adsPref;
    private RadioButton rlb, rpb, rlf, rpf;
    private AdRequest adRequest;
    DBHelper dbHelper;
    private HorizontalScrollView startview;
    private SharedPref sharedPref;
    private InterstitialAd mInterstitialAd;
    private CountDownTimer countDownTimer;
    /**
     * Time in milliseconds that the loading dialog shows before a tap tries to show the
     * interstitial; the 50 ms ticks do nothing.
     */
    private final long timerMilliseconds1 = 700;
    /**
     * The page whose request last failed; the retry button in showFailedView asks for this page
     * again.
     */
    private int failed_page = 0;
    private String catname, actname;
    /**
     * The search call now in flight. It is cancelled before each new request, and onFailure uses
     * isCanceled to drop replies that were replaced.
     */
    private Call<CallbackWallpaper> callbackCall = null;
    /**
     * addBgItem reads this list by the position that was clicked, so the adapter is given this
     * same list instance when it is built.
     */
    List<Wallpaper> items = new ArrayList<>();
    private ShimmerFrameLayout lyt_shimmer;
    LinearLayout search_option;
    private SearchOnlineAdapter adapterWallpaper;
    private View lyt_no_item;
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Total count reported by the last good reply; setLoadMore keeps paging only while the adapter
     * holds fewer items than this.
     */
    private int post_total = 0;
    private static final String ARG_ORDER= "order";
    private static final String ARG_FILTER = "filter";
    private final List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private EditText edt_search;
    private ImageView bt_clear, back;
    String order;
    String filter;
    /**
     * The selected kind as a string, "1" to "4", mirrored from edt_index. It is sent to the server
     * as the search filter, and addBgItem uses it to choose the bitmap target and the screen to
     * open; "11" selects the suit branch.
     */
    String flag_type;
    int scrollX;
    private EditText edt_index;
    RadioGroup radio_group_search;
    private GifImageView gifimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws, so this
        // comes first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        setContentView(R.layout.activity_search);
        dbHelper = new DBHelper(this);
        sharedPref = new SharedPref(this);
        adsPref = new AdsPref(this);
        // Label sent with the device ID to record that the search screen was opened.
        actname = "Anarkali Bg Search";

        String androidID = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        // Fire-and-forget report; its reply and any failure are ignored.
        updateViewsearch(this,actname,androidID);


        ///findViewByIds
        startview= findViewById(R.id.startview);
        lyt_no_item = findViewById(R.id.lyt_no_item);
        // The search box starts empty, so the empty-state view shows until results arrive.
        lyt_no_item.setVisibility(View.VISIBLE);
        radio_group_search = findViewById(R.id.radioGroupSearch);
        edt_index = findViewById(R.id.edt_index);
        recycler= findViewById(R.id.recyclerView);
        rlb = findViewById(R.id.radio_button_lbg);
        rpb = findViewById(R.id.radio_button_pbg);
        rlf = findViewById(R.id.radio_button_lfr);
        rpf = findViewById(R.id.radio_button_pfr);
        back= findViewById(R.id.back);
        lyt_shimmer = findViewById(R.id.shimmer_view_container);
        search_option = findViewById(R.id.lyt_search_option);
        edt_search = findViewById(R.id.et_search);
        bt_clear = findViewById(R.id.bt_clear);
        gifimg = findViewById(R.id.gifimg);
        ///functions
        initShimmerLayout();
        edt_search.requestFocus();
        showKeyboard();
        // Starts loading an interstitial now, so one may be ready by the first tap.
        initInterstitialAd();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull reloads page 1 of the current search. The refresh spinner stops at once, and the
        // gif serves as the busy indicator for a fixed 6 seconds. While the gif shows,
        // MainActivity.photoView is hidden, but only when Const.inclick is 0 and Const.old_bitmap
        // is set; the same test decides whether it is shown again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                gifimg.setVisibility(View.VISIBLE);
                if (Const.inclick == 0 && Const.old_bitmap != null) {
                    MainActivity.photoView.setVisibility(View.GONE);
                }
                adapterWallpaper.resetListData();
                requestAction(1);
                swipeRefreshLayout.setRefreshing(false);
                // A Handler built with no looper uses the looper of the current thread, which is
                // the main thread inside this listener.
                new Handler().postDelayed (new Runnable() {
                    @Override
                    public void run () {
                        gifimg.setVisibility(View.GONE);
                        if (Const.inclick == 0 && Const.old_bitmap != null) {
                            MainActivity.photoView.setVisibility(View.VISIBLE);
                        }
                    }
                }, 6000);

            }
        });




        ///flags

        edt_index.setText("1");
        flag_type = edt_index.getText().toString();
        rlb.setChecked(true);
        // When a caller passes "Name", the kind is fixed from it and the search options are
        // hidden. The background kinds leave both background buttons enabled, so the user can
        // switch between landscape and portrait. Each frame kind disables every button except its
        // own.
        if (getIntent().getExtras() != null) {
            catname = getIntent().getStringExtra("Name");
            search_option.setVisibility(View.GONE);
            if (catname.equals("Landscape Bg")) {
                edt_index.setText("1");
                flag_type = edt_index.getText().toString();
                rlb.setChecked(true);
                rlb.setEnabled(true);
                rpb.setEnabled(true);
                rlf.setEnabled(false);
                rpf.setEnabled(false);
                // Centres the checked button in the scroll row: left edge minus half the row width
                // plus half the button width. For example, left 300, row 400 and button 100 give
                // 300 - 200 + 50 = 150. During onCreate the views are not laid out yet, so these
                // values are still 0 and scrollX comes to 0.
                scrollX = (rlb.getLeft() - (startview.getWidth() / 2) + (rlb.getWidth() / 2));
                startview.smoothScrollTo(scrollX, 0);
            } else if (catname.equals("Portrait Bg")) {
                edt_index.setText("2");
                flag_type = edt_index.getText().toString();
                rpb.setChecked(true);
                rpb.setEnabled(true);
                rlb.setEnabled(true);
                rlf.setEnabled(false);
                rpf.setEnabled(false);
                scrollX = (rpb.getLeft() - (startview.getWidth() / 2) + (rpb.getWidth() / 2));
                startview.smoothScrollTo(scrollX, 0);
            } else if (catname.equals("Landscape Frames")) {
                edt_index.setText("3");
                flag_type = edt_index.getText().toString();
                rlf.setChecked(true);
                rlf.setEnabled(true);
                rpb.setEnabled(false);
                rlb.setEnabled(false);
                rpf.setEnabled(false);
                scrollX = (rlf.getLeft() - (startview.getWidth() / 2) + (rlf.getWidth() / 2));
                startview.smoothScrollTo(scrollX, 0);
            } else if (catname.equals("Portrait Frames")) {
                edt_index.setText("4");
                flag_type = edt_index.getText().toString();
                rpf.setChecked(true);
                rpf.setEnabled(true);
                rpb.setEnabled(false);
                rlf.setEnabled(false);
                rlb.setEnabled(false);
                scrollX = (rpf.getLeft() - (startview.getWidth() / 2) + (rpf.getWidth() / 2));
                startview.smoothScrollTo(scrollX, 0);
            }
        }
        // The column count comes from preferences, the same value initShimmerLayout uses to pick
        // its placeholder.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
        // set data and list adapter
        adapterWallpaper = new SearchOnlineAdapter(this, recycler, items);
        recycler.setAdapter(adapterWallpaper);
        // Const.Adcount counts taps across screens. The ad path runs on the first tap and on every
        // tap that is a multiple of Const.Adcountdisplay. For example, with 3 it runs on taps 1,
        // 3, 6 and 9, while taps 2, 4 and 5 open the item at once.
        adapterWallpaper.setOnItemClickListener((view, obj, position) -> {
            Const.Adcount ++;
            if (Const.Adcount == 1 || Const.Adcount % Const.Adcountdisplay == 0) {
                final Dialog addialog = new Dialog(Search.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);

                // A second qualifying tap replaces the pending timer, so only the latest tap opens
                // its item.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // After the delay, the item opens only once the ad has been dismissed or has
                // failed to show. If no ad is loaded, the item opens at once and a new load
                // starts.
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // show Interstitial Ads
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Search.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    hideKeyboard();
                                    addBgItem(position);
                                    addialog.cancel();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // As when no ad is loaded: the item opens and another load
                                    // starts.
                                    mInterstitialAd = null;
                                    hideKeyboard();
                                    addBgItem(position);
                                    addialog.cancel();
                                    initInterstitialAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // An interstitial can be shown only once, so the reference is
                                    // cleared as soon as it appears and the next one starts
                                    // loading.
                                    mInterstitialAd = null;
                                    initInterstitialAd();
                                }
                            });
                        } else {
                            hideKeyboard();
                            addBgItem(position);
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                }.start();
                // The dialog covers the screen until the ad is closed or the item opens; a touch
                // outside cannot cancel it.
                addialog.show();
            } else {
                hideKeyboard();
                addBgItem(position);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Search.this.finish();
            }
        });
        // This listener adds nothing beyond the default scroll handling.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // detect load more listener
        adapterWallpaper.setOnLoadMoreListener(current_page -> setLoadMore(current_page));
        bt_clear.setVisibility(View.GONE);
        edt_search.addTextChangedListener(textWatcher);
        // Setting the text to "" also fires textWatcher, which already clears the list and shows
        // the empty state; the calls here repeat that.
        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setText("");
                adapterWallpaper.resetListData();
                showNoItemView(true);
            }
        });
        // Touching the box forces the keyboard to stay visible. Returning false lets the EditText
        // still handle the touch itself, for example to place the cursor.
        edt_search.setOnTouchListener((v, event) -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            return false;
        });

        flag_type = edt_index.getText().toString();
        // editor indexes flags
        edt_index.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showKeyboard();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Each branch centres the new button, writes its kind into edt_index and flag_type, and
        // clears the grid. Page 1 is then requested with the new kind only if search text is
        // present; otherwise the empty state shows.
        radio_group_search.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_lbg:
                    scrollX = (rlb.getLeft() - (startview.getWidth() / 2) + (rlb.getWidth() / 2));
                    startview.smoothScrollTo(scrollX, 0);

                    edt_index.setText("1");
                    flag_type = edt_index.getText().toString();
                    if (edt_search.getText().toString().equals("")) {
                        adapterWallpaper.resetListData();
                        showNoItemView(true);
                    } else {
                        adapterWallpaper.resetListData();
                        requestAction(1);

                    }
                    break;
                case R.id.radio_button_lfr:
                    scrollX = (rlf.getLeft() - (startview.getWidth() / 2) + (rlf.getWidth() / 2));
                    startview.smoothScrollTo(scrollX, 0);

                    edt_index.setText("3");
                    flag_type = edt_index.getText().toString();
                    if (edt_search.getText().toString().equals("")) {
                        adapterWallpaper.resetListData();
                        showNoItemView(true);
                    } else {
                        adapterWallpaper.resetListData();
                        requestAction(1);

                    }
                    break;
                case R.id.radio_button_pbg:
                    scrollX = (rpb.getLeft() - (startview.getWidth() / 2) + (rpb.getWidth() / 2));
                    startview.smoothScrollTo(scrollX, 0);
                    edt_index.setText("2");
                    flag_type = edt_index.getText().toString();
                    if (edt_search.getText().toString().equals("")) {
                        adapterWallpaper.resetListData();
                        showNoItemView(true);
                    } else {
                        adapterWallpaper.resetListData();
                        requestAction(1);

                    }
                    break;
                case R.id.radio_button_pfr:
                    scrollX = (rpf.getLeft() - (startview.getWidth() / 2) + (rpf.getWidth() / 2));
                    startview.smoothScrollTo(scrollX, 0);
                    edt_index.setText("4");
                    flag_type = edt_index.getText().toString();
                    if (edt_search.getText().toString().equals("")) {
                        adapterWallpaper.resetListData();
                        showNoItemView(true);
                    } else {
                        adapterWallpaper.resetListData();
                        requestAction(1);

                    }
                    break;
            }
        });


    }

    /**
     * Like setLoadMore, but the page number is subtracted from the item count before comparing it
     * with post_total. For example, 20 items on page 2 give 18, so a post_total of 19 still
     * fetches page 3.
     */
    public void setLoadMoreNativeAd(int current_page) {
        Log.d("page", "currentPage: "+current_page);
        int next_page = current_page + 1;
        int total = adapterWallpaper.getItemCount() - current_page;
        if (post_total > total && current_page != 0) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();
        }
    }
    /**
     * Fetches the next page while the server total is above the number of items held. For example,
     * post_total 25 with 20 items on page 2 requests page 3, while post_total 20 ends paging
     * through setLoaded. Page 0 never loads more.
     */
    public void setLoadMore(int current_page) {
        int next_page = current_page + 1;
        int total = adapterWallpaper.getItemCount();
        if (post_total > total && current_page != 0) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();
        }
    }

    // method to update number of wallpaper view count
    private void updateView(FragmentActivity activity, String wallpaper_id) {
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Call<Wallpaper> call = RestAdapter.createAPI(new SharedPref(activity).getBaseUrl())
                .updateView(wallpaper_id, androidID);

        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {

            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {

            }
        });
    }
    /**
     * Records, under the given label and device ID, that search was used; the reply is ignored.
     */
    private void updateViewsearch(FragmentActivity activity, String cat_name, String deviceid) {
        Call<Wallpaper> call = RestAdapter.createAPI(new SharedPref(activity).getBaseUrl())
                .updateSearch(cat_name, deviceid);
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {

            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {

            }
        });

    }
    //---------------------------------- add background items ----------------------------------//
    private void addBgItem(int position) {
        Wallpaper item = items.get(position);
        updateView(this, item.image_id);

        if (flag_type.equals("1")) {
            if (item.type.equals("url")) {
                try {
                    URL newurl = new URL(item.image_url.replace(" ", "%20"));
                    Const.background_view = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                try {
                    URL newurl = new URL(sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20"));
                    Const.background_view = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Const.inclick set to 1 means the editor is already open and waiting: the bitmap goes
            // straight into its static view, the flag is cleared, and this screen closes.
            // Otherwise the editor is started on top of this screen.
            if (Const.inclick == 1) {
                landView.mBackground.setImageBitmap(Const.background_view);
                Const.inclick = 0;
                finish();
            } else {
                Intent i = new Intent(this, landView.class);
                startActivity(i);
                overridePendingTransition(R.anim.fin, R.anim.fout);
            }
        } else if (flag_type.equals("2")) {
            if (item.type.equals("url")) {
                try {
                    URL newurl = new URL(item.image_url.replace(" ", "%20"));
                    Const.background_view = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                try {
                    URL newurl = new URL(sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20"));
                    Const.background_view = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (Const.inclick == 1) {
                ColorsView.mBackground.setImageBitmap(Const.background_view);
                Const.inclick = 0;
                finish();
            } else {
                Intent i = new Intent(this, ColorsView.class);
                startActivity(i);
                overridePendingTransition(R.anim.fin, R.anim.fout);
            }
        } else if (flag_type.equals("3")) {
            if (item.type.equals("url")) {
                try {
                    URL newurl = new URL(item.image_url.replace(" ", "%20"));
                    Const.frame = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                try {
                    URL newurl = new URL(sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20"));
                    Const.frame = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (Const.inclick == 1) {
                landframes.mFrame.setImageBitmap(Const.frame);
                Const.inclick = 0;
                finish();
            } else {
                Intent i = new Intent(this, landframes.class);
                startActivity(i);
                overridePendingTransition(R.anim.fin, R.anim.fout);
            }
        } else if (flag_type.equals("4")) {
            if (item.type.equals("url")) {
                try {
                    URL newurl = new URL(item.image_url.replace(" ", "%20"));
                    Const.frame = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                try {
                    URL newurl = new URL(sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20"));
                    Const.frame = RestAdapter.getBitmap(newurl);
                } catch (IOException e) {
                    System.out.println(e);
                    Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (Const.inclick == 1) {
                ColorsView1.mFrame.setImageBitmap(Const.frame);
                Const.inclick = 0;
                finish();
            } else {
                Intent i = new Intent(this, ColorsView1.class);
                startActivity(i);
                overridePendingTransition(R.anim.fin, R.anim.fout);
            }
        } else if (flag_type.equals("11")) {
            try {
                URL newurl = item.type.equals("url") ? new URL(item.image_url.replace(" ", "%20"))
                        : new URL(sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20"));
                Const.Suit_view = RestAdapter.getBitmap(newurl);
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(this, R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
            if (Const.suitval == 1) {
                Const.suitval = 0;
                CamActivity.image3.setImageBitmap(Const.Suit_view);
                finish();
            } else {
                startActivity(new Intent(this, CamActivity.class));
            }
        }
    }

    //-------------------------------------- Save instance state -----------------------------------//

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    //------------------------------------ Load json from server -----------------------------------//

    private void displayApiResult(final List<Wallpaper> items) {
        insertData(items);
        swipeProgress(false);
        if (items.size() == 0) {
            showNoItemView(true);
        }
    }

    /**
     * Requests 10 results per page for the current text and kind, sorted by view count from
     * highest to lowest. A reply counts only when its body is present and its status is "ok".
     * post_total is refreshed on every such reply, and anything else is treated as a failure of
     * this page.
     */
    private void requestListPostApi(final int page_no) {
        // A newer request replaces the one still running, so no late reply mixes into its list.
        if (callbackCall != null) {
            callbackCall.cancel();
        }
        callbackCall = RestAdapter.createAPI(sharedPref.getBaseUrl()).getSearch(
                page_no, 10,
                edt_search.getText().toString(), flag_type,
                "ORDER BY g.view_count DESC");
        callbackCall.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
                // Retrofit gives a null body for a non-success HTTP code, and that case falls
                // through to onFailRequest.
                CallbackWallpaper resp = response.body();
                if (resp != null && resp.status.equals("ok")) {
                    post_total = resp.count_total;
                    displayApiResult(resp.posts);
                } else {
                    onFailRequest(page_no);
                }
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                // A cancelled call was replaced by a newer request, or the screen is gone.
                if (call.isCanceled()) {
                    return;
                }
                swipeProgress(false);
                // Only page 1 falls back to the cached table; a later page would append the whole
                // table again after the rows shown.
                if (page_no > 1) {
                    onFailRequest(page_no);
                } else {
                    loadDataFromDatabase(call, page_no);
                }
            }

        });
    }

    // load wallpapers from sqlite
    private void loadDataFromDatabase(Call<CallbackWallpaper> call, int page_no) {
        List<Wallpaper> itemsRandom = dbHelper.getAllWallpaper("tbl_random");
        insertData(itemsRandom);
        if (itemsRandom.size() == 0 && !call.isCanceled()) {
            onFailRequest(page_no);
        }
    }

    /**
     * Each call starts a fresh load. Whichever result arrives last replaces mInterstitialAd, so it
     * is set on success and cleared on failure.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.inter_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }


                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        mInterstitialAd = null;
                    }
                });
    }

    private void insertData(List<Wallpaper> wallpapers) {
        adapterWallpaper.insertData(wallpapers);
    }

    /**
     * Remembers the page for the retry button, stops the adapter's loading footer and shows the
     * failure message.
     */
    private void onFailRequest(int page_no) {
        failed_page = page_no;
        adapterWallpaper.setLoaded();
        swipeProgress(false);
        showFailedView(true, getString(R.string.failed_text));
    }


    /**
     * Page 1 uses the full-screen shimmer; later pages use the adapter's loading footer. The call
     * itself is posted 100 ms later. Several changes within that window each post a request, and
     * each later one cancels the one before it, so only the last one's reply is used.
     */
    public void requestAction(final int page_no) {
        // The list is about to change, so a reply still due for the old one is dropped.
        if (callbackCall != null) {
            callbackCall.cancel();
        }
        showFailedView(false, "");
        showNoItemView(false);
        if (page_no == 1) {
            swipeProgress(true);
        } else {
            adapterWallpaper.setLoading();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> requestListPostApi(page_no), 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tap's pending timer would open the item from a finished screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        swipeProgress(false);
        // Cancelling also makes onFailure return early through isCanceled, so no view is touched
        // after the screen is gone.
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        lyt_shimmer.stopShimmer();
    }

    /**
     * Swaps the grid for the failure layout, or the reverse. The retry listener is set again on
     * every call and reads failed_page when it is clicked.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed_home = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recycler.setVisibility(View.GONE);
            lyt_failed_home.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            lyt_failed_home.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction(failed_page));
    }


    /**
     * The empty-state view appears only when the failure layout is not showing, so a failure
     * message takes priority over "no items".
     */
    private void showNoItemView(boolean show) {
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        if (show) {
            recycler.setVisibility(View.GONE);
            if (findViewById(R.id.lyt_failed).getVisibility() != View.VISIBLE)
                lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }

    }


    /**
     * Only the hide case has an effect: the shimmer placeholder is hidden and its animation
     * stopped.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            return;
        }
    }


    // text watcher search
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // when search text change
            if (s.toString().trim().length() == 0) {
                adapterWallpaper.resetListData();
                showNoItemView(true);
                edt_search.setAlpha(0.3f);
                bt_clear.setVisibility(View.GONE);
            } else {
                bt_clear.setVisibility(View.VISIBLE);
                adapterWallpaper.resetListData();
                edt_search.setAlpha(1f);
                requestAction(1);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Shows the 3-column placeholder when the grid uses 3 columns and the 2-column placeholder
     * otherwise. The square variants are looked up but their visibility is not changed.
     */
    public void initShimmerLayout() {
        View shimmer_view_2_column = findViewById(R.id.view_shimmer_2_columns);
        View shimmer_view_3_column = findViewById(R.id.view_shimmer_3_columns);
        View shimmer_view_2_column_square = findViewById(R.id.view_shimmer_2_columns_square);
        View shimmer_view_3_column_square = findViewById(R.id.view_shimmer_3_columns_square);
        if (sharedPref.getWallpaperColumns() == 3) shimmer_view_3_column.setVisibility(View.VISIBLE);
        else shimmer_view_2_column.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    // EditText functions
    private void showKeyboard() {
        edt_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Closes the keyboard using the window token of the focused view; with no focused view,
     * nothing happens.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }




}
