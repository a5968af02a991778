/*
 * Generic click callback that passes the view and an item of type T.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

import android.view.View;

public interface OnItemClickListner<T> {
    void onItemClick(View view, T document);

}
