package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Portrait backgrounds: FragmentFavlb's background page for the favourites of type "2",
 * opening ColorsView.
 */
public class FragmentFavpb extends FragmentFavlb {

    /**
     * Static, so these hold the views of the most recently created page of this class;
     * AdapterFavpb uses them.
     */
    public static RecyclerView recyclerView;
    public static View lyt_no_item;

    public static FragmentFavpb newInstance(String order, String filter) {
        return newInstance(new FragmentFavpb(), order, filter);
    }

    @Override
    protected String favType() {
        return "2";
    }

    @Override
    protected AdapterFavlb newAdapter(RecyclerView recyclerView) {
        return new AdapterFavpb(getActivity(), recyclerView, items);
    }

    @Override
    protected void keepViews(RecyclerView recyclerView, View lyt_no_item) {
        FragmentFavpb.recyclerView = recyclerView;
        FragmentFavpb.lyt_no_item = lyt_no_item;
    }

    @Override
    protected Class<?> editor() {
        return ColorsView.class;
    }
}
