package com.PeldaTro.AnarkaliDress.Suits.ForWomen.model;

/**
 * A picture of an album; the album listeners pass it on.
 */
public class ImageModel {
}
