package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.MotionEvent;

/**
 * What a StickerView corner icon does while it is touched.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
