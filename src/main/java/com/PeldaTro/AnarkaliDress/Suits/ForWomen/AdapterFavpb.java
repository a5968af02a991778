/*
 * Narrows AdapterFavlb to one kind of favourite by overriding two hooks: the type string it
 * reports, and the empty state it switches to. It reaches FragmentFavpb's views through that
 * fragment's static fields.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * The grid of FragmentFavpb (portrait backgrounds): AdapterFavlb for the favourites of type "2".
 */
public class AdapterFavpb extends AdapterFavlb {

    public AdapterFavpb(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }

    @Override
    protected String favoriteType() {
        return "2";
    }

    @Override
    protected void showNoFavorites() {
        // Both fields are static, so FragmentFavpb must have assigned them before this runs, or
        // this throws.
        FragmentFavpb.recyclerView.setVisibility(View.GONE);
        FragmentFavpb.lyt_no_item.setVisibility(View.VISIBLE);
    }
}
