package org.chromium.mojo.system.impl;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class WatcherImpl {
}
