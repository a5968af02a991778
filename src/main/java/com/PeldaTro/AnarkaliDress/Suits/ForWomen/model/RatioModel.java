package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

import com.steelkiwi.cropiwa.AspectRatio;

public class RatioModel extends AspectRatio {
    /**
     * Only name can change after construction.
     */
    private final int selectedIem;
    private final int unselectItem;
    private String name;

    /**
     * Arguments run unselectIteam before id, and id is stored as selectedIem.
     */
    public RatioModel(int widthX, int heightY, int unselectIteam, int id, String name) {
        super(widthX, heightY);
        this.selectedIem = id;
        this.unselectItem = unselectIteam;
        this.name = name;

    }


    public int getSelectedIem() {
        return selectedIem;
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
