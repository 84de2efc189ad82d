package org.chromium.content.browser.input;

/** Stands in for the browser engine's input dialog of a page, under the shortened name the code uses. */
public class c {
    /** Closes the dialog with a value, or none. */
    public void c(Object value) {
    }
}
