package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;

/**
 * Values handed from one screen to the next.
 */
public class Const {
    // The user's cut-out photo, and the copy an editor shows over its picture.
    public static Bitmap old_bitmap;
    public static Bitmap bmp_view;

    // The chosen background, frame or suit, the editor's composed picture and the saved one.
    public static Bitmap background_view;
    public static Bitmap frame;
    public static Bitmap Suit_view;
    public static Bitmap effectsimg;
    public static Bitmap finalimg;

    // 1 when a list was opened from an editor (inclick) or from the camera (suitval) to replace
    // its picture.
    public static int inclick = 0;
    public static int suitval = 0;
    // The bubble dialogs' case: 0 (set by every editor) drops an empty bubble on Back.
    public static int textval = 0;
    // 1 while the photo is locked.
    public static int photolocked = 0;

    // Taps counted for the ad gate, which opens on the first tap and every Adcountdisplay-th.
    public static int Adcount = 0;
    public static int Adcountdisplay = 3;
}
