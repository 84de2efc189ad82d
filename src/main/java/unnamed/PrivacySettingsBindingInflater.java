/*
 * Turns the privacy and security settings layout into a PrivacySettingsBinding, offered as a
 * three-argument function (inflater, parent, attach flag) through the shared INSTANCE. The layout
 * is inflated and attached to the parent only if the flag asks for it. Each required child is then
 * looked up by id in a fixed order, and the binding is built only when all thirteen are present,
 * with the root taken as a LinearLayout. The first missing child stops the chain, and its resource
 * name goes into a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.StatusButton;

public final class PrivacySettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements TriFunction {
    /**
     * Single shared instance; the settings fragment hands this object to its binding property
     * rather than creating a new one.
     */
    public static final PrivacySettingsBindingInflater INSTANCE = new PrivacySettingsBindingInflater();

    public PrivacySettingsBindingInflater() {
        // Arity 3 matches the three arguments apply takes; the owner class, name and JVM signature
        // describe the referenced inflate function.
        super(3, PrivacySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentPrivacyAndSecuritySettingsBinding;", 0);
    }

    @Override
    public final Object apply(final Object obj, final Object obj2, final Object obj3) {
        // A wrong argument type throws ClassCastException here, and a null third argument throws
        // NullPointerException when it is unboxed to boolean.
        final LayoutInflater layoutInflater = (LayoutInflater) obj;
        final ViewGroup group = (ViewGroup) obj2;
        final boolean annotation = (boolean) obj3;
        // attachToRoot is false, so the inflated root itself is returned and the parent only
        // supplies layout params; attaching is done by hand below.
        final View inflate = layoutInflater.inflate(com.browser.operb.R.layout.fragment_privacy_and_security_settings, group, false);
        // When the flag is true the parent must not be null; the view is attached before the
        // lookups, so it stays attached even if a lookup below throws.
        if (annotation) {
            group.addView(inflate);
        }

        // Id of the view being looked up, reported if it is missing
        int n = com.browser.operb.R.id.illustration;
        // Each step sets n before its lookup, so n always names the view that failed; e.g. with
        // illustration and message found but no settings_ad_blocking, n still holds the
        // settings_ad_blocking id when the chain falls through.
        StylingImageView illustration = (StylingImageView) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.illustration);
        if (illustration != null) {
            n = com.vellatec.R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(inflate, com.vellatec.R.id.message);
            if (message != null) {
                n = com.browser.operb.R.id.settings_ad_blocking;
                OperaSwitch settingsAdBlocking = (OperaSwitch) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_ad_blocking);
                if (settingsAdBlocking != null) {
                    n = com.browser.operb.R.id.settings_block_popups;
                    OperaSwitch settingsBlockPopups = (OperaSwitch) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_block_popups);
                    if (settingsBlockPopups != null) {
                        n = com.browser.operb.R.id.settings_clear_browsing_data;
                        StatusButton settingsClearBrowsingData = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_clear_browsing_data);
                        if (settingsClearBrowsingData != null) {
                            n = com.browser.operb.R.id.settings_clear_data_on_exit;
                            StatusButton settingsClearDataOnExit = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_clear_data_on_exit);
                            if (settingsClearDataOnExit != null) {
                                n = com.browser.operb.R.id.settings_cookies;
                                StatusButton settingsCookies = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_cookies);
                                if (settingsCookies != null) {
                                    n = com.browser.operb.R.id.settings_data_collection;
                                    StatusButton settingsDataCollection = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_data_collection);
                                    if (settingsDataCollection != null) {
                                        n = com.browser.operb.R.id.settings_safe_browsing;
                                        OperaSwitch settingsSafeBrowsing = (OperaSwitch) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_safe_browsing);
                                        if (settingsSafeBrowsing != null) {
                                            n = com.browser.operb.R.id.settings_secure_dns;
                                            StatusButton settingsSecureDns = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_secure_dns);
                                            if (settingsSecureDns != null) {
                                                n = com.browser.operb.R.id.settings_site_settings;
                                                StatusButton settingsSiteSettings = (StatusButton) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_site_settings);
                                                if (settingsSiteSettings != null) {
                                                    n = com.browser.operb.R.id.settings_tracker_blocking;
                                                    OperaSwitch settingsTrackerBlocking = (OperaSwitch) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_tracker_blocking);
                                                    if (settingsTrackerBlocking != null) {
                                                        n = com.browser.operb.R.id.settings_vpn;
                                                        OperaSwitch settingsVpn = (OperaSwitch) ViewBindings.findChildViewById(inflate, com.browser.operb.R.id.settings_vpn);
                                                        if (settingsVpn != null) {
                                                            // All thirteen found: the root is cast to
                                                            // LinearLayout, which throws ClassCastException if
                                                            // the layout root is another type, and the views are
                                                            // passed in the order the constructor takes them.
                                                            return new PrivacySettingsBinding((LinearLayout) inflate, illustration, message, settingsAdBlocking, settingsBlockPopups, settingsClearBrowsingData, settingsClearDataOnExit, settingsCookies, settingsDataCollection, settingsSafeBrowsing, settingsSecureDns, settingsSiteSettings, settingsTrackerBlocking, settingsVpn);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns n into a readable
        // package:type/entry name, and throws Resources.NotFoundException itself if n is unknown.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(n));
    }
}
