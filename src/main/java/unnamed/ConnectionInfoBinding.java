package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.privacy_monitor.views.TextCenteredLayout;

/**
 * The connection rows of the site identity page (site_identity_connection_info): the encryption
 * line, the certificate details line and the mixed content status.
 */
public final class ConnectionInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView encryptionText;
    public final TextView certificateDetails;
    public final TextCenteredLayout contentStatus;

    public ConnectionInfoBinding(LinearLayout rootView, TextView encryptionText,
            TextView certificateDetails, TextCenteredLayout contentStatus) {
        this.rootView = rootView;
        this.encryptionText = encryptionText;
        this.certificateDetails = certificateDetails;
        this.contentStatus = contentStatus;
    }

    /** Inflates the rows and adds them to the container. */
    public static ConnectionInfoBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.site_identity_connection_info, container, false);
        container.addView(root);
        return new ConnectionInfoBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.encryption_text),
                (TextView) root.findViewById(R.id.certificate_details),
                (TextCenteredLayout) root.findViewById(R.id.content_status));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
