/*
 * Flips the sticker view's current sticker once the icon touch is released, in the direction a
 * subclass supplies; touch-down and move events do nothing.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {
    /**
     * Read on every release and passed unchanged to flipCurrentSticker.
     */
    protected abstract int getFlipDirection();

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }
}
