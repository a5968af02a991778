/*
 * Builds the landscape background editor on EditorActivity: onCreate hands setUp the layout,
 * Const.background_view and landoffbgActivity, then copies the inherited picture, photo and views
 * into statics. Three seek bars share one slot, and showBar keeps exactly one of them visible
 * under a matching label. Photo touches go to a LandMultiTouchListener, gated by
 * Const.photolocked. Picking a colour disables flip and blur. Stickers come from a grid dialog,
 * and text bubbles use BubbleTextView2 with BubbleInputDialog2.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleInputDialog2;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView1;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView2;

import java.util.List;

/**
 * Landscape background editor: Const.background_view with the user's photo over it, moved by
 * LandMultiTouchListener. The bars set the background's opacity (mBgOpacityBar), the photo's
 * (mPhotoOpacityBar) or the background's blur (mBlurBar); the lock keeps the photo still, flip
 * mirrors it, and text bubbles and stickers go over both. landoffbgActivity replaces the
 * background through the static views.
 */
public class landView extends EditorActivity {
    /**
     * Static so that other screens reach this editor's views without a reference to it. Each
     * onCreate reassigns them, so they point at the newest landView.
     */
    public static ImageView mBackground;
    public static ImageView mPhoto;
    public static List<View> mViews;
    public static StickerView mCurrentView;
    public static BubbleTextView2 mCurrentEditTextView;
    public static SeekBar mBgOpacityBar;
    public static SeekBar mPhotoOpacityBar;
    public static SeekBar mBlurBar;
    public static TextView opacityname;
    public static TextView lockname;
    public static ImageView mPhotoLock;
    public static View flip;
    public static View bgblur;
    /**
     * Becomes true in the colour callback; every onCreate resets it to false.
     */
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_land_view, Const.background_view, landoffbgActivity.class);
        // Copied only after setUp, which is given the layout, the background bitmap and
        // landoffbgActivity.
        mBackground = picture;
        mPhoto = photo;
        mViews = views;
        // Reset so a new editor starts with nothing selected, no colour flag and the photo
        // unlocked, whatever an earlier landView left in these statics.
        mCurrentView = null;
        mCurrentEditTextView = null;
        colorclick = false;
        Const.photolocked = 0;
        mBgOpacityBar = findViewById(R.id.opacity);
        mPhotoOpacityBar = findViewById(R.id.imgopacity);
        mBlurBar = findViewById(R.id.blurseek);
        opacityname = findViewById(R.id.opacityname);
        lockname = findViewById(R.id.lockname);
        mPhotoLock = findViewById(R.id.bglock);
        flip = findViewById(R.id.flip);
        bgblur = findViewById(R.id.bgblur);

        // Progress divided by 100 becomes the alpha; for example, progress 40 gives alpha 0.4.
        mBgOpacityBar.setOnSeekBarChangeListener(new Bar(() -> mBackground.setAlpha(mBgOpacityBar.getProgress() / 100f)));
        mPhotoOpacityBar.setOnSeekBarChangeListener(new Bar(() -> mPhoto.setAlpha(mPhotoOpacityBar.getProgress() / 100f)));
        // blurPicture gets the raw progress, not a fraction.
        mBlurBar.setOnSeekBarChangeListener(new Bar(() -> blurPicture(mBlurBar.getProgress())));
        // A tap on the background (around the photo) brings back the background's bar.
        mBackground.setOnClickListener(v -> showBar(mBgOpacityBar, "Bg Opacity"));
        bgblur.setOnClickListener(v -> showBar(mBlurBar, "Blur"));
        flip.setOnClickListener(v -> flipPhoto());
        mPhotoLock.setOnClickListener(v -> {
            // Toggles between 1 and 0. Any value other than 1 counts as unlocked, both here and in
            // photoTouchListener.
            Const.photolocked = Const.photolocked == 1 ? 0 : 1;
            mPhotoLock.setImageResource(Const.photolocked == 1 ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
        });
        // The callback given to pickColour disables flip and blur, dims them to 0.3 alpha and
        // brings back the opacity bar.
        findViewById(R.id.colorbg).setOnClickListener(v -> pickColour(() -> {
            colorclick = true;
            flip.setEnabled(false);
            flip.setAlpha(0.3f);
            bgblur.setEnabled(false);
            bgblur.setAlpha(0.3f);
            showBar(mBgOpacityBar, "Bg Opacity");
        }));
        findViewById(R.id.stickers).setOnClickListener(v -> pickSticker());
        // The editor opens with the background opacity bar showing.
        showBar(mBgOpacityBar, "Bg Opacity");
        lockname.setText("Photo");
    }

    @Override
    protected View.OnTouchListener photoTouchListener() {
        // Made once outside the lambda, so every event of this photo reaches the same listener
        // instance; returning true for a locked photo consumes the event.
        LandMultiTouchListener touchListener = new LandMultiTouchListener();
        // A locked photo still takes the touch down (it is selected and shows the locked icon, as
        // the listener's code says) but no move, pinch or rotation after it.
        return (v, event) -> Const.photolocked != 1 || event.getActionMasked() == MotionEvent.ACTION_DOWN
                ? touchListener.onTouch(v, event) : true;
    }

    @Override
    protected BubbleTextView1 newBubble() {
        // Kept in the static so the newest bubble is reachable as the current text view.
        mCurrentEditTextView = new BubbleTextView2(this);
        return mCurrentEditTextView;
    }

    @Override
    protected void openBubble(BubbleTextView1 bubble) {
        // The casts rely on bubbles here coming from newBubble, which makes only BubbleTextView2.
        BubbleInputDialog2 dialog = new BubbleInputDialog2(this, (BubbleTextView2) bubble);
        dialog.setBubbleTextView((BubbleTextView2) bubble);
        // The colour and font are read from BubbleInputDialog2's statics when editing completes,
        // not when the dialog opens.
        dialog.setCompleteCallBack((view, str) -> setBubble(bubble, str, BubbleInputDialog2.getTextColor(), BubbleInputDialog2.getTextfont()));
        dialog.show();
    }

    private void showBar(SeekBar bar, String name) {
        // Shows the given bar and hides the other two; a bar other than these three hides all of
        // them.
        mBgOpacityBar.setVisibility(bar == mBgOpacityBar ? View.VISIBLE : View.GONE);
        mPhotoOpacityBar.setVisibility(bar == mPhotoOpacityBar ? View.VISIBLE : View.GONE);
        mBlurBar.setVisibility(bar == mBlurBar ? View.VISIBLE : View.GONE);
        opacityname.setText(name);
    }

    /**
     * A grid of the bundled stickers stick01..stick60; the picked one goes over the editor.
     */
    private void pickSticker() {
        int[] stickers = new int[60];
        for (int i = 0; i < stickers.length; i++) {
            // %02d pads to two digits, so i 0 gives stick01 and i 59 gives stick60.
            stickers[i] = getResources().getIdentifier(String.format("stick%02d", i + 1), "drawable", getPackageName());
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stickers.length;
            }

            @Override
            public Object getItem(int position) {
                return stickers[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one; each cell is full width and 160
                // pixels tall.
                ImageView image = convertView == null ? new ImageView(landView.this) : (ImageView) convertView;
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setImageResource(stickers[position]);
                return image;
            }
        });
        // Created before the click listener is set, so the listener can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(grid).create();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            StickerView sticker = new StickerView(this);
            sticker.setBitmap(BitmapFactory.decodeResource(getResources(), stickers[position]));
            // Kept in mViews as well as the container, so the sticker is tracked with the editor's
            // other added views.
            mViews.add(sticker);
            container.addView(sticker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            sticker.select();
            dialog.dismiss();
        });
        dialog.show();
    }
}
