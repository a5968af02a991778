/*
 * Passes its arguments unchanged to innerbgs_ofline_applovin1 and overrides only searchbtn, which
 * answers with landoffbgActivity's static button.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * innerbgs_ofline_applovin1 for landoffbgActivity: reaching the end of the list shows landoffbgActivity.searchbtn.
 */
public class innerlandbgs_ofline_applovin extends innerbgs_ofline_applovin1 {

    public innerlandbgs_ofline_applovin(Context context, RecyclerView view, List<Object> movies) {
        super(context, view, movies);
    }

    @Override
    protected View searchbtn() {
        // A static read on each call; subclasses such as landframeActivity set this same inherited
        // field.
        return landoffbgActivity.searchbtn;
    }
}
