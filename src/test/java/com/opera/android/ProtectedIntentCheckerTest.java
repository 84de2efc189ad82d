package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtectedIntentCheckerTest {

    @Test
    public void onlyTheProtectedActionIsProtected() {
        assertTrue(ProtectedIntentChecker.isProtectedIntent(
                new Intent("com.opera.android.action.PROTECTED_INTENT")));
        assertFalse(ProtectedIntentChecker.isProtectedIntent(new Intent(Intent.ACTION_VIEW)));
        assertFalse(ProtectedIntentChecker.isProtectedIntent(new Intent()));
        assertFalse(ProtectedIntentChecker.isProtectedIntent(null));
    }
}
