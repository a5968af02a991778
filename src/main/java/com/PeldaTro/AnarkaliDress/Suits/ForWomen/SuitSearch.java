package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.os.Bundle;
import android.view.View;

/**
 * Search over the suits (type "11"): a tap opens the suit in CamActivity, or replaces
 * CamActivity's suit when Const.suitval is 1.
 */
public class SuitSearch extends Search {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search_option.setVisibility(View.GONE);
        flag_type = "11";
    }
}
