package com.PeldaTro.AnarkaliDress.Suits.ForWomen.myinterface;

/**
 * Twin of interfaces.IHandler; import the package the caller expects.
 */
public interface IHandler {
    void doWork();
}
