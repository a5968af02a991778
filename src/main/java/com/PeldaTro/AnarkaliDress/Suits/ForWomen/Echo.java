package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Const.background_view with the user's photo over it; both move, scale and rotate by touch
 * (BgMultiTouchListener), and echooffbgActivity replaces the background.
 */
public class Echo extends EditorActivity {
    public static ImageView background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.echoview, Const.background_view, echooffbgActivity.class);
        background = picture;
        background.setOnTouchListener(new BgMultiTouchListener());
    }
}
