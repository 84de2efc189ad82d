package com.opera.android.privacy_monitor;

import android.view.View;

/**
 * The privacy monitor's sheet: its binding holds the page URL row (icon, text and the divider
 * under them), which SwitchCallback kind 8 shows for web URLs only.
 */
public class PrivacyMonitorSheet {
    public final Binding binding;

    public PrivacyMonitorSheet(Binding binding) {
        this.binding = binding;
    }

    /** The sheet's views. */
    public static final class Binding {
        public final View urlIcon;
        public final View urlText;
        public final View urlDivider;

        public Binding(View urlIcon, View urlText, View urlDivider) {
            this.urlIcon = urlIcon;
            this.urlText = urlText;
            this.urlDivider = urlDivider;
        }
    }
}
