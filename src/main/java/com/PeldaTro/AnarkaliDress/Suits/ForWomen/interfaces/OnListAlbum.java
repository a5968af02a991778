/*
 * Callback that hands over one ImageModel when an item is clicked.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.ImageModel;

public interface OnListAlbum {
    void OnItemListAlbumClick(ImageModel list);

}
