package org.chromium.url;

/** Stands in for the browser engine's web origin. */
public class Origin {
}
