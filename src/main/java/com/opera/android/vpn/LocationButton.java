/*
 * Inflates the VPN location button layout into itself and binds its icon, label and title child
 * views into a VpnLocationButtonBinding. The lookups run in that order and stop at the first
 * missing view, which is reported by its resource name.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import unnamed.ViewFinder;
import unnamed.VpnLocationButtonBinding;

public class LocationButton extends LinearLayout {
    public final VpnLocationButtonBinding binding;

    public LocationButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.vpn_location_button, this);
        // missingId is moved forward before each lookup, so on failure it names the view that was
        // not found. For example, if the icon and label exist but the title does not, the message
        // names the title id.
        int missingId = com.vellatec.R.id.icon;
        StylingImageView icon = (StylingImageView) ViewFinder.find(this, com.vellatec.R.id.icon);
        if (icon != null) {
            missingId = R.id.label;
            StylingTextView label = (StylingTextView) ViewFinder.find(this, R.id.label);
            if (label != null) {
                missingId = com.vellatec.R.id.title;
                StylingTextView title = (StylingTextView) ViewFinder.find(this, com.vellatec.R.id.title);
                if (title != null) {
                    // The early return is the only path that assigns the final binding field;
                    // every other path ends in the throw.
                    binding = new VpnLocationButtonBinding(this, icon, label, title);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
