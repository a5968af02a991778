package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import java.io.Serializable;

/**
 * One picture of the server. Type "url" keeps an absolute address in image_url; any other type is
 * a file under the server's /upload/ path, named by image_upload. category_id is the kind of
 * picture ("1" landscape background, "2" portrait background, "3" landscape frame, "4" portrait
 * frame, "11" suit).
 */
public class Wallpaper implements Serializable {

    public String image_id;
    public String image_name;
    public String image_upload;
    public String image_url;
    public String type;
    public int views;
    public String category_id;

}
