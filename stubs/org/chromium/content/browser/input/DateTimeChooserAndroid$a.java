package org.chromium.content.browser.input;

/** Stands in for the browser engine's listener of a date and time dialog, under the name the code uses. */
public class DateTimeChooserAndroid$a {
    /** The chooser the dialog belongs to. */
    public final DateTimeChooserAndroid this$0;

    public DateTimeChooserAndroid$a(DateTimeChooserAndroid chooser) {
        this.this$0 = chooser;
    }
}
