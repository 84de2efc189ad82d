package org.chromium.content.browser.input;

/** Stands in for the browser engine's date and time chooser of a page. */
public class DateTimeChooserAndroid {
    /** The native chooser's handle, 0 while there is none. */
    public long a;
}
