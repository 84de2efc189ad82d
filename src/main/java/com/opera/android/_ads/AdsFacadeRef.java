/*
 * Holds an AdsFacade and implements AdsManager2.Observer, overriding no methods.
 */
package com.opera.android._ads;

public final class AdsFacadeRef implements AdsManager2.Observer
{
    public final AdsFacade facade;

    public AdsFacadeRef(AdsFacade facade)
    {
        this.facade = facade;
    }
}
