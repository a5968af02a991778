package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

public interface FilterListener {
    /**
     * Receives the chosen filter's position together with its name.
     */
    void onFilterSelected(int position, final String filterName);
}
