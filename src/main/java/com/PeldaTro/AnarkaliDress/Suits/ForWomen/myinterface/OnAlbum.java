package com.PeldaTro.AnarkaliDress.Suits.ForWomen.myinterface;

/**
 * Twin of interfaces.OnAlbum; the two types are not interchangeable.
 */
public interface OnAlbum {
    void OnItemAlbumClick(int position);
}
