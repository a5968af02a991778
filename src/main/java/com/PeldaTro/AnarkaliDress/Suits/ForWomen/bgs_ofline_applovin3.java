package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * innerbgs_ofline_applovin1 for Tab2: reaching the end of the list shows Tab2.searchbtn.
 */
public class bgs_ofline_applovin3 extends innerbgs_ofline_applovin1 {

    public bgs_ofline_applovin3(Context context, RecyclerView view, List<Object> movies) {
        super(context, view, movies);
    }

    @Override
    protected View searchbtn() {
        return Tab2.searchbtn;
    }
}
