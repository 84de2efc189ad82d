/*
 * Keeps a location button in step with the VPN controller: one shared observer redraws the
 * button's label, title and flag icon whenever VPN settings, state or IP change, and openSettings
 * opens the location settings screen. The observer is registered only while the button is attached
 * to a window, and each attach also redraws at once, so changes made while it was detached are
 * picked up. Applying the theme redraws through the same refresh.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.vpn.VpnLocationFragment;

import java.util.Arrays;

import unnamed.ConnectRequest;
import unnamed.ArrayUtils;
import unnamed.VpnLocation;
import unnamed.VpnIconFactory;
import unnamed.ViewUtils;

public final class LocationButtonController {
    public final LocationButton button;
    /**
     * The same observer instance is used for both add and remove, so the remove on detach takes
     * out exactly what the attach added.
     */
    public final VpnController.Observer statsListener = new VpnController.Observer() {
        @Override
        public final void onVpnSettingsChanged() {
            LocationButtonController.refresh(LocationButtonController.this);
        }

        @Override
        public final void onVpnStateChanged() {
            LocationButtonController.refresh(LocationButtonController.this);
        }

        @Override
        public final void onIpChanged() {
            LocationButtonController.refresh(LocationButtonController.this);
        }
    };

    public LocationButtonController(final LocationButton locationButton) {
        this.button = locationButton;
        // Re-running refresh when the theme is applied rebuilds the icon drawable against the
        // button's current context.
        ViewUtils.applyTheme(locationButton, view -> refresh(this));
        ViewUtils.addAttachListener(locationButton, new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewDetachedFromWindow(View view) {
                LocationButtonController.this.getVpnManager().removeObserver(LocationButtonController.this.statsListener);
            }

            @Override
            public final void onViewAttachedToWindow(View view) {
                LocationButtonController.this.getVpnManager().addObserver(LocationButtonController.this.statsListener);
                LocationButtonController.refresh(LocationButtonController.this);
            }
        });
    }

    public final VpnController getVpnManager() {
        return OperaApplication.fromContext(this.button.getContext()).getVpnManager();
    }

    public final void openSettings() {
        FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(null, VpnLocationFragment.class);
        Context context = this.button.getContext();
        // Opens VpnLocationFragment on the button's context, with an empty option list and no
        // arguments.
        new FragmentRequest(fragmentTarget, null, 2, 4099, null, false, Arrays.asList(new FragmentRequest.Option[0]), false).showOn(context);
    }

    /**
     * Static so the observer and listeners can call it with the owning controller. It sets the
     * label from the selected code, then the title from the location subtitle, then the icon.
     */
    public static void refresh(LocationButtonController locationButtonController) {
        VpnController vpnManager = locationButtonController.getVpnManager();
        ((StylingTextView) locationButtonController.button.binding.label).setText(vpnManager.getSelectedCode());
        ((StylingTextView) locationButtonController.button.binding.title).setText(vpnManager.getLocationSubtitle());
        locationButtonController.updateIcon();
    }

    public final void updateIcon() {
        int i;
        VpnController vpnManager = getVpnManager();
        ConnectRequest connectRequest = vpnManager.state.server;
        // The connected server's country flag is used only while the VPN is active and a server is
        // known. Otherwise the selected location's flag is used, even if a different server is
        // connected.
        if (!vpnManager.isVpnActive() || connectRequest == null) {
            i = vpnManager.getSelectedLocation().flagIcon;
        } else {
            i = ArrayUtils.getCountryFlagResId(0, connectRequest.countryCode);
        }
        // A resource id of 0 means no flag was found, so the icon falls back to the selected
        // location's own icon resource together with its flag id. The button's enabled state goes
        // to the icon factory in both branches.
        if (i != 0) {
            Drawable createIcon = VpnIconFactory.createIcon(0, i, this.button.getContext(), this.button.isEnabled());
            ((StylingImageView) this.button.binding.icon).setImageDrawable(createIcon);
            return;
        }
        VpnLocation selectedLocation = vpnManager.getSelectedLocation();
        Drawable createIcon2 = VpnIconFactory.createIcon(selectedLocation.iconRes, selectedLocation.flagIcon, this.button.getContext(), this.button.isEnabled());
        ((StylingImageView) this.button.binding.icon).setImageDrawable(createIcon2);
    }
}
