package org.chromium.components.navigation_interception;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class InterceptNavigationDelegate {
}
