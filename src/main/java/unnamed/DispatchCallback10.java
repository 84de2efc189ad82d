package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.privacy_monitor.SiteIdentityPage;
import com.opera.api.Callback;

import java.security.cert.X509Certificate;

/**
 * The link callbacks of the site identity page (MultiTaskListener makes kind 2: the "certificate
 * details" link of a secure page). Kind 2 shows the certificate's subject and issuer in a dialog,
 * as the privacy monitor's CertificateLinkHandler does.
 */
public final class DispatchCallback10 implements Callback<View> {
    public final int kind;
    public final SiteIdentityPage page;
    public final CertificateData certificate;
    public final TextView text;

    public DispatchCallback10(int kind, SiteIdentityPage page, CertificateData certificate, TextView text) {
        this.kind = kind;
        this.page = page;
        this.certificate = certificate;
        this.text = text;
    }

    @Override
    public final void onResult2(View clicked) {
        X509Certificate leaf = certificate.getLeaf();
        String details = leaf.getSubjectX500Principal().getName() + "\n" + leaf.getIssuerX500Principal().getName();
        new AlertDialog.Builder(text.getContext())
                .setTitle(R.string.certificate_details_link)
                .setMessage(details)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
