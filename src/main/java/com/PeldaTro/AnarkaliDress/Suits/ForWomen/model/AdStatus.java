/*
 * Serializable record with one int per ad placement, grouped into app open, banner, native and
 * interstitial kinds, plus a string for the last update of these values. Nothing here checks or
 * limits the ints.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import java.io.Serializable;

public class AdStatus implements Serializable {

    public int app_open_ad;

    public int banner_ad_on_wallpaper_by_category;
    public int banner_ad_on_home_page;
    public int banner_ad_on_search_page;
    public int banner_ad_on_wallpaper_detail;

    public int native_ad_on_exit_dialog;
    public int interstitial_ad_on_wallpaper_detail;
    public int native_ad_on_wallpaper_list;
    public int interstitial_ad_on_click_wallpaper;

    public String last_update_ads_status;

}
