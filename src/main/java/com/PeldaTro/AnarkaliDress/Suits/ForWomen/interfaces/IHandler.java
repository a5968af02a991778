/*
 * Single-method callback that runs a unit of work with no arguments or result.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

public interface IHandler {
    void doWork();
}
