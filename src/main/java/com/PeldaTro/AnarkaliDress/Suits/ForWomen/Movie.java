package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * An item of the pickers' lists (declared by them, never filled).
 */
public class Movie {
}
