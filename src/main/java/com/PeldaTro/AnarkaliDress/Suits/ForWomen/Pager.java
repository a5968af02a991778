package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

/**
 * Named only as the type of an unused field of MainTab2; its pages come from
 * MainTab2.MenuViewPagerAdapter.
 */
public class Pager {
}
