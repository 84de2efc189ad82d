package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** The default item animator without change animations (an updated item is redrawn in place). */
public final class NoChangeItemAnimator extends DefaultItemAnimator {
    public NoChangeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
