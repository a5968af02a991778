package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters: each entry is a name and its CGE config.
 */
public class FilterFileAsset {

    public static final String[][] FILTERS = {
            {"Bright", "@adjust brightness 0.2"},
            {"Contrast", "@adjust contrast 1.5"},
            {"Vivid", "@adjust saturation 1.6"},
            {"Mono", "@adjust saturation 0"},
            {"Warm", "@adjust whitebalance 0.3 1"},
            {"Cool", "@adjust whitebalance -0.3 1"},
            {"Sharp", "@adjust sharpen 1.2"},
            {"Fade", "@adjust exposure -0.2 @adjust contrast 0.8"},
            {"Vignette", "@vignette 0.1 0.9"},
    };

    // One preview per filter, each drawn from thumb.
    public static List<Bitmap> getListBitmapFilter(Bitmap thumb) {
        return previews(thumb, FILTERS);
    }

    // One preview per entry of configs (name, config), each drawn from thumb.
    static List<Bitmap> previews(Bitmap thumb, String[][] configs) {
        List<Bitmap> list = new ArrayList<>();
        for (String[] config : configs) {
            list.add(CGENativeLibrary.filterImage_MultipleEffects(thumb, config[1], 1.0f));
        }
        return list;
    }
}
