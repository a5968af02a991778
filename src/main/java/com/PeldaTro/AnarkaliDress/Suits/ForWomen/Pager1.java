package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * Named only as the type of an unused field of MainTab3; its pages come from
 * MainTab3.MenuViewPagerAdapter.
 */
public class Pager1 {
}
