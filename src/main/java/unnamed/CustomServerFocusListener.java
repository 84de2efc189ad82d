package unnamed;

import android.view.View;

/** The secure DNS screen's custom server field: while it has the focus, the format hint shows. */
public final class CustomServerFocusListener implements View.OnFocusChangeListener {
    public final SecureDnsSettingsFragment fragment;

    public CustomServerFocusListener(SecureDnsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.showCustomServerHint();
        }
    }
}
