package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

import java.util.List;

/**
 * The offline grid adapter (bgs_ofline_applovinload) of echooffbgActivity.
 */
public class bgs_ofline_applovin1 extends bgs_ofline_applovinload {

    public bgs_ofline_applovin1(Context context, List<Object> movies) {
        super(context, movies);
    }
}
