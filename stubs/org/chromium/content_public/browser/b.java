package org.chromium.content_public.browser;

/** Stands in for the browser engine's holder of a web contents' internals, under the shortened name the code uses. */
public class b {
}
