/*
 * Narrows AdapterFavlb to one kind of favourite by overriding two hooks: the type string it
 * reports, and the empty state it switches to. It reaches FragmentFavpf's views through that
 * fragment's static fields.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * The grid of FragmentFavpf (portrait frames): AdapterFavlb for the favourites of type "4".
 */
public class AdapterFavpf extends AdapterFavlb {

    public AdapterFavpf(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }

    @Override
    protected String favoriteType() {
        return "4";
    }

    @Override
    protected void showNoFavorites() {
        // Both fields are static, so FragmentFavpf must have assigned them before this runs, or
        // this throws.
        FragmentFavpf.recyclerView.setVisibility(View.GONE);
        FragmentFavpf.lyt_no_item.setVisibility(View.VISIBLE);
    }
}
