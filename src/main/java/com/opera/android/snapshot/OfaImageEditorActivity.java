/*
 * An image editor activity that offers each key event to a global handler first and applies an
 * optional theme resource passed in the launch intent's extras before the base setup runs.
 */
package com.opera.android.snapshot;

import android.os.Bundle;
import android.view.KeyEvent;

import com.opera.android.GlobalKeyHandler;
import com.opera.hype.image.editor.ImageEditorActivity;

public class OfaImageEditorActivity extends ImageEditorActivity {

    public static final int NO_THEME = 0;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The global handler gets the back key code together with the event; if it returns true,
        // the event is consumed and default dispatch is skipped.
        if (GlobalKeyHandler.get().dispatch(KeyEvent.KEYCODE_BACK, keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // With no extras there is no theme to read, so the activity is created with its default
        // theme.
        if (extras == null) {
            super.onCreate(savedInstanceState);
            return;
        }

        // An absent theme_id reads as 0, which leaves the default theme. The theme is applied
        // before super.onCreate.
        final int themeId = extras.getInt("theme_id");
        if (themeId != NO_THEME) {
            setTheme(themeId);
        }
        super.onCreate(savedInstanceState);
    }
}
