/*
 * Screen that applies GPU filter and overlay effects to the photo in Const.effectsimg, saves the
 * result and then opens the share screen. onCreate shows the photo in a PhotoEditorView and builds
 * two horizontal preview lists from a 100x100 thumbnail of it. Both adapters get this activity as
 * their FilterListener, and onFilterSelected sets the chosen effect while both seek bars feed its
 * intensity. Download waits 700 ms, then shows an interstitial ad if one is loaded.
 * SaveFilterAsBitmap starts once the ad is dismissed or fails to show, or at once if none is
 * loaded. That task captures the GL output, makes it the new source, writes it with imgsave,
 * stores it in Const.finalimg and opens share, while back asks whether to save, discard or stay.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

public class Effects extends AppCompatActivity implements FilterListener, OnPhotoEditorListener {


    /**
     * Shared by both compare buttons, so holding either one hides the effect in the same way.
     */
    View.OnTouchListener onCompareTouchListener;

    /**
     * Lets the CGE native library fetch an image by name from the app's assets, returning null
     * when the asset cannot be opened.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Bitmap result = null;

            // try-with-resources closes the asset stream even when decoding throws.
            try (InputStream stream = getAssets().open(name)) {
                result = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                // asset missing or unreadable: no bitmap
            }
            return result;
        }

        // After recycle the bitmap can no longer be drawn, so nothing else may keep a reference to
        // it.
        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            //when finished, recycle the bitmap
            bmp.recycle();
        }
    };
    private RecyclerView filters, filtersover;
    private TextView ftext, otext;
    /**
     * seekb and seekbv hold the filter and overlay seek bars and are shown or hidden together with
     * their lists.
     */
    private LinearLayout back, download, btnfilters, btnoverlays, seekb, seekbv;
    private ImageView fimg, oimg;
    private SeekBar seekbar, seekbarover;
    private CountDownTimer countDownTimer;
    private PhotoEditorView mainimg;
    private ImageView compare, compareover;
    public PhotoEditor photoEditor;
    /**
     * Preview bitmaps from FilterFileAsset, built once in onCreate and handed to FilterAdapter.
     */
    public ArrayList lstBitmapWithFilter = new ArrayList<>();
    public List<Bitmap> lstBitmapWithOverlay = new ArrayList<>();

    /**
     * Delay before the ad or the save starts, while the loading dialog is on screen.
     */
    private final long timerMilliseconds1 = 700;
    /**
     * Null until a load succeeds, and set back to null once an ad has shown or failed to show, so
     * one ad is never shown twice.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private AdRequest adRequest;

    /**
     * The listener below reads mainimg only when a touch arrives, which is after onCreate has
     * assigned it, so it is safe to create while mainimg is still null.
     */
    public Effects() {
        // While the finger is down, the GL surface turns fully transparent, showing the view
        // beneath it for comparison. Lifting the finger, or a cancelled touch, restores alpha 1.
        onCompareTouchListener = (v, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mainimg.getGLSurfaceView().setAlpha(0);
                    // Returning true on down is what makes the view go on to receive the later up
                    // or cancel.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mainimg.getGLSurfaceView().setAlpha(1);
                    return false;
            }
            // Other actions, such as moves, are consumed so that the gesture keeps arriving.
            return true;
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);

        // Registered before any image or effect is set, so that images named by a filter config
        // can be loaded through mLoadImageCallback.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial is requested now so that one may be ready by the time download is
        // pressed.
        initInterstitialAd();


        btnfilters = findViewById(R.id.bfilters);
        btnoverlays = findViewById(R.id.boverlay);
        ftext = findViewById(R.id.ftext);
        otext = findViewById(R.id.otext);

        back = findViewById(R.id.back);
        fimg = findViewById(R.id.fimg);
        oimg = findViewById(R.id.oimg);

        seekbv = findViewById(R.id.seekbv);
        seekb = findViewById(R.id.seekb);
        // The filters panel is active at start. INVISIBLE, unlike GONE, keeps the hidden panel's
        // layout space.
        seekb.setVisibility(View.VISIBLE);
        seekbv.setVisibility(View.INVISIBLE);

        download = findViewById(R.id.dwlad);
        filters = findViewById(R.id.recycler_view_filter);
        filters.setVisibility(View.VISIBLE);
        filtersover = findViewById(R.id.recycler_view_overlay);
        filtersover.setVisibility(View.INVISIBLE);
        mainimg = findViewById(R.id.iv_back_img);
        seekbar = findViewById(R.id.seekbar_filter);
        // No change listener is attached yet, so this only places the thumb and applies no
        // intensity.
        seekbar.setProgress(100);
        seekbarover = findViewById(R.id.seekbar_overlay);
        seekbarover.setProgress(100);


        compare = findViewById(R.id.image_view_compare_filter);
        compare.setOnTouchListener(onCompareTouchListener);
        compareover = findViewById(R.id.image_view_compare_overlay);
        compareover.setOnTouchListener(onCompareTouchListener);

        // The highlight color marks the active tab, and black marks the other; the tab buttons
        // swap these later.
        ftext.setTextColor(getResources().getColor(R.color.textmenu));
        otext.setTextColor(getResources().getColor(R.color.black));

        fimg.setColorFilter(getResources().getColor(R.color.imgcolor));
        oimg.setColorFilter(getResources().getColor(R.color.black));

        // Const.effectsimg must already hold the photo to edit. It is used here and again for the
        // thumbnails below.
        mainimg.setImageSource(Const.effectsimg);


        filters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filters.setHasFixedSize(true);

        filtersover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filtersover.setHasFixedSize(true);

        // extractThumbnail scales and centre-crops the photo to 100x100, and it is called once for
        // each list.
        lstBitmapWithFilter.addAll(FilterFileAsset.getListBitmapFilter(ThumbnailUtils.extractThumbnail(Const.effectsimg, 100, 100)));
        lstBitmapWithOverlay.addAll(OverlayFileAsset.getListBitmapOverlayEffect(ThumbnailUtils.extractThumbnail(Const.effectsimg, 100, 100)));

        // Passing this makes the activity receive onFilterSelected when an entry is picked.
        FilterAdapter adapter = new FilterAdapter(lstBitmapWithFilter, this, getApplicationContext(), Arrays.asList(FilterFileAsset.FILTERS));
        filters.setAdapter(adapter);

        OverlayAdapter adapters = new OverlayAdapter(lstBitmapWithOverlay, this, getApplicationContext(), Arrays.asList(OverlayFileAsset.OVERLAY_EFFECTS));
        filtersover.setAdapter(adapters);

        if (filters.getAdapter() != null) {
            filters.getAdapter().notifyDataSetChanged();
        }

        if (filtersover.getAdapter() != null) {
            filtersover.getAdapter().notifyDataSetChanged();
        }


        // Text added through the editor can be scaled by pinching, and this activity receives the
        // editor's callbacks.
        photoEditor = new PhotoEditor.Builder(this, mainimg)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        photoEditor.setOnPhotoEditorListener(this);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Loading dialog with no title and a transparent window. Touches outside it do not
                // close it, so only the timer paths below dismiss it.
                final Dialog addialog = new Dialog(Effects.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);

                // Added loading timer
                if (countDownTimer != null) {
                    // A repeated tap cancels the earlier countdown, so only the newest one reaches
                    // onFinish.
                    countDownTimer.cancel();
                }

                // onTick is empty, so only onFinish matters: it runs once, 700 ms after start.
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Effects.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    // The save starts only after the user has closed the ad, then
                                    // the loading dialog goes away.
                                    new SaveFilterAsBitmap().execute();
                                    addialog.cancel();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Saving goes on as with no ad, and another ad is requested.
                                    mInterstitialAd = null;
                                    new SaveFilterAsBitmap().execute();
                                    addialog.cancel();
                                    initInterstitialAd();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // The shown ad is dropped and a new one is requested for the
                                    // next download.
                                    mInterstitialAd = null;
                                    initInterstitialAd();
                                }
                            });
                        } else {
                            // With no ad ready, saving starts at once and another ad is requested.
                            new SaveFilterAsBitmap().execute();
                            addialog.cancel();
                            initInterstitialAd();
                        }
                    }
                };
                countDownTimer.start();

                // Shown right after the timer starts; each onFinish path cancels it.
                addialog.show();

            }
        });

        // Switches to the filters panel: highlights its tab, and shows its list and seek bar while
        // hiding the overlay ones.
        btnfilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ftext.setTextColor(getResources().getColor(R.color.textmenu));
                otext.setTextColor(getResources().getColor(R.color.black));

                fimg.setColorFilter(getResources().getColor(R.color.imgcolor));
                oimg.setColorFilter(getResources().getColor(R.color.black));

                filters.setVisibility(View.VISIBLE);
                seekb.setVisibility(View.VISIBLE);
                filtersover.setVisibility(View.INVISIBLE);
                seekbv.setVisibility(View.INVISIBLE);

            }
        });

        // Mirror of the filters tab: highlights overlays and shows their list and seek bar
        // instead.
        btnoverlays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                otext.setTextColor(getResources().getColor(R.color.textmenu));
                ftext.setTextColor(getResources().getColor(R.color.black));

                oimg.setColorFilter(getResources().getColor(R.color.imgcolor));
                fimg.setColorFilter(getResources().getColor(R.color.black));

                filters.setVisibility(View.INVISIBLE);
                seekb.setVisibility(View.INVISIBLE);
                filtersover.setVisibility(View.VISIBLE);
                seekbv.setVisibility(View.VISIBLE);

            }
        });

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is divided by 100, so with a bar max of 100, a value of 50 gives
                // intensity 0.5.
                mainimg.setFilterIntensity(progress / 100.0f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarover.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drives the same intensity as the filter bar, so the two bars set one shared
                // value.
                mainimg.setFilterIntensity(progress / 100.0f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Loads asynchronously: the field is set only in onAdLoaded and stays null on failure. It runs
     * at start and again after each ad has shown, failed or was missing.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }



    /**
     * Writes the current bitmap of mainimg as a PNG named "IMG_" plus an 8-digit date, an
     * underscore and a 6-digit time. On API 29 and above it goes through MediaStore into
     * DCIM/photodir, and the method then returns null. Below that it writes to photodir under
     * external storage and returns the file path. The toast appears only when compress reports
     * success.
     */
    public String imgsave() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Bitmap bitmap = mainimg.getCurrentBitmap();
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + timeStamp);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH places the entry in the photodir folder inside DCIM.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + AppUtility.photodir);


            try {
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);

                // PNG is lossless, so the quality value 100 has no effect on the output. Success is
                // shown only when the picture was written.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    Toast toast = Toast.makeText(this, "Saved Successfully..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                // Flush and close run only when no exception was thrown before them.
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/" + AppUtility.photodir);

            // The file is written only when the folder exists or can be created; otherwise control
            // drops to the null return at the end.
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(dir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                Log.e("PATH", file.getAbsolutePath());
                Bitmap bitmap = mainimg.getCurrentBitmap();


                try {
                    FileOutputStream f = new FileOutputStream(file);
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, f)) {
                        Toast toast = Toast.makeText(this, "Saved Successfully..", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    f.flush();
                    f.close();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }

                // Asks the media scanner to index the new file so galleries can list it; this runs
                // even when writing failed.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });


                return file.getAbsolutePath();
            }
        }

        // Reached when the folder cannot be created, and also after every API 29+ save.
        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    /**
     * Sets the picked config on mainimg (position is unused), then moves the bars to 50 and 70.
     * Their listeners are attached by now, so each bar whose value changes pushes 0.5 or 0.7
     * through mainimg. The last line sets 0.6 directly on the GL surface view.
     */
    @Override
    public void onFilterSelected(int position, String filterConfig) {

        mainimg.setFilterEffect(filterConfig);
        seekbar.setProgress(50);
        seekbarover.setProgress(70);

        mainimg.getGLSurfaceView().setFilterIntensity(0.6f);


    }

    /**
     * doInBackground waits off the UI thread for the GL capture, and onPostExecute then uses the
     * bitmap on the UI thread.
     */
    class SaveFilterAsBitmap extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // A one-element array lets the lambda store the bitmap, since a local variable
            // captured by a lambda cannot be reassigned.
            final Bitmap[] bmp = {null};
            mainimg.saveGLSurfaceViewAsBitmap(bitmap -> bmp[0] = bitmap);
            //Wait for the bitmap
            while (bmp[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return bmp[0];
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {

            // The captured result, with the effect baked in, becomes the source, and the effect is
            // cleared so it is not applied a second time on top.
            mainimg.setImageSource(bitmap);
            mainimg.setFilterEffect("");

            // The returned path is not used here.
            imgsave();

            Bitmap edited = mainimg.getCurrentBitmap();
            // Stores the edited picture in the shared Const.finalimg before the share screen
            // starts.
            Const.finalimg = Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight());

            Intent myIntent = new Intent(Effects.this, share.class);
            Effects.this.startActivity(myIntent);
            // Applies the fin and fout animations to the switch to share.
            Effects.this.overridePendingTransition(R.anim.fin, R.anim.fout);


        }
    }

    /**
     * These editor callbacks are required by OnPhotoEditorListener; this screen reacts to none of
     * them.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {

    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {

    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {

    }






    /**
     * Replaces the default back action with a dialog offering save, discard or cancel, so back
     * never leaves the screen directly.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit);
        TextView text = dialog.findViewById(R.id.textView);

        text.setText("Do you want to save this file?");
        text.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button saveButton = dialog.findViewById(R.id.button);
        Button discardButton = dialog.findViewById(R.id.button1);
        Button cancelButton = dialog.findViewById(R.id.button2);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the download button, the filtered GL result becomes the source and is
                // saved; the renderer may hand it back on its own thread.
                mainimg.saveGLSurfaceViewAsBitmap(bitmap -> runOnUiThread(() -> {
                    mainimg.setImageSource(bitmap);
                    // Save runs before finish so the result is written while mainimg still holds
                    // it.
                    imgsave();
                    dialog.cancel();
                    finish();
                }));
            }
        });
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discard closes the screen without saving the edit.
                Log.i("Ads not loaded", "Ads not loaded");
                dialog.cancel();
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes only the dialog and keeps the user on this screen.
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
