package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Portrait background editor: Const.background_view with the user's photo over it, moved by
 * touch. flip mirrors the photo, bgblur shows the blur bar, the colour button puts a plain colour
 * in place of the background (colorclick, with flip and bgblur off until inneroffbgActivity sets a
 * picture again through the static views).
 */
public class ColorsView extends EditorActivity {
    public static ImageView mBackground;
    // The blurred background on show; inneroffbgActivity clears it with a new pick.
    public static Bitmap mBlurredBackground;
    public static View flip;
    public static View bgblur;
    public static boolean colorclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_colors_view, Const.background_view, inneroffbgActivity.class);
        mBackground = picture;
        mBlurredBackground = null;
        colorclick = false;
        flip = findViewById(R.id.b3);
        bgblur = findViewById(R.id.bgblur);
        SeekBar blurbar = findViewById(R.id.blurseek);

        flip.setOnClickListener(v -> flipPhoto());
        bgblur.setOnClickListener(v -> blurbar.setVisibility(blurbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        blurbar.setOnSeekBarChangeListener(new Bar(() -> mBlurredBackground = blurPicture(blurbar.getProgress())));
        findViewById(R.id.colorbg).setOnClickListener(v -> pickColour(() -> {
            colorclick = true;
            flip.setEnabled(false);
            flip.setAlpha(0.3f);
            bgblur.setEnabled(false);
            bgblur.setAlpha(0.3f);
            blurbar.setVisibility(View.GONE);
        }));
    }
}
