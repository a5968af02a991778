package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.graphics.Bitmap;
import android.widget.ImageView;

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
        Const.background_view = bitmap;
    }

    @Override
    protected Bitmap itemBitmap() {
        return Const.background_view;
    }

    @Override
    protected Class<?> editor() {
        return landView.class;
    }

    @Override
    protected ImageView editorImage() {
        return landView.mBenzImage;
    }
}
