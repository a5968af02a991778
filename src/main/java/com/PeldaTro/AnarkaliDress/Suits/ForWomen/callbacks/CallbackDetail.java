/*
 * Pairs a response status string with one wallpaper, which stays null until assigned.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

public class CallbackDetail {

    public String status;
    public Wallpaper wallpaper = null;

}
