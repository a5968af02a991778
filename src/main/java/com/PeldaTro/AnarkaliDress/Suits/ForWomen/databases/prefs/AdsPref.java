package com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs;

import android.content.Context;

/**
 * The ad settings; the app keeps none yet.
 */
public class AdsPref {

    public AdsPref(Context context) {
    }

}
