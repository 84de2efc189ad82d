package com.opera.android.custom_views;

import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The fading text views on screen, and the direction they fade in: towards the end of the
 * locale's writing direction.
 */
public final class FadeRegistry {
    public static boolean rtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    public static final Set<FadingTextView> views = new HashSet<>();

    private FadeRegistry() {
    }
}
