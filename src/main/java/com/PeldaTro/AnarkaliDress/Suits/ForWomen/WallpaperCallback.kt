package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for Wallpaper requests. Both handlers have empty bodies, so a completed or
 * failed call has no effect here.
 */
class WallpaperCallback : Callback<Wallpaper> {

    override fun onFailure(call: Call<Wallpaper>, t: Throwable) {
    }

    override fun onResponse(call: Call<Wallpaper>, response: Response<Wallpaper>) {
    }
}
