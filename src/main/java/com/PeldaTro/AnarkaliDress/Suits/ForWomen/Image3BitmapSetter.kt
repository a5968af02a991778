package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.graphics.Bitmap

/**
 * Function object that puts a bitmap into CamActivity.image3, which must be non-null.
 */
object Image3BitmapSetter : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        CamActivity.image3!!.setImageBitmap(bitmap)
    }
}
