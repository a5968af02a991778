package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * AdapterFavlb's grid for an online list: the like button stores the item in tbl_favorite or
 * removes it, and the list keeps showing the server's items.
 */
public class AdapterOnlinelf extends AdapterFavlb {

    public AdapterOnlinelf(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }

    @Override
    protected void reloadFavorites() {
    }
}
