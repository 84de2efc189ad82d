package org.chromium.url;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class Origin {
}
