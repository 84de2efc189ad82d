/*
 * Shows one certificate's details in a browser fragment. inflateContainer builds the layout and
 * stores the view binding, and onViewCreated then fills that binding from the certificate passed
 * to the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingScrollView;

public final class CertificateViewerFragment extends BaseBrowserFragment {
    public CertificateViewerBinding binding;
    public final CertificateData certificate;

    public CertificateViewerFragment(CertificateData certificate) {
        super(com.browser.operb.R.string.certificate_viewer_title, 0);
        this.certificate = certificate;
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(com.browser.operb.R.layout.certificate_viewer_fragment_container, container, false);
        container.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootfusrodah");
        }
        // The container layout's root must be a FadingScrollView, or this cast throws
        // ClassCastException.
        this.binding = CertificateViewerBinding.inflate(inflater, (FadingScrollView) rootView, true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the binding set by inflateContainer; until that has run, binding is null here.
        CertificateViewBinder.bind(this.binding, this.certificate);
    }
}
