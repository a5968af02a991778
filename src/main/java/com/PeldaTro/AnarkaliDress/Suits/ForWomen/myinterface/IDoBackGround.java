package com.PeldaTro.AnarkaliDress.Suits.ForWomen.myinterface;

/**
 * isOkay carries the work's outcome; onCompleted takes no result.
 */
public interface IDoBackGround {
    void onDoBackGround(boolean isOkay);

    void onCompleted();
}
