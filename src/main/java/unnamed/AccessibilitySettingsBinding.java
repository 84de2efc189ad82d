package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.LayoutDirectionSeekBar;

/** The views of the accessibility settings page. */
public final class AccessibilitySettingsBinding {
    public final LinearLayout root;
    public final StatusButton defaultUserAgent;
    public final OperaSwitch forceAllowZoom;
    public final TextView textPreview;
    public final LayoutDirectionSeekBar textSizeSeekbar;
    public final OperaSwitch textWrap;

    public AccessibilitySettingsBinding(LinearLayout root, StatusButton defaultUserAgent, OperaSwitch forceAllowZoom,
            TextView textPreview, LayoutDirectionSeekBar textSizeSeekbar, OperaSwitch textWrap) {
        this.root = root;
        this.defaultUserAgent = defaultUserAgent;
        this.forceAllowZoom = forceAllowZoom;
        this.textPreview = textPreview;
        this.textSizeSeekbar = textSizeSeekbar;
        this.textWrap = textWrap;
    }
}
