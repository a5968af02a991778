/*
 * Serializable category record in which every field, the wallpaper total included, is a String.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import java.io.Serializable;

public class Category implements Serializable {

    public String category_id;
    public String category_name;
    public String category_image;
    public String total_wallpaper;

}
