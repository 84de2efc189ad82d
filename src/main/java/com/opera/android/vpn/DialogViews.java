package com.opera.android.vpn;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of the VPN information dialog's content (vpn_information_dialog_content_pro and _free).
 */
public final class DialogViews {
    public final LinearLayout root;
    public final LayoutDirectionLinearLayout buttonContainer;
    public final LocationButton locationButton;
    public final MaterialButton pauseButton;
    public final MaterialButton resumeButton;
    public final MaterialButton settingsButton;
    public final LinearLayout vpnBypassWarning;
    public final StylingTextView vpnBypassWarningText;
    public final OperaSwitch vpnSwitch;

    public DialogViews(LinearLayout root, LayoutDirectionLinearLayout buttonContainer, LocationButton locationButton,
                       MaterialButton pauseButton, MaterialButton resumeButton, MaterialButton settingsButton,
                       LinearLayout vpnBypassWarning, StylingTextView vpnBypassWarningText, OperaSwitch vpnSwitch) {
        this.root = root;
        this.buttonContainer = buttonContainer;
        this.locationButton = locationButton;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.settingsButton = settingsButton;
        this.vpnBypassWarning = vpnBypassWarning;
        this.vpnBypassWarningText = vpnBypassWarningText;
        this.vpnSwitch = vpnSwitch;
    }
}
