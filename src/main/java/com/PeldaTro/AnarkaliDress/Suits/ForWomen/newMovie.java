package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * One bundled grid item: its id and the drawable resource it shows.
 */
public class newMovie {
    private final int id;
    private final Integer imageLink;

    // The callers' name and second link are not read.
    public newMovie(int id, String name, Integer imageLink, Integer imageLink2) {
        this.id = id;
        this.imageLink = imageLink;
    }

    public int getId() {
        return id;
    }

    /**
     * The drawable resource id; the adapters keep it as the item view's tag and unbox it on a tap.
     */
    public Integer getImageLink() {
        return imageLink;
    }
}
