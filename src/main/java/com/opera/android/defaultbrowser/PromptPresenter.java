/*
 * Single-method contract for showing a prompt, given a result listener, an int and
 * SharedPreferences.
 */
package com.opera.android.defaultbrowser;

import android.content.SharedPreferences;

public interface PromptPresenter {
    void show(DefaultBrowserResultListener defaultBrowserResultListener, int i, SharedPreferences sharedPreferences);
}
