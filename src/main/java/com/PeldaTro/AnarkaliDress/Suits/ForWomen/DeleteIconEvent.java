/*
 * Handles touches on a sticker's delete icon: pressing and moving do nothing, and lifting the
 * finger removes the StickerView's current sticker.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
