package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * One promotion row of promoAdapter: a name, an image link and, in genre, the link a tap opens.
 * MainActivity reads them from assets/promotions.json (keys name, imageLink, genre).
 */
public class Moviea {
    private String name;
    private String imageLink;
    private String genre;

    public String getMovieName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return genre;
    }
}
