/*
 * Holds one server reply of pictures; until it is filled, status is empty, count_total is -1 and
 * posts is an empty list.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class CallbackWallpaper {

    public String status = "";
    public int count_total = -1;
    public List<Wallpaper> posts = new ArrayList<>();

}
