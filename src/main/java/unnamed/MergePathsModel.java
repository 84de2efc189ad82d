/*
 * Shape-layer model for a merge-paths item. It becomes a PathMerger only when the drawable allows
 * merge paths.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.Logger;

public final class MergePathsModel implements ShapeItem {
    public final int mode;
    public final boolean enabled;

    public MergePathsModel(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final ContentItem toContent(LottieDrawable drawable, AnimationHost layer) {
        // When merge paths are disallowed, a warning is logged and null is returned, so the item
        // produces no content.
        if (!drawable.isMergePathsEnabledForKitKatAndAbove()) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new PathMerger(this);
    }

    @Override
    public final String toString() {
        // The mode is printed as its name from ConstantNames, not as the raw int.
        return "MergePaths{mode=" + ConstantNames.getMergeModeName(this.mode) + "}";
    }
}
