package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The overlays: each entry is a name and its CGE config, which blends a picture from the assets.
 */
public class OverlayFileAsset {

    public static final String[][] OVERLAY_EFFECTS = {
            {"Light", "@blend screen overlays/light.png 100"},
            {"Glow", "@blend add overlays/glow.png 80"},
            {"Soft", "@blend sl overlays/soft.png 100"},
            {"Dust", "@blend overlay overlays/dust.png 90"},
            {"Shade", "@blend multiply overlays/shade.png 70"},
    };

    // One preview per overlay, each drawn from thumb.
    public static List<Bitmap> getListBitmapOverlayEffect(Bitmap thumb) {
        return FilterFileAsset.previews(thumb, OVERLAY_EFFECTS);
    }
}
