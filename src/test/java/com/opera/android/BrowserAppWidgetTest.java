package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.browser.operb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowCamera;

/** The home screen widget's buttons open the browser for a search or a QR scan. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAppWidgetTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    private String clicked(View widget, int button) {
        widget.findViewById(button).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        return started.getAction();
    }

    @Test
    public void buttonsOpenTheBrowserAndMissingFeaturesAreHidden() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View plain = widgets.getViewFor(widgets.createWidget(BrowserAppWidget.class, R.layout.widget_browser));
        assertEquals("com.opera.android.action.SEARCH_FROM_WIDGET", clicked(plain, R.id.widget_search_layout));
        // No camera and no voice input here: their buttons are hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.widget_scan_qr).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.widget_search_mic).getVisibility());

        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        View withCamera = widgets.getViewFor(widgets.createWidget(BrowserAppWidget.class, R.layout.widget_browser));
        assertEquals(View.VISIBLE, withCamera.findViewById(R.id.widget_scan_qr).getVisibility());
        assertEquals("com.opera.android.action.SCAN_QR_CODE_FROM_WIDGET", clicked(withCamera, R.id.widget_scan_qr));
    }
}
