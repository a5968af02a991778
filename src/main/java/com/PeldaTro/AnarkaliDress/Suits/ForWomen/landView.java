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
 * LandMultiTouchListener. The bars set the background's opacity (mBenzfadebar), the photo's
 * (mBenzimgfadebar) or the background's blur (mBenzblurbar); the lock keeps the photo still, flip
 * mirrors it, and text bubbles and stickers go over both. landoffbgActivity replaces the
 * background through the static views.
 */
public class landView extends EditorActivity {
    public static ImageView mBenzImage;
    public static ImageView mBenzImg1;
    public static List<View> mViews;
    public static StickerView mCurrentView;
    public static BubbleTextView2 mCurrentEditTextView;
    public static SeekBar mBenzfadebar;
    public static SeekBar mBenzimgfadebar;
    public static SeekBar mBenzblurbar;
    public static TextView opacityname;
    public static TextView lockname;
    public static ImageView mBenzbglock;
    public static View flip;
    public static View bgblur;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_land_view, Const.background_view, landoffbgActivity.class);
        mBenzImage = picture;
        mBenzImg1 = photo;
        mViews = views;
        mCurrentView = null;
        mCurrentEditTextView = null;
        colorclick = false;
        Const.plockked = 0;
        mBenzfadebar = findViewById(R.id.opacity);
        mBenzimgfadebar = findViewById(R.id.imgopacity);
        mBenzblurbar = findViewById(R.id.blurseek);
        opacityname = findViewById(R.id.opacityname);
        lockname = findViewById(R.id.lockname);
        mBenzbglock = findViewById(R.id.bglock);
        flip = findViewById(R.id.flip);
        bgblur = findViewById(R.id.bgblur);

        mBenzfadebar.setOnSeekBarChangeListener(new Bar(() -> mBenzImage.setAlpha(mBenzfadebar.getProgress() / 100f)));
        mBenzimgfadebar.setOnSeekBarChangeListener(new Bar(() -> mBenzImg1.setAlpha(mBenzimgfadebar.getProgress() / 100f)));
        mBenzblurbar.setOnSeekBarChangeListener(new Bar(() -> blurPicture(mBenzblurbar.getProgress())));
        // A tap on the background (around the photo) brings back the background's bar.
        mBenzImage.setOnClickListener(v -> showBar(mBenzfadebar, "Bg Opacity"));
        bgblur.setOnClickListener(v -> showBar(mBenzblurbar, "Blur"));
        flip.setOnClickListener(v -> flipPhoto());
        mBenzbglock.setOnClickListener(v -> {
            Const.plockked = Const.plockked == 1 ? 0 : 1;
            mBenzbglock.setImageResource(Const.plockked == 1 ? R.drawable.ic_lock_white_24dp : R.drawable.ic_lock_open_white_24dp);
        });
        findViewById(R.id.colorbg).setOnClickListener(v -> pickColour(() -> {
            colorclick = true;
            flip.setEnabled(false);
            flip.setAlpha(0.3f);
            bgblur.setEnabled(false);
            bgblur.setAlpha(0.3f);
            showBar(mBenzfadebar, "Bg Opacity");
        }));
        findViewById(R.id.stickers).setOnClickListener(v -> pickSticker());
        showBar(mBenzfadebar, "Bg Opacity");
        lockname.setText("Photo");
    }

    @Override
    protected View.OnTouchListener photoTouchListener() {
        LandMultiTouchListener touchListener = new LandMultiTouchListener();
        // A locked photo still takes the touch down (it is selected and shows the locked icon, as
        // the listener's code says) but no move, pinch or rotation after it.
        return (v, event) -> Const.plockked != 1 || event.getActionMasked() == MotionEvent.ACTION_DOWN
                ? touchListener.onTouch(v, event) : true;
    }

    @Override
    protected BubbleTextView1 newBubble() {
        mCurrentEditTextView = new BubbleTextView2(this);
        return mCurrentEditTextView;
    }

    @Override
    protected void openBubble(BubbleTextView1 bubble) {
        BubbleInputDialog2 dialog = new BubbleInputDialog2(this, (BubbleTextView2) bubble);
        dialog.setBubbleTextView((BubbleTextView2) bubble);
        dialog.setCompleteCallBack((view, str) -> setBubble(bubble, str, BubbleInputDialog2.getTextColor(), BubbleInputDialog2.getTextfont()));
        dialog.show();
    }

    private void showBar(SeekBar bar, String name) {
        mBenzfadebar.setVisibility(bar == mBenzfadebar ? View.VISIBLE : View.GONE);
        mBenzimgfadebar.setVisibility(bar == mBenzimgfadebar ? View.VISIBLE : View.GONE);
        mBenzblurbar.setVisibility(bar == mBenzblurbar ? View.VISIBLE : View.GONE);
        opacityname.setText(name);
    }

    /**
     * A grid of the bundled stickers stick01..stick60; the picked one goes over the editor.
     */
    private void pickSticker() {
        int[] stickers = new int[60];
        for (int i = 0; i < stickers.length; i++) {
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
                ImageView image = convertView == null ? new ImageView(landView.this) : (ImageView) convertView;
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setImageResource(stickers[position]);
                return image;
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this).setView(grid).create();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            StickerView sticker = new StickerView(this);
            sticker.setBitmap(BitmapFactory.decodeResource(getResources(), stickers[position]));
            mViews.add(sticker);
            container.addView(sticker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            sticker.select();
            dialog.dismiss();
        });
        dialog.show();
    }
}
