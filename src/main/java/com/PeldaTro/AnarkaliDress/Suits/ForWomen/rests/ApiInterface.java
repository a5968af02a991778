/*
 * Declares Retrofit calls against a remote API. Two GET calls return a page of CallbackWallpaper
 * results, one for a category and one for a search. Two form-encoded POSTs report a viewed image
 * or a search term, each with a device id. Every method only builds a Call, which the caller must
 * execute or enqueue. Paging comes from the page and count query values.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.rests;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks.CallbackWallpaper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("category_details")
    Call<CallbackWallpaper> getCategoryDetails(
            @Query("page") int page,
            @Query("count") int count,
            @Query("id") String id,
            @Query("filter") String filter,
            @Query("order") String order,
            @Query("app_name") String app_name
    );

    @GET("search")
    Call<CallbackWallpaper> getSearch(
            @Query("page") int page,
            @Query("count") int count,
            @Query("search") String search,
            @Query("type") String type,
            @Query("order") String order
    );

    @FormUrlEncoded
    @POST("update_view")
    Call<Wallpaper> updateView(
            @Field("image_id") String image_id,
            @Field("device_id") String device_id
    );

    @FormUrlEncoded
    @POST("update_search")
    Call<Wallpaper> updateSearch(
            @Field("name") String name,
            @Field("device_id") String device_id
    );

}
