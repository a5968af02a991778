/*
 * Callback that receives a view and an int position on a click event.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

import android.view.View;

public interface MyInterface {
    void clickEvent(View view, int position);
}
