/*
 * Passes its arguments unchanged to innerbgs_ofline_applovin1 and overrides only searchbtn, which
 * answers with inneroffbgActivity's static button.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * innerbgs_ofline_applovin1 for inneroffbgActivity: reaching the end of the list shows inneroffbgActivity.searchbtn.
 */
public class innerbgs_ofline_applovin2 extends innerbgs_ofline_applovin1 {

    public innerbgs_ofline_applovin2(Context context, RecyclerView view, List<Object> movies) {
        super(context, view, movies);
    }

    @Override
    protected View searchbtn() {
        // Read on every call, so it follows whichever screen last set the static.
        return inneroffbgActivity.searchbtn;
    }
}
