package com.PeldaTro.AnarkaliDress.Suits.ForWomen

/**
 * Single-method contract that receives a new visibility value as an Int.
 */
interface Image2VisibilityCallback {
    fun onImage2VisibilityChanged(visibility: Int)
}
