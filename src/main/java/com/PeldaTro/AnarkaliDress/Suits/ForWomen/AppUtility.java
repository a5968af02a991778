package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

/**
 * The folder name under which Effects saves pictures.
 */
public class AppUtility {
    public static String photodir = "AnarkaliDress";

    public AppUtility(Context context) {
    }
}
