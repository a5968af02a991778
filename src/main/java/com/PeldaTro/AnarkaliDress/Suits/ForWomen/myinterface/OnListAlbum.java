package com.PeldaTro.AnarkaliDress.Suits.ForWomen.myinterface;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.ImageModel;

/**
 * Twin of interfaces.OnListAlbum; the two types are not interchangeable.
 */
public interface OnListAlbum {
    void OnItemListAlbumClick(ImageModel list);

}
