package com.opera.android;

/** A page menu that re-applies its state when told to (CallbackDispatcher8 kind 0: the page menu controller). */
public interface PageMenuBase {
    void apply();
}
