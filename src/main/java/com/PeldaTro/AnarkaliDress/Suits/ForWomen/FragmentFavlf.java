package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Landscape frames: FragmentFavpf's page for the favourites of type "3", opening landframes.
 */
public class FragmentFavlf extends FragmentFavpf {

    /**
     * Static, so these hold the views of the most recently created page of this class;
     * AdapterFavlf uses them.
     */
    public static RecyclerView recyclerView;
    public static View lyt_no_item;

    public static FragmentFavlf newInstance(String order, String filter) {
        return newInstance(new FragmentFavlf(), order, filter);
    }

    @Override
    protected String favType() {
        return "3";
    }

    @Override
    protected AdapterFavlb newAdapter(RecyclerView recyclerView) {
        return new AdapterFavlf(getActivity(), recyclerView, items);
    }

    @Override
    protected void keepViews(RecyclerView recyclerView, View lyt_no_item) {
        FragmentFavlf.recyclerView = recyclerView;
        FragmentFavlf.lyt_no_item = lyt_no_item;
    }

    @Override
    protected Class<?> editor() {
        return landframes.class;
    }
}
