package com.opera.android.bar;

/** How a part of the omnibox presents itself for the current state. */
public enum Mode {
    /** The page's own look. */
    DEFAULT,
    /** Typed text will be searched for. */
    SEARCH,
    /** Typed text is looked up among local suggestions. */
    LOCAL,
    /** The page is an offline copy. */
    OFFLINE,
    /** The page is loaded past the VPN. */
    BYPASS,
    /** Input is blocked. */
    BLOCKED
}
