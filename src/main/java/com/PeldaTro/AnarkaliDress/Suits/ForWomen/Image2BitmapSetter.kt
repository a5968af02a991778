package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.graphics.Bitmap

/**
 * Function object that puts a bitmap into CamActivity.image2, which must be non-null.
 */
object Image2BitmapSetter : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        CamActivity.image2!!.setImageBitmap(bitmap)
    }
}
