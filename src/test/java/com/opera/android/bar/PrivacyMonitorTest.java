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
        return openMonitor("https://example.com/shop");
    }

    private Dialog openMonitor(String url) {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed).loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();

        activity.omniBar.getSecurityButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog monitor = ShadowDialog.getLatestDialog();
        assertTrue(monitor.isShowing());
        return monitor;
    }

    @Test
    public void securityButtonOpensThePrivacyMonitorOfTheSecurePage() {
        Dialog monitor = openMonitor();
        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) started.get().omniBar.getSecurityButton().targetState.value).action);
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

    /** A plain http page's site identity page names the site it is not encrypted to (B10/B16). */
    @Test
    public void siteIdentityOfAPlainPageNamesItsHost() {
        Dialog monitor = openMonitor("http://example.com/shop");
        TextView connection = monitor.findViewById(R.id.connection_security);
        Spanned text = (Spanned) connection.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(connection);
        shadowOf(Looper.getMainLooper()).idle();
        View root = monitor.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth() + 1, root.getHeight() + 1, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(texts(root).contains("|Your connection to example.com is not encrypted|"));
        monitor.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return "|" + ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
