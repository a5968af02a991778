package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Landscape backgrounds: FragmentFavpf's page for the favourites of type "1", opening landView.
 */
public class FragmentFavlb extends FragmentFavpf {

    /**
     * Static, so these hold the views of the most recently created page of this class;
     * AdapterFavlb uses them.
     */
    public static RecyclerView recyclerView;
    public static View lyt_no_item;

    public static FragmentFavlb newInstance(String order, String filter) {
        return newInstance(new FragmentFavlb(), order, filter);
    }

    @Override
    protected String favType() {
        return "1";
    }

    @Override
    protected AdapterFavlb newAdapter(RecyclerView recyclerView) {
        return new AdapterFavlb(getActivity(), recyclerView, items);
    }

    @Override
    protected void keepViews(RecyclerView recyclerView, View lyt_no_item) {
        FragmentFavlb.recyclerView = recyclerView;
        FragmentFavlb.lyt_no_item = lyt_no_item;
    }

    @Override
    protected void setItemBitmap(Bitmap bitmap) {
        Const.background_view = bitmap;
    }

    @Override
    protected Class<?> editor() {
        return landView.class;
    }
}
