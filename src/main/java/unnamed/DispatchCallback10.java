package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.opera.android.FragmentRequest;
import com.opera.android.privacy_monitor.SiteIdentityPage;
import com.opera.api.Callback;

/**
 * The link callbacks of the site identity page (MultiTaskListener makes kind 2: the "certificate
 * information" link of a page with a certificate). Kind 2 closes the privacy monitor and opens the
 * certificate viewer on the page's certificate.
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
        Fragment parent = page.getParentFragment();
        if (parent instanceof PageHost) {
            ((PageHost) parent).dismiss(page.getParentFragmentManager());
        }
        FragmentRequest.forFragmentWithId(new CertificateViewerFragment(certificate), -1).showOn(text.getContext());
    }
}
