package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Highlights views of a fragment that its arguments name: the arguments made by
 * {@link Companion#createHighlightArgs} list the view ids in the order to highlight and the mode.
 */
public final class FragmentViewHighlightHelper {
    public static final String ARG_MODE = "highlight.mode";
    public static final String ARG_TARGETS = "highlight.targets";

    public final Fragment fragment;

    public FragmentViewHighlightHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The arguments that ask for targetIds to be highlighted; null when there are none. */
        public static Bundle createHighlightArgs(int mode, int[] targetIds) {
            if (targetIds == null || targetIds.length == 0) {
                return null;
            }
            Bundle args = new Bundle();
            args.putInt(ARG_MODE, mode);
            args.putIntArray(ARG_TARGETS, targetIds);
            return args;
        }
    }
}
