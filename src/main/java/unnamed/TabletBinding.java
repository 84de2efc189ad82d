package unnamed;

import android.view.View;

/**
 * The tablet layout of the night mode settings: its root, the learn more button, the options,
 * the preview and the header (each a binding of its own) and the scroll view of the options.
 */
public final class TabletBinding {
    public final View root;
    public final View learnMoreButton;
    public final Object options;
    public final Object previewContainer;
    public final Object header;
    public final View optionsScrollView;

    public TabletBinding(View root, View learnMoreButton, Object options, Object previewContainer, Object header,
            View optionsScrollView) {
        this.root = root;
        this.learnMoreButton = learnMoreButton;
        this.options = options;
        this.previewContainer = previewContainer;
        this.header = header;
        this.optionsScrollView = optionsScrollView;
    }
}
