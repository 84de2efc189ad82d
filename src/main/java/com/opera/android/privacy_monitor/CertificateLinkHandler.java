package com.opera.android.privacy_monitor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.PageHost;

/**
 * The "certificate details" link of the privacy monitor's connection-security text: the site
 * identity page (how the connection is secured, and the certificate when the page has one) takes
 * the monitor's place in its host.
 */
public final class CertificateLinkHandler implements View.OnClickListener {
    public final PrivacyMonitorFragment fragment;
    public final TextView textView;

    public CertificateLinkHandler(PrivacyMonitorFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof PageHost) {
            ((PageHost) parent).showPage(fragment.getParentFragmentManager(),
                    new SiteIdentityPage(fragment.viewModel, fragment.presenter), true);
        }
    }
}
