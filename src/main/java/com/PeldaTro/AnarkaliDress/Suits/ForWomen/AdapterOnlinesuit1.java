package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.List;

/**
 * The online suits' grid (FragmentOnlinesuit1), which asks the server for pages of 50.
 */
public class AdapterOnlinesuit1 extends AdapterOnlinelf {

    public AdapterOnlinesuit1(Context context, RecyclerView recyclerView, List<Wallpaper> list) {
        super(context, recyclerView, list);
    }

    @Override
    protected int pageSize() {
        return 50;
    }
}
