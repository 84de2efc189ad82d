package org.chromium.base;

import android.app.Activity;

/** Stands in for the browser engine's window-focus listener that the application registers at start. */
public class a implements ApplicationStatus.f {
    @Override
    public void f(Activity activity, boolean hasFocus) {
    }
}
