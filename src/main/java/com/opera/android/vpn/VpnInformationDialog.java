/*
 * Fills a ViewStub with the VPN information panel and keeps the panel in step with the VPN. The
 * constructor picks the pro or free layout, binds the required views, and wires the switch along
 * with the location, pause, resume and settings buttons. Afterwards the VpnController observer, a
 * listener on the compression setting and a failure forwarder call refreshState, updateStatusText
 * and updateTitle. refreshState syncs the switch and the visibilities and then calls
 * updateStatusText, which also redraws the switch icon. The dialog's own LifecycleRegistry ends in
 * DESTROYED when the root view detaches, and that is also where the observers are removed.
 */
package com.opera.android.vpn;

import J.N;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.SettingsManager;

import unnamed.ActionDispatcher;
import unnamed.AttachStateListener;
import unnamed.ArrayUtils;
import unnamed.ChangeListenerC;
import unnamed.CommonUtils;
import unnamed.DrawableUtils;
import unnamed.DrawableUtils2;
import unnamed.SettingsListener;
import unnamed.GradientShaderFactory;
import unnamed.TaskRunnable;
import unnamed.TaskRunner2;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import unnamed.VpnActionClickListener;
import unnamed.VpnFailureForwarder;
import unnamed.VpnIconFactory;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class VpnInformationDialog implements LifecycleOwner {



    public final DialogViews views;

    /**
     * Owned by the dialog and shared with the VpnEnabledIconHandler. Moving it to DESTROYED on
     * detach removes the failure forwarder.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * A state change needs the full refresh. IP and VPN setting changes only alter the status
     * text, and a subscription change also switches the caption between pro and free.
     */
    public final VpnController.Observer vpnListener = new VpnController.Observer() {

        @Override
        public final void onVpnStateChanged() {
            refreshState();
        }

        @Override
        public final void onIpChanged() {
            updateStatusText();
        }

        @Override
        public final void onSubscriptionChanged() {
            updateStatusText();
            updateTitle();
        }

        @Override
        public final void onVpnSettingsChanged() {
            updateStatusText();
        }
    };

    /**
     * Added to the failure notifier in the constructor and removed again when the lifecycle is
     * destroyed.
     */
    public final VpnFailureForwarder failureForwarder = new VpnFailureForwarder(this);

    public final SettingsManager vpnSettings;

    /** The status text tells when the VPN would turn data savings off. */
    public final SettingsListener settingsListener = key -> {
        if ("compression".equals(key)) {
            updateStatusText();
        }
    };

    /**
     * Selects the private-session VPN state and indicator, instead of the plain ones, in every
     * state check.
     */
    public final boolean isPrivate;

    public final DialogListener callback;

    public final VpnController vpnState;

    public final Context context;

    public final VpnEnabledIconHandler iconHandler;

    /**
     * When true and the VPN is on, refreshState swaps the status line and the buttons for a bypass
     * warning, and the status text reads disabled.
     */
    public final boolean bypassWarning;

    public final String url;

    public final VpnLoadingFailureNotifier failureNotifier;

    /**
     * Runs when the user switches the VPN off while a loading failure is recorded.
     */
    public final Runnable retryAction;

    public VpnInformationDialog(ViewStub vpnStub, DialogListener callback,
                                VpnController vpnState, boolean sessionFlag, boolean bypassWarning, String url,
                                VpnLoadingFailureNotifier failureNotifier, Runnable retryAction, boolean disableAnimations,
                                boolean isVpnDisabled) {
        this.context = vpnStub.getContext();
        this.vpnSettings = OperaApplication.from(this.context).getSettingsManager();
        this.callback = callback;
        this.vpnState = vpnState;
        // The layout is picked once, from isVpnActive. Later subscription changes update the title
        // and the status but never reinflate.
        vpnStub.setLayoutResource(vpnState.isVpnActive()
                                           ? R.layout.vpn_information_dialog_content_pro
                                           : R.layout.vpn_information_dialog_content_free);
        View inflateView = vpnStub.inflate();
        // Each required view is looked up in the inflated layout. A missing one throws
        // NullPointerException naming the resource, so both layouts must contain all eight IDs.
        LayoutDirectionLinearLayout buttonContainer = (LayoutDirectionLinearLayout)
              ViewFinder.findChildViewById(inflateView, R.id.button_container);
        if (buttonContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.button_container)));
        }
        LocationButton locationButton = (LocationButton)
              ViewFinder.findChildViewById(inflateView, R.id.location_button);
        if (locationButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.location_button)));
        }
        MaterialButton pauseButton = (MaterialButton)
              ViewFinder.findChildViewById(inflateView, R.id.pause_button);
        if (pauseButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.pause_button)));
        }
        MaterialButton resumeButton = (MaterialButton)
              ViewFinder.findChildViewById(inflateView, R.id.resume_button);
        if (resumeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.resume_button)));
        }
        MaterialButton settingsButton = (MaterialButton)
              ViewFinder.findChildViewById(inflateView, R.id.settings_button);
        if (settingsButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.settings_button)));
        }
        LinearLayout vpnBypassWarning = (LinearLayout)
              ViewFinder.findChildViewById(inflateView, R.id.vpn_bypass_warning);
        if (vpnBypassWarning == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.vpn_bypass_warning)));
        }
        StylingTextView vpnBypassWarningText = (StylingTextView)
              ViewFinder.findChildViewById(inflateView, R.id.vpn_bypass_warning_text);
        if (vpnBypassWarningText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.vpn_bypass_warning_text)));
        }
        OperaSwitch vpnSwitch = (OperaSwitch)
              ViewFinder.findChildViewById(inflateView, R.id.vpn_switch);
        if (vpnSwitch == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.vpn_switch)));
        }
        // The inflated root must itself be a LinearLayout, or this cast fails.
        LinearLayout root = (LinearLayout) inflateView;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        this.views = new DialogViews(root, buttonContainer, locationButton, pauseButton, resumeButton, settingsButton, vpnBypassWarning, vpnBypassWarningText, vpnSwitch);
        this.isPrivate = sessionFlag;
        this.bypassWarning = bypassWarning;
        this.url = url;
        this.failureNotifier = failureNotifier;
        this.retryAction = retryAction;
        // Paired with the removal in the onDestroy observer below, so the forwarder stays
        // registered for as long as the dialog's lifecycle runs.
        failureNotifier.listeners.add(failureForwarder);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                failureNotifier.listeners.remove(failureForwarder);
            }
        });
        // Removing the layout transition makes visibility changes in the button container happen
        // without animation.
        if (isVpnDisabled) {
            buttonContainer.setLayoutTransition(null);
        }
        settingsButton.setOnClickListener(new ChangeListenerC(this, 22));
        // Set before the listener below is assigned, so this initial value does not reach
        // setVpnEnabled through that listener.
        vpnSwitch.setChecked(sessionFlag ? vpnState.state.enabled : vpnState.isPlainVpnOn());
        vpnSwitch.listener = operaSwitch -> {
            boolean checked = operaSwitch.isChecked();
            vpnState.setVpnEnabled(checked);
            // Example: a loading failure is recorded and the user turns the switch off; the VPN is
            // disabled first, and then retryAction runs.
            if (this.failureNotifier.failure != VpnLoadingFailureNotifier.FailureType.None && !checked) {
                this.retryAction.run();
            }
        };
        LocationButtonController locationButtonController = new LocationButtonController(
              locationButton);
        // Opens location settings through its controller, then closes the whole panel.
        locationButton.setOnClickListener(view -> {
            locationButtonController.openSettings();
            callback.dismiss();
        });



        if (disableAnimations) {
            // Posted on the location button with a 500 ms delay.
            locationButton.postDelayed(new TaskRunnable(this, 28), 500);
        }
        pauseButton.setOnClickListener(new VpnActionClickListener(this, 0));
        // Resume goes straight to the pause controller, while pause goes through
        // VpnActionClickListener.
        resumeButton.setOnClickListener(view -> vpnState.pauseController.resume());
        ViewUtils.applyTheme(vpnSwitch, new ActionDispatcher(this, 11));
        // The icon handler shares the dialog's lifecycle. Its mode is refreshed only when its
        // session flag differs from this dialog's.
        VpnEnabledIconHandler vpnEnabledIconHandler = new VpnEnabledIconHandler(vpnSwitch,
              lifecycle, vpnState);
        this.iconHandler = vpnEnabledIconHandler;
        if (sessionFlag != vpnEnabledIconHandler.sessionFlag) {
            vpnEnabledIconHandler.sessionFlag = sessionFlag;
            vpnEnabledIconHandler.refreshMode();
        }
        // On detach, the VPN observer and the compression listener are removed and the lifecycle
        // is set to DESTROYED, which fires the onDestroy observer above.
        ViewUtils.addAttachListener(root,
              new AttachStateListener(new TaskRunner2(this, 11), () -> {
                  vpnState.removeObserver(vpnListener);
                  vpnSettings.listeners.remove(settingsListener);
                  lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
              }));
    }

    /**
     * Indicator for the session kind. updateStatusText maps 1 to the disabled or paused text, 3 to
     * connecting, 2 to enabled and 4 to connection failed.
     */
    public final int getConnectionState() {
        return this.isPrivate ? this.vpnState.getVpnIndicator() : this.vpnState.getPlainVpnIndicator();
    }

    /** The switch was themed anew: the VPN icon in it takes the new theme's colours. */
    public final void onSwitchThemed(View view) {
        iconHandler.iconState.updateColors();
    }

    /**
     * Reads the on state for the session kind, pushes it into the switch, then updates the texts,
     * the warning and the buttons.
     */
    public final void refreshState() {
        boolean isVpnEnabled = this.isPrivate ? this.vpnState.state.enabled
                                              : this.vpnState.isPlainVpnOn();
        this.views.vpnSwitch.setCheckedSilently(isVpnEnabled);
        // Must follow the switch update, because updateStatusText reads the switch's checked
        // state.
        updateStatusText();
        DialogViews views = this.views;
        // With the VPN on and bypassWarning set, the warning replaces the status line and the
        // button row. Otherwise the status line and buttons show and the warning hides.
        if (isVpnEnabled && this.bypassWarning) {
            views.vpnBypassWarning.setVisibility(View.VISIBLE);
            views.vpnSwitch.status.setVisibility(View.GONE);
            views.buttonContainer.setVisibility(View.GONE);
            String url = this.url;
            TextView textView = views.vpnBypassWarningText;
            // Native URL checks pick which bypass warning applies to the current page.
            if (!N.MpNM_Rhp(url)) {
                textView.setText(R.string.vpn_scheme_bypass_warning);
            } else if (N.MYQRevfF(url)) {
                textView.setText(R.string.vpn_local_bypass_warning);
            } else {
                textView.setText(R.string.vpn_search_bypass_warning);
            }
        } else {
            views.vpnBypassWarning.setVisibility(View.GONE);
            views.vpnSwitch.status.setVisibility(View.VISIBLE);
            views.buttonContainer.setVisibility(View.VISIBLE);
        }
        int connectionState = getConnectionState();
        // Pause shows only for pro with indicator 2, and resume only for pro with an active pause
        // and indicator 1, so a free VPN never shows either button.
        boolean showPauseButton = this.vpnState.isVpnActive() && connectionState == 2;
        boolean showResumeButton = this.vpnState.isVpnActive() && this.vpnState.pauseController.isActive()
                && connectionState == 1;
        this.views.pauseButton.setVisibility(showPauseButton ? View.VISIBLE : View.GONE);
        this.views.resumeButton.setVisibility(showResumeButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the switch's status text and colour, then redraws its icon. The text branches on
     * compression first, then on the failure ordinal, then on the indicator.
     */
    public final void updateStatusText() {
        int colorAttr;
        String status;
        DialogViews views = this.views;
        boolean isChecked = views.vpnSwitch.isChecked();
        SettingsManager settingsManager = OperaApplication.from(this.context).getSettingsManager();
        int connectionState = getConnectionState();
        // Example: with the switch off, data savings on and no pro VPN, the data-savings warning
        // shows in warningColor whatever failure is recorded.
        if (!isChecked && settingsManager.getCompression()
                && !this.vpnState.isVpnActive()) {
            views.vpnSwitch.setStatusColor(
                  ThemeAttributes2.resolveColorStateListWithDefault(this.context,
                        R.attr.warningColor));
            views.vpnSwitch.setStatusText(
                  this.context.getString(
                        R.string.vpn_disables_data_savings));
        } else {
            // Ordinal 0 uses the connection indicator. Ordinals 1 to 4 each show their own failure
            // message in warningColor, and any other ordinal leaves the text null with colour
            // attribute 0.
            switch (this.failureNotifier.failure.ordinal()) {
                case 0:
                    // With bypassWarning set, the text reads disabled whatever the indicator.
                    if (this.bypassWarning) {
                        status = this.context.getString(R.string.vpn_state_disabled);
                        colorAttr = android.R.attr.textColorSecondary;
                    } else if (connectionState == 1) {
                        // Indicator 1 shows the pause controller's text while a pause is active,
                        // or else the disabled text, in colorError either way.
                        status = this.vpnState.pauseController.isActive()
                                      ? this.vpnState.pauseController.getStatusText(this.context)
                                      : this.context.getString(
                                            R.string.vpn_state_disabled);
                        colorAttr = android.R.attr.colorError;
                    } else if (connectionState == 3) {
                        // A slow connection switches the connecting text to its still-connecting
                        // form.
                        status = this.vpnState.connectionWatcher.slowConnection ? this.context.getString(
                              R.string.vpn_status_still_connecting)
                                                : this.context.getString(R.string.vpn_status_connecting);
                        colorAttr = android.R.attr.textColorSecondary;
                    } else if (connectionState == 2) {
                        status = this.context.getString(R.string.vpn_state_enabled);
                        colorAttr = android.R.attr.textColorSecondary;
                    } else if (connectionState == 4) {
                        status = this.context.getString(R.string.vpn_status_connection_failed);
                        colorAttr = android.R.attr.colorError;
                    } else {
                        status = null;
                        colorAttr = 0;
                    }
                    break;
                case 1:
                    status = this.context.getString(R.string.vpn_failure_1_sheet_message);
                    colorAttr = R.attr.warningColor;
                    break;
                case 2:
                    status = this.context.getString(R.string.vpn_failure_2_sheet_message);
                    colorAttr = R.attr.warningColor;
                    break;
                case 3:
                    status = this.context.getString(R.string.vpn_failure_3_sheet_message);
                    colorAttr = R.attr.warningColor;
                    break;
                case 4:
                    status = this.context.getString(R.string.vpn_failure_4_sheet_message,
                          this.context.getString(R.string.app_name_title));
                    colorAttr = R.attr.warningColor;
                    break;
                default:
                    status = null;
                    colorAttr = 0;
                    break;
            }
            views.vpnSwitch.setStatusColor(
                  ThemeAttributes2.resolveColorStateListWithDefault(
                        views.vpnSwitch.getContext(),
                        colorAttr));
            views.vpnSwitch.setStatusText(status);

        }
        // Counts as connected or connecting only when there is no bypass warning; this flag
        // selects the icon below.
        boolean connectedOrConnecting = !this.bypassWarning
                && (getConnectionState() == 2 || getConnectionState() == 3);

        VpnEnabledIconHandler iconHandler = this.iconHandler;
        LayerDrawable icon;
        // Pro draws a 40 dp circle behind the icon. When connected or connecting, that circle is a
        // 12% alpha gradient oval with the enabled drawable; otherwise it is a surface-coloured
        // circle with the themed vpn_off drawable.
        if (this.vpnState.isVpnActive()) {
            Drawable enabledIcon = iconHandler.drawable;
            Context switchContext = views.vpnSwitch.getContext();
            int size = ArrayUtils.dpToPixels(40.0F, switchContext.getResources());
            ShapeDrawable background;
            if (connectedOrConnecting) {
                int startColor = CommonUtils.withAlpha(0.12F,
                        ThemeAttributes2.resolveColorWithDefault(switchContext, R.attr.vpnProGradientStartColor));
                int stopColor = CommonUtils.withAlpha(0.12F,
                        ThemeAttributes2.resolveColorWithDefault(switchContext, R.attr.vpnProGradientStopColor));
                background = new ShapeDrawable(new OvalShape());
                background.setPadding(new Rect());
                background.setIntrinsicWidth(size);
                background.setIntrinsicHeight(size);
                background.setShaderFactory(new GradientShaderFactory(startColor, stopColor));
            } else {
                background = DrawableUtils.createCircle(size, ThemeColors.getSurfaceColor(switchContext));
            }
            icon = DrawableUtils.combineLayers(background, !connectedOrConnecting
                    ? DrawableUtils.tintFromTheme(switchContext,
                            DrawableUtils2.getDrawable(switchContext, R.drawable.ic_material_vpn_off))
                    : enabledIcon);
        } else {
            // Free builds its icon from the same connected flag and the handler's drawable.
            icon = VpnIconFactory.createVpnStatusIcon(connectedOrConnecting, iconHandler.drawable,
                    views.vpnSwitch.getContext());
        }
        views.vpnSwitch.setIcon(icon);
    }

    public final void updateTitle() {
        // The caption follows isVpnActive: vpn_pro_title for pro, vpn_title otherwise.
        this.views.vpnSwitch.setCaption(this.context.getString(
              this.vpnState.isVpnActive() ? R.string.vpn_pro_title
                                          : R.string.vpn_title));
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    /** Closes the panel that shows this dialog. */
    public interface DialogListener {
        void dismiss();
    }
}
