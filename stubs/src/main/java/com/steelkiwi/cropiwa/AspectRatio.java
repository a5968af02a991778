// Stand-in for CropIwa's AspectRatio: a width:height pair (the base of model.RatioModel); nothing reads it here.
package com.steelkiwi.cropiwa;

public class AspectRatio {

    public AspectRatio(int width, int height) {
    }
}
