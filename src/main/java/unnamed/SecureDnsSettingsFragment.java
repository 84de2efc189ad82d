/*
 * Settings screen for secure DNS with a switch, a provider radio group whose buttons map to DNS
 * modes, a custom server field, a third-party notice with terms and privacy links, and a VPN
 * status label. inflateLayout builds the view binding, onViewCreated wires listeners and observers
 * to the view model, and onDestroyView detaches them and drops the binding. Typing in the custom
 * field runs onCustomServerTextChanged, which stores the template in settings and records whether
 * an error is showing. onResume uses that flag to show an error snackbar.
 */
package unnamed;

import J.N;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;
import com.opera.android.ui.ViewRequestQueue;
import com.opera.android.vpn.VpnController;

public final class SecureDnsSettingsFragment extends BaseInflatedFragment {
    /**
     * Maps each radio button id to a DNS mode, filled once from mode ordinals 0 to 3. A mode with
     * any other ordinal gets no button.
     */
    public static final SparseArray<SettingsManager.DnsMode> providerIdMap;

    static {
        SparseArray<SettingsManager.DnsMode> dnsModes = new SparseArray<>();
        for (SettingsManager.DnsMode mode : SettingsManager.DnsMode.values()) {
            // The mapping follows enum order, so reordering DnsMode changes which button selects
            // which mode.
            switch (mode.ordinal()) {
                case 0:
                    dnsModes.put(R.id.dns_provider_device_default, mode);
                    break;
                case 1:
                    dnsModes.put(R.id.dns_provider_cloudflare, mode);
                    break;
                case 2:
                    dnsModes.put(R.id.dns_provider_google_public_dns, mode);
                    break;
                case 3:
                    dnsModes.put(R.id.dns_provider_custom, mode);
                    break;
            }
        }
        providerIdMap = dnsModes;
    }

    /**
     * Callback for the latest custom-template request. Its delegate is cleared when a newer
     * request replaces it or when the view is destroyed.
     */
    public DelegatingCallback<Boolean> pendingCheck;
    public final ViewRequestQueue toaster;
    /**
     * Last text handled by onCustomServerTextChanged, used to skip repeated notifications with
     * unchanged text.
     */
    public String customServerText;
    /**
     * Written by updateCustomErrorState and read by onResume.
     */
    public boolean hasCustomError;
    public final ActionHandler2 viewModel;
    /**
     * Non-null only between inflateLayout and onDestroyView. onCustomServerTextChanged checks it
     * for null before doing anything.
     */
    public SecureDnsSettingsBinding viewBinding;

