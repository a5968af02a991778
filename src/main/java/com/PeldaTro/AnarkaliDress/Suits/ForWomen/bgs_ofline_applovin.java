package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

import java.util.List;

/**
 * The offline grid adapter (bgs_ofline_applovinload) named by offSuitActivity.
 */
public class bgs_ofline_applovin extends bgs_ofline_applovinload {

    public bgs_ofline_applovin(Context context, List<Object> movies) {
        super(context, movies);
    }
}
