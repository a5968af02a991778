/*
 * Supplies AbstractFlipEvent with direction code 1, and all other behaviour comes from the base
 * class.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    // 1 selects the horizontal flip
    @Override
    protected int getFlipDirection() {
        return 1;
    }


}
