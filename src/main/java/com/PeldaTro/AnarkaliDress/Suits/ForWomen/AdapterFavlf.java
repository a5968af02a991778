/*
 * Narrows AdapterFavlb to one kind of favourite by overriding two hooks: the type string it
 * reports, and the empty state it switches to. It reaches FragmentFavlf's views through that
 * fragment's static fields.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * The grid of FragmentFavlf (landscape frames): AdapterFavlb for the favourites of type "3".
 */
public class AdapterFavlf extends AdapterFavlb {

    public AdapterFavlf(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }

    @Override
    protected String favoriteType() {
        return "3";
    }

    @Override
    protected void showNoFavorites() {
        // Both fields are static, so FragmentFavlf must have assigned them before this runs, or
        // this throws.
        FragmentFavlf.recyclerView.setVisibility(View.GONE);
        FragmentFavlf.lyt_no_item.setVisibility(View.VISIBLE);
    }
}
