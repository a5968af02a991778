/*
 * Reuses FragmentOnlinelb with portrait values: category "2", its own search label, ColorsView as
 * the editor and inneroffbgActivity's showBackground to refresh. The bitmap still goes to
 * Const.background_view through the inherited setItemBitmap.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * Portrait backgrounds: FragmentOnlinelb's background list for server category "2", opening
 * ColorsView.
 */
public class FragmentOnlinepb extends FragmentOnlinelb {

    public static FragmentOnlinepb newInstance(String order, String filter) {
        return newInstance(new FragmentOnlinepb(), order, filter);
    }

    @Override
    protected String categoryId() {
        return "2";
    }

    @Override
    protected String searchName() {
        return "Portrait Bg";
    }

    @Override
    protected Class<?> editor() {
        return ColorsView.class;
    }

    @Override
    protected void showInEditor() {
        inneroffbgActivity.showBackground();
    }
}
