/*
 * Gives FragmentOnlinelf its landscape-background values: the server category, the search label,
 * the editor class and the refresh call, and it stores a picked bitmap in Const.background_view.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;

/**
 * Landscape backgrounds: FragmentOnlinelf's list for server category "1", opening landView.
 */
public class FragmentOnlinelb extends FragmentOnlinelf {

    public static FragmentOnlinelb newInstance(String order, String filter) {
        return newInstance(new FragmentOnlinelb(), order, filter);
    }

    @Override
    protected String categoryId() {
        return "1";
    }

    @Override
    protected String searchName() {
        return "Landscape Bg";
    }

    @Override
    protected void setItemBitmap(Bitmap bitmap) {
        // FragmentOnlinepb inherits this, so portrait backgrounds are stored in the same
        // Const.background_view slot.
        Const.background_view = bitmap;
    }

    @Override
    protected Class<?> editor() {
        return landView.class;
    }

    @Override
    protected void showInEditor() {
        landoffbgActivity.showBackground();
    }
}
