package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Portrait background editor: Const.background_view with the user's photo over it, moved by
 * touch. b3 mirrors the photo, bgblur shows the blur bar, the colour button puts a plain colour
 * in place of the background (colorclick, with b3 and bgblur off until inneroffbgActivity sets a
 * picture again through the static views).
 */
public class ColorsView extends EditorActivity {
    public static ImageView mBenzImage;
    // The blurred background on show; inneroffbgActivity clears it with a new pick.
    public static Bitmap mBenzDag_fr;
    public static View b3;
    public static View bgblur;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_colors_view, Const.background_view, inneroffbgActivity.class);
        mBenzImage = picture;
        mBenzDag_fr = null;
        colorclick = false;
        b3 = findViewById(R.id.b3);
        bgblur = findViewById(R.id.bgblur);
        SeekBar blurbar = findViewById(R.id.blurseek);

        b3.setOnClickListener(v -> flipPhoto());
        bgblur.setOnClickListener(v -> blurbar.setVisibility(blurbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        blurbar.setOnSeekBarChangeListener(new Bar(() -> mBenzDag_fr = blurPicture(blurbar.getProgress())));
        findViewById(R.id.colorbg).setOnClickListener(v -> pickColour(() -> {
            colorclick = true;
            b3.setEnabled(false);
            b3.setAlpha(0.3f);
            bgblur.setEnabled(false);
            bgblur.setAlpha(0.3f);
            blurbar.setVisibility(View.GONE);
        }));
    }
}
