package com.opera.android.privacy_monitor;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;

import unnamed.SiteIdentityBinding;

/**
 * The privacy monitor's site identity page: how the page's connection is secured, shown from each
 * security update (MultiTaskListener kind 6) into its binding's containers.
 */
public final class SiteIdentityPage extends Fragment {
    public final PrivacyMonitorViewModel viewModel;
    public SiteIdentityBinding binding;

    public SiteIdentityPage(PrivacyMonitorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The string resource formatted with the given arguments. */
    public final String S0(int resId, Object... args) {
        return getString(resId, args);
    }

    /** The certificate's subject, issuer and summary, one a line, leaving out those not known. */
    public final String formatCertificateDetails(String issuer, String summary, String subject,
            boolean extendedValidation) {
        StringBuilder details = new StringBuilder();
        for (String line : new String[] {subject, issuer, summary}) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            if (details.length() > 0) {
                details.append('\n');
            }
            details.append(line);
        }
        return details.toString();
    }

    /** Mixed content leaves the connection not secure; without it the connection is secure. */
    public final String mixedContentText(boolean hasMixedContent) {
        return getString(hasMixedContent ? R.string.connection_security_not_secure_header
                : R.string.connection_security_secure_header);
    }
}
