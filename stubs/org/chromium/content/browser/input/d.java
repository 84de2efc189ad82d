package org.chromium.content.browser.input;

/** Stands in for the browser engine's popup of a page, under the shortened name the code uses. */
public class d {
    /** Closes the popup with a selection, or none. */
    public void b(Object selection) {
    }
}