    public SecureDnsSettingsFragment(VpnController vpnController,
                                     RestartCallback restartCallback,
                                     ViewRequestQueue toaster) {
        viewModel = new ActionHandler2(vpnController, restartCallback);
        this.toaster = toaster;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the failure snackbar again on each resume while the custom provider stays selected
        // with an error.
        if (hasCustomError) {
            CustomProviderErrorToast toast = new CustomProviderErrorToast();
            toaster.enqueue(toast);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (pendingCheck != null) {
            // Detaches the pending callback's delegate so a late reply no longer reaches this
            // fragment's handler after its views are gone.
            pendingCheck.delegate = null;
        }
        // Balances the addObserver in onViewCreated. The state observer is tied to the view
        // lifecycle owner and needs no manual removal.
        viewModel.dnsSettings.observers.removeObserver(viewModel.settingsObserver);
        // Later text callbacks see null and return early.
        viewBinding = null;
    }

    @Override
    public final int getLayoutResId() {
        // inflateLayout ignores its resId argument and always inflates the secure DNS layout, so
        // this value is not used there.
        return -1;
    }

    @Override
    public final void inflateLayout(LayoutInflater inflater, int resId, ViewGroup root) {
        // Inflated without attaching and then added to root explicitly, so the inflated view
        // itself, not root, becomes the binding root.
        View result = inflater.inflate(
                R.layout.secure_dns_settings, root, false);
        root.addView(result);

        // id always holds the view being looked up, so when a lookup returns null the exception
        // names that view. Example: if the custom edit text is absent, id holds its id when the
        // block is left.
        int id = R.id.dns_provider_cloudflare;

        missingId:
        {
            OperaRadioButton operaRadioButton4 = (OperaRadioButton) ViewFinder.findChildViewById(result, R.id.dns_provider_cloudflare);
            if (operaRadioButton4 == null) {
                break missingId;
            }

            id = R.id.dns_provider_custom;

            OperaRadioButton operaRadioButton3 = (OperaRadioButton) ViewFinder.findChildViewById(result, R.id.dns_provider_custom);
            if (operaRadioButton3 == null) {
                break missingId;
            }

            id = R.id.dns_provider_custom_edit_text;

            OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) ViewFinder.findChildViewById(result, R.id.dns_provider_custom_edit_text);
            if (operaTextInputEditText == null) {
                break missingId;
            }

            id = R.id.dns_provider_custom_input_layout;

            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(result, R.id.dns_provider_custom_input_layout);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.dns_provider_device_default;

            OperaRadioButton operaRadioButton2 = (OperaRadioButton) ViewFinder.findChildViewById(result, R.id.dns_provider_device_default);
            if (operaRadioButton2 == null) {
                break missingId;
            }

            id = R.id.dns_provider_google_public_dns;

            OperaRadioButton operaRadioButton1 = (OperaRadioButton) ViewFinder.findChildViewById(result, R.id.dns_provider_google_public_dns);
            if (operaRadioButton1 == null) {
                break missingId;
            }

            id = R.id.dns_provider_group;

            OperaRadioGroup operaRadioGroup = (OperaRadioGroup) ViewFinder.findChildViewById(result, R.id.dns_provider_group);
            if (operaRadioGroup == null) {
                break missingId;
            }

            id = R.id.dns_provider_separator;

            View separator = ViewFinder.findChildViewById(result, R.id.dns_provider_separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.info_third_party;

            StylingTextView infoView = (StylingTextView) ViewFinder.findChildViewById(result, R.id.info_third_party);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.info_vpn;

            StatusButton vpnStatus = (StatusButton) ViewFinder.findChildViewById(result, R.id.info_vpn);
            if (vpnStatus == null) {
                break missingId;
            }

            id = R.id.use_secure_dns;

            OperaSwitch operaSwitch = (OperaSwitch) ViewFinder.findChildViewById(result, R.id.use_secure_dns);

            if (operaSwitch != null) {
                // The binding keeps the root, custom button, custom field and its layout, group,
                // notice, VPN label and switch. The other looked-up views are only checked for
                // presence.
                viewBinding = new SecureDnsSettingsBinding((LinearLayout) result, operaRadioButton3, operaTextInputEditText, textInputLayout,
                        operaRadioGroup, infoView, vpnStatus, operaSwitch);
                return;
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id into its resource name
        // for the message.
        String missingId = result.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void onCustomServerTextChanged(CharSequence text) {
        if (viewBinding == null) {
            return;
        }

        // Repeated notifications with the same text are ignored, so the settings write and the
        // request below run once per distinct value.
        if (TextUtils.equals(text, customServerText)) {
            return;
        }
        customServerText = StringUtils.asString(text);

        // Empty input shows the hint rather than an error.
        if (TextUtils.isEmpty(text)) {
            showCustomServerHint();
        } else if (N.MLC1dld3(text.toString())) {
            showCustomServerHint();

            String template = text.toString();
            // The previous callback is detached first, so only the request for the newest text
            // keeps a handler.
            if (pendingCheck != null) {
                pendingCheck.delegate = null;
            }
            pendingCheck = new DelegatingCallback<>(new SwitchCallback4(this, 7, template));
            N.MkRRLkEl(template, pendingCheck);
        } else {
            // Otherwise the end icon is removed before the error is set, so no stale icon sits
            // beside the error message.
            String str = this.getString(R.string.enter_dns_error);
            viewBinding.dnsProviderCustomInputLayout.setEndIconMode(0);
            viewBinding.dnsProviderCustomInputLayout.setEndIconDrawable((android.graphics.drawable.Drawable) null);
            viewBinding.dnsProviderCustomInputLayout.setError(str);
        }

        // The template is saved in every branch, including empty or rejected text.
        viewModel.dnsSettings.settings.setString("dns_over_https_custom_server_template", text.toString());

        // Recomputed after each change so onResume sees the current error state.
        updateCustomErrorState();
    }

    public final void updateCustomErrorState() {
        // True only while the custom provider is selected and the input layout shows an error.
        // onResume reads this value to decide whether to show the error snackbar.
        hasCustomError = viewBinding.dnsProviderGroup.checkedId == viewBinding.dnsProviderCustom.getId()
                && viewBinding.dnsProviderCustomInputLayout.isErrorEnabled();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Disable the appearing and disappearing animations of the two containers whose size
        // changes with the input field.
        LayoutTransition layoutTransition = viewBinding.root.getLayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);

        layoutTransition = viewBinding.dnsProviderGroup.getLayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);

        // Each Link turns the text between its tags in the warning string into a clickable span,
        // and both handlers use the infoThirdParty view.
        LinkTextFormatter.Link textReplacement = new LinkTextFormatter.Link(new LegalLinkClickListener(3, this.viewBinding.infoThirdParty, null), "<terms>", "</terms>");
        LinkTextFormatter.Link textReplacement2 = new LinkTextFormatter.Link(new LegalLinkClickListener(2, this.viewBinding.infoThirdParty, null), "<privacy>", "</privacy>");

        SpannableString spannableString = LinkTextFormatter.format(this.getString(R.string.third_party_services_warning), new LinkTextFormatter.Link[]{textReplacement, textReplacement2});
        // Installs a movement method so taps on the link spans are handled.
        this.viewBinding.infoThirdParty.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
        this.viewBinding.infoThirdParty.setText(spannableString, TextView.BufferType.SPANNABLE);

        // Listeners are attached here, which relies on inflateLayout having already set
        // viewBinding.
        viewBinding.useSecureDns.listener = new SwitchCheckedListener(this, 3);

        viewBinding.dnsProviderGroup.listener = new ProviderCheckedListener(this, 24);
        viewBinding.dnsProviderCustomEditText.setOnFocusChangeListener(new CustomServerFocusListener(this));
        viewBinding.dnsProviderCustomEditText.setOnEditorActionListener(new EditorDoneActionListener(this));
        viewBinding.dnsProviderCustomEditText.addTextChangedListener(new SearchTextWatcher(this));

        // The state observer follows the view lifecycle. The settings observer is added by hand
        // and removed in onDestroyView.
        viewModel.state.observe(getViewLifecycleOwner(), new CallbackAdapter5(this, 5));
        DnsSettingsObserver observer = viewModel.settingsObserver;
        viewModel.dnsSettings.observers.addObserver(observer);

        ViewUtils.applyTheme(this.viewBinding.infoVpn, new ViewActionHandler(this, 6));
    }

    /**
     * Returns the field to its neutral look: error turned off, end icon cleared, and helper text
     * showing an example server address.
     */
    public final void showCustomServerHint() {
        viewBinding.dnsProviderCustomInputLayout.setErrorEnabled(false);

        viewBinding.dnsProviderCustomInputLayout.setEndIconMode(0);
        viewBinding.dnsProviderCustomInputLayout.setEndIconDrawable((android.graphics.drawable.Drawable) null);
        viewBinding.dnsProviderCustomInputLayout.setHelperText(getString(R.string.enter_dns_hint, "https://dns.adguard-dns.com/dns-query"));
    }

    /**
     * Restyles the VPN label from the state. The warning flag picks either the warning or the
     * neutral icon tint, background and caption color. Null data leaves the label unchanged.
     */
    public final void updateVpnWarning(SecureDnsState data) {
        if (data == null) {
            return;
        }

        ColorStateList tint;
        Drawable backgroundDrawable;
        int textColor;
        if (data.warning) {
            tint = ThemeAttributes2.resolveColorStateList(requireContext(), R.attr.settingsInfoLabelWarningIconColor, R.color.black_12);
            backgroundDrawable = ThemeAttributes2.resolveDrawable(requireContext(), R.attr.settingsInfoLabelWarningBackground);
            textColor = R.attr.warningColor;
        } else {
            tint = ThemeAttributes2.resolveColorStateList(requireContext(), R.attr.iconColorMedium, R.color.black_12);
            backgroundDrawable = ThemeAttributes2.resolveDrawable(requireContext(), R.attr.settingsInfoLabelBackground);
            textColor = android.R.attr.textColorSecondary;
        }

        // A null tint leaves the current icon tint in place.
        if (tint != null) {
            viewBinding.infoVpn.setIconTint(tint);
        }
        viewBinding.infoVpn.setCaptionColor(ThemeAttributes2.resolveColorStateListWithDefault(requireContext(), textColor));
        viewBinding.infoVpn.setBackground(backgroundDrawable);

        // The pro flag chooses which VPN name fills both placeholders of the caption.
        String vpnString = getString(data.pro ?
                R.string.vpn_pro_title : R.string.vpn_title);
        viewBinding.infoVpn.setCaption(getString(R.string.secure_dns_vpn_warning, vpnString, vpnString));
    }
}
