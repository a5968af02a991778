package com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. base_url names the server; by default it is the server stand-in on this
 * machine.
 */
public class SharedPref {

    public static final String PREFS = "setting";
    public static final String BASE_URL = "base_url";
    public static final String WALLPAPER_COLUMNS = "wallpaper_columns";

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getBaseUrl() {
        return sharedPreferences.getString(BASE_URL, "http://localhost:8080");
    }

    public Integer getWallpaperColumns() {
        return sharedPreferences.getInt(WALLPAPER_COLUMNS, 2);
    }

}
