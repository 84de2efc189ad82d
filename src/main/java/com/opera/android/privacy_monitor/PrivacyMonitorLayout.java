package com.opera.android.privacy_monitor;

import android.view.View;

import com.opera.android.custom_views.FadingScrollView;

/**
 * The privacy monitor's layout. Its ViewHolder shows one of two views, or neither, inside a
 * fading scroll view (MultiCallback kind 9 applies a Mode).
 */
public final class PrivacyMonitorLayout {
    private PrivacyMonitorLayout() {
    }

    public static final class ViewHolder {
        /** Which view shows: the primary one, the secondary one, or none (then the edge fade is off too). */
        public enum Mode {
            PRIMARY,
            SECONDARY,
            HIDDEN
        }

        public final View primaryView;
        public final View secondaryView;
        public final FadingScrollView scrollView;

        public ViewHolder(View primaryView, View secondaryView, FadingScrollView scrollView) {
            this.primaryView = primaryView;
            this.secondaryView = secondaryView;
            this.scrollView = scrollView;
        }
    }
}
