package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * The search results' grid (Search, SuitSearch): an online list like AdapterOnlinelf.
 */
public class SearchOnlineAdapter extends AdapterOnlinelf {

    public SearchOnlineAdapter(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }
}
