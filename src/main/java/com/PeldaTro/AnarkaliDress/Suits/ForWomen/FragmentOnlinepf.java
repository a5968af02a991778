/*
 * Gives FragmentOnlinelf its portrait-frame values: category "4", its search label, ColorsView1 as
 * the editor, and a refresh that shows Const.frame in ColorsView1's static mFrame.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * Portrait frames: FragmentOnlinelf's list for server category "4", opening ColorsView1.
 */
public class FragmentOnlinepf extends FragmentOnlinelf {

    public static FragmentOnlinepf newInstance(String order, String filter) {
        return newInstance(new FragmentOnlinepf(), order, filter);
    }

    @Override
    protected String categoryId() {
        return "4";
    }

    @Override
    protected String searchName() {
        return "Portrait Frames";
    }

    @Override
    protected Class<?> editor() {
        return ColorsView1.class;
    }

    @Override
    protected void showInEditor() {
        // Reads Const.frame as it is at call time, so the picked frame must already be stored
        // there.
        ColorsView1.mFrame.setImageBitmap(Const.frame);
    }
}
