package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * One bundled grid item: its id and the drawable resource it shows.
 */
public class newMovie {
    private final int id;
    private final Integer resId;

    // The callers' name and second id are not read.
    public newMovie(int id, String name, Integer resId, Integer resId2) {
        this.id = id;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    /**
     * The drawable resource id; the adapters keep it as the item view's tag and unbox it on a tap.
     */
    public Integer getResId() {
        return resId;
    }
}
