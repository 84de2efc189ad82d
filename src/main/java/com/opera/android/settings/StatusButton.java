package com.opera.android.settings;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A clickable settings row: a caption with the setting's current status below it (see
 * {@link SettingsListItem}).
 */
public class StatusButton extends SettingsListItem {
    public StatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
