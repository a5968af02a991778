package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * The kind of view the editor adds.
 */
public enum ViewType {
}
