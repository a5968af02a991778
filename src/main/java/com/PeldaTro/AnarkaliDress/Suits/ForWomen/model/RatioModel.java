/*
 * Extends the cropiwa AspectRatio with two ints, one for the unselected state and one for the
 * selected state, plus a name that can be changed. Width and height go straight to the parent
 * constructor. The two ints are final and set once in the constructor, while setName can replace
 * the name later.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import com.steelkiwi.cropiwa.AspectRatio;

public class RatioModel extends AspectRatio {
    private final int selectedItem;
    private final int unselectItem;
    private String name;

    /**
     * Arguments run unselectItem before selectedItem.
     */
    public RatioModel(int widthX, int heightY, int unselectItem, int selectedItem, String name) {
        super(widthX, heightY);
        this.selectedItem = selectedItem;
        this.unselectItem = unselectItem;
        this.name = name;

    }


    public int getSelectedItem() {
        return selectedItem;
    }

    public int getUnselectItem() {
        return unselectItem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
