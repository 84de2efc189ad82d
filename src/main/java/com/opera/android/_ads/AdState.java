package com.opera.android._ads;

/** The state of an ad slot, as the ads coordinator reports it to the slot's listeners. */
public final class AdState {
}
