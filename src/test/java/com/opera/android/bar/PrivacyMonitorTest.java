package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeepLinkRouter;

/** The omnibar's security button opens the privacy monitor for the page: its connection security, and its permissions page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMonitorTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    /** A secure page's omnibar security button, tapped: the privacy monitor's dialog. */
    private Dialog openMonitor() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed).loadUrl("https://example.com/shop");
        shadowOf(Looper.getMainLooper()).idle();

        OmniButtonView button = activity.omniBar.getSecurityButton();
        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) button.targetState.value).action);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog monitor = ShadowDialog.getLatestDialog();
        assertTrue(monitor.isShowing());
        return monitor;
    }

    @Test
    public void securityButtonOpensThePrivacyMonitorOfTheSecurePage() {
        Dialog monitor = openMonitor();
        assertEquals("Connection is secure", ((TextView) monitor.findViewById(R.id.connection_security_header)).getText().toString());
        assertTrue(((TextView) monitor.findViewById(R.id.connection_security)).getText().toString().contains("Certificate details"));

        // The permissions row opens the site's permissions in the panel, in the main view's place.
        monitor.findViewById(R.id.permissions_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(monitor.findViewById(R.id.permissions_icon));
        monitor.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The connection text's "Certificate details" link opens the site identity page: the connection
     * to the host is encrypted. The engine stand-in fetches nothing, so the page has no certificate
     * and its certificate link (to the certificate viewer) stays hidden.
     */
    @Test
    public void certificateDetailsLinkShowsTheSiteIdentity() {
        Dialog monitor = openMonitor();
        TextView connection = monitor.findViewById(R.id.connection_security);
        Spanned text = (Spanned) connection.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(connection);
        shadowOf(Looper.getMainLooper()).idle();
        TextView encryption = monitor.findViewById(R.id.encryption_text);
        assertEquals("Your connection to example.com is encrypted", encryption.getText().toString());
        assertEquals(View.GONE, monitor.findViewById(R.id.certificate_information_link).getVisibility());
        monitor.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
