package com.opera.android.privacy_monitor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.SecurityInfo;

/**
 * The "certificate details" link of the privacy monitor's connection-security text: shows the
 * current page's certificate (subject, issuer, summary) in a dialog. A page without certificate
 * details shows nothing.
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
        PageSecurityInfo page = fragment.viewModel.currentBrowser.getValue();
        SecurityInfo info = page != null && page.info != null ? page.info.info : null;
        if (!(info instanceof SecurityInfo.DetailedInfo)) {
            return;
        }
        SecurityInfo.DetailedInfo details = (SecurityInfo.DetailedInfo) info;
        StringBuilder text = new StringBuilder();
        for (String line : new String[] {details.host, details.subject, details.issuer, details.summary}) {
            if (!TextUtils.isEmpty(line)) {
                if (text.length() > 0) text.append('\n');
                text.append(line);
            }
        }
        new AlertDialog.Builder(textView.getContext())
                .setTitle(R.string.certificate_details_link)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
