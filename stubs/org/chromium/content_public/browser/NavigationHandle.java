package org.chromium.content_public.browser;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class NavigationHandle {
}
