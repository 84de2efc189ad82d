package org.chromium.mojo.system;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ResultAnd {
}
