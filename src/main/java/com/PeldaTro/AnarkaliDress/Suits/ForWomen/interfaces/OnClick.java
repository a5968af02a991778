/*
 * Callback that passes only the int position of a click event.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

public interface OnClick {
    void clickEvent(int position);
}
