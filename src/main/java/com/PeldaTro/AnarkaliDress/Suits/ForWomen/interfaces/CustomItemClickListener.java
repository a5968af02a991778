/*
 * Callback that receives the clicked view and its int position.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

import android.view.View;

public interface CustomItemClickListener {
    public void onItemClick(View view, int position);
}
