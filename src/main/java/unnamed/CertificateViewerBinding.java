package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.FadingScrollView;

/** The views of the certificate viewer (CertificateViewerFragment): the scroll view and the certificate's details. */
public final class CertificateViewerBinding {
    public final FadingScrollView root;
    public final TextView details;

    public CertificateViewerBinding(FadingScrollView root, TextView details) {
        this.root = root;
        this.details = details;
    }

    /** Inflates the viewer's content; attached to the parent when attach is set. */
    public static CertificateViewerBinding inflate(LayoutInflater inflater, FadingScrollView parent, boolean attach) {
        View view = inflater.inflate(com.browser.operb.R.layout.certificate_viewer, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return new CertificateViewerBinding(parent, (TextView) view.findViewById(com.browser.operb.R.id.certificate_details));
    }
}
