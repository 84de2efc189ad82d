package com.opera.android.privacy_monitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;

import unnamed.BrowserEventSink;
import unnamed.MultiTaskListener;
import unnamed.SiteIdentityBinding;

/**
 * The privacy monitor's site identity page: how the page's connection is secured, shown from each
 * security update (MultiTaskListener kind 6) into its binding's containers. Its footer link
 * reports to eventSink (CallbackDispatcher5 kind 5).
 */
public final class SiteIdentityPage extends Fragment {
    public final PrivacyMonitorViewModel viewModel;
    public final BrowserEventSink eventSink;
    public SiteIdentityBinding binding;

    public SiteIdentityPage(PrivacyMonitorViewModel viewModel, BrowserEventSink eventSink) {
        this.viewModel = viewModel;
        this.eventSink = eventSink;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.site_identity_page, container, false);
        binding = new SiteIdentityBinding(root, root.findViewById(R.id.site_identity_details),
                root.findViewById(R.id.site_identity_indicator), root.findViewById(R.id.site_identity_footer));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.currentBrowser.observe(getViewLifecycleOwner(), new MultiTaskListener(this, 6));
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
