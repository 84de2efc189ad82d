package com.opera.android.popupblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.opera.android.OperaApplication;
import com.opera.android.undo.UndoBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A blocked popup shows the undo bar with its count text (a plurals message). */
@RunWith(RobolectricTestRunner.class)
public class PopupBlockingHelperTest {

    @After
    public void dropTheFirebaseApps() {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        for (FirebaseApp firebase : FirebaseApp.getApps(app)) {
            if (!firebase.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) firebase.delete();
        }
    }

    private static String barText(UndoBar<String> bar) {
        TextView text = bar.bar.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void aBlockedPopupShowsTheUndoBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View tab = new FrameLayout(activity);
        activity.setContentView(tab);

        UndoBar<String> bar = PopupBlockingHelper.createUndoBar(tab, null);
        PopupBlockingHelper.onPopupBlocked(tab, bar, "https://example.com/a");
        assertNotNull(bar.bar);
        assertEquals(1, bar.pendingCount);
        assertEquals("Pop-up blocked", barText(bar));
    }
}
