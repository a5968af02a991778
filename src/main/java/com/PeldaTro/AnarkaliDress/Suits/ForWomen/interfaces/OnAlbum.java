/*
 * Callback that reports an item click by its int position alone.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

public interface OnAlbum {
    void OnItemAlbumClick(int position);
}
