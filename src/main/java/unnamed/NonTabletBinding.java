package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * The phone layout of the night mode settings (night_mode_settings_content): its root, the
 * options, the preview card with its content, and the header.
 */
public final class NonTabletBinding {
    public final LinearLayout root;
    public final OptionsBinding options;
    public final MaterialCardView previewCardView;
    public final ButtonPair previewContainer;
    public final HeaderBinding settingsHeader;
    /** Which layout variant was inflated (2 for the phone layout). */
    public final int variant;

    public NonTabletBinding(LinearLayout root, OptionsBinding options, MaterialCardView previewCardView,
            ButtonPair previewContainer, HeaderBinding settingsHeader, int variant) {
        this.root = root;
        this.options = options;
        this.previewCardView = previewCardView;
        this.previewContainer = previewContainer;
        this.settingsHeader = settingsHeader;
        this.variant = variant;
    }
}
