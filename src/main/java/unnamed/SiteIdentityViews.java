package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;

/**
 * The details part of the site identity page for a page sent without encryption (MultiTaskListener
 * kind 6, levels 0 and 2): a line saying the connection is not secure.
 */
public final class SiteIdentityViews {
    private SiteIdentityViews() {
    }

    public static TextView inflateInto(LayoutInflater inflater, ViewGroup container) {
        TextView header = new TextView(inflater.getContext());
        header.setText(R.string.connection_security_not_secure_header);
        container.addView(header);
        return header;
    }
}
