package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * LandMultiTouchListener without landView's bars: moves, pinch-scales and rotates the touched
 * view on any screen (Echo's background, the photo on the other editors).
 */
public class BgMultiTouchListener extends LandMultiTouchListener {

    @Override
    protected void onTouchDown() {
    }
}
