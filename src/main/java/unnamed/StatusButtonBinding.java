package unnamed;

import com.opera.android.settings.StatusButton;

/** A layout that is a single status button. */
public final class StatusButtonBinding {
    public final StatusButton root;
    /** Which layout the button comes from. */
    public final int variant;

    public StatusButtonBinding(StatusButton root, int variant) {
        this.root = root;
        this.variant = variant;
    }

    public StatusButton getRoot() {
        return root;
    }
}
