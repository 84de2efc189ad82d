package com.opera.android.qr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.settings.UserSettingsContentProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The widget's QR button and the page menu's QR item open the app's QR scanner. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrFromBrowserTest {
    @Rule public final BrowserUser user = new BrowserUser();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void widgetAndMenuOpenTheScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        Intent fromWidget = new Intent("com.opera.android.action.SCAN_QR_CODE_FROM_WIDGET")
                .setClass(app, BrowserActivity.class);
        BrowserActivity activity = user.start(fromWidget);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The page menu's QR item (PageMenuHandler, PageMenuController2).
        activity.barcodeScanner.launch(activity.barcodeScanRequest);
        assertEquals(ScanQrCodeActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
