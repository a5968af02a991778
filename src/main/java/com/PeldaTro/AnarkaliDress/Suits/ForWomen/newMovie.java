package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * One bundled grid item: its id and the drawable resource it shows.
 */
public class newMovie {
    private final int id;
    private final String name;
    private final Integer imageLink;
    private final Integer imageLink2;

    public newMovie(int id, String name, Integer imageLink, Integer imageLink2) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.imageLink2 = imageLink2;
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
