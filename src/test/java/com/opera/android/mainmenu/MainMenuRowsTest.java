package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SecureDnsSettingsFragment;

/** The main menu's rows, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuRowsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void secureDnsRowOpensThePageWhoseChoiceIsKept() {
        BrowserActivity activity = user.start();
        View page = openSecureDns();
        View providers = page.findViewById(R.id.dns_provider_group);
        assertEquals(View.GONE, providers.getVisibility());
        page.findViewById(R.id.use_secure_dns).performClick();
        assertEquals(View.VISIBLE, providers.getVisibility());
        OperaRadioButton cloudflare = page.findViewById(R.id.dns_provider_cloudflare);
        assertEquals("Cloudflare", ((StatusButton) cloudflare.binding.statusView).captionView.getText().toString());
        cloudflare.performClick();
        ShadowLooper.idleMainLooper();

        SettingsManager settings = OperaApplication.fromContext(activity).getDnsSettings().settings;
        assertTrue(settings.getBooleanPref("dns_over_https_enabled"));
        assertEquals(SettingsManager.DnsMode.CLOUDFLARE.ordinal(), settings.getIntPref("dns_over_https_mode"));

        // Opened again, the page shows the kept choice.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        View again = openSecureDns();
        assertTrue(((OperaRadioButton) again.findViewById(R.id.dns_provider_cloudflare)).binding.radioButton.isChecked());
        assertFalse(((OperaRadioButton) again.findViewById(R.id.dns_provider_device_default)).binding.radioButton.isChecked());
    }

    @Test
    public void secureDnsCustomServerIsCheckedAndKept() {
        BrowserActivity activity = user.start();
        View page = openSecureDns();
        page.findViewById(R.id.use_secure_dns).performClick();
        page.findViewById(R.id.dns_provider_custom).performClick();
        ShadowLooper.idleMainLooper();
        TextInputLayout input = page.findViewById(R.id.dns_provider_custom_input_layout);
        assertEquals(View.VISIBLE, input.getVisibility());
        EditText field = page.findViewById(R.id.dns_provider_custom_edit_text);
        field.setText("dns example");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.enter_dns_error), String.valueOf(input.getError()));
        field.setText("https://dns.example/dns-query{?dns}");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(input.isErrorEnabled());
        ShadowLooper.idleMainLooper();

        SettingsManager settings = OperaApplication.fromContext(activity).getDnsSettings().settings;
        assertEquals(SettingsManager.DnsMode.CUSTOM.ordinal(), settings.getIntPref("dns_over_https_mode"));
        assertEquals("https://dns.example/dns-query{?dns}", settings.getStringPref("dns_over_https_custom_server_template"));
    }

    /** Opens the main menu and taps its Secure DNS row (the settings section's second item). */
    private View openSecureDns() {
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_item));
        return user.shown(SecureDnsSettingsFragment.class).getView();
    }
}
