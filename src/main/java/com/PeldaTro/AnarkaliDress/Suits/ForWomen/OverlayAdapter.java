package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * The overlay row: the same as the filter row, over the overlays.
 */
public class OverlayAdapter extends FilterAdapter {

    public OverlayAdapter(List<Bitmap> bitmaps, FilterListener filterListener, Context context, List<String[]> overlays) {
        super(bitmaps, filterListener, context, overlays);
    }
}
