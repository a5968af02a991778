// Stand-in for CropIwa's AspectRatio: a width:height pair (the base of model.RatioModel).
package com.steelkiwi.cropiwa;

public class AspectRatio {

    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
