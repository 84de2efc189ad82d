package com.opera.android.privacy_monitor;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.SecurityLevel;

/**
 * The connection details page of the privacy monitor: it shows the page's URL and, when the
 * security state arrives, the details for that URL at that level (DispatchAdapter2 kind 8).
 */
public abstract class ConnectionInfoFragment extends Fragment {

    /** The page's views. */
    public static final class Binding {
        public final TextView urlText;

        public Binding(TextView urlText) {
            this.urlText = urlText;
        }
    }

    /** Set once the view exists. */
    public Binding binding;

    /** Shows the connection details of url at the given security level. */
    public abstract void showDetails(String url, SecurityLevel level);
}
