package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

public interface FilterListener {
    /**
     * Receives the chosen filter's position together with its config.
     */
    void onFilterSelected(int position, final String filterConfig);
}
