package unnamed;

public final class MergePathsModel implements ContentModel {
    public final int mode;
    public final boolean enabled;

    /**
     * name is not stored.
     */
    public MergePathsModel(String name, int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final ContentItem toContent(AnimationDrawable drawable, AnimationLayer layer) {
        // With merge paths disabled, no content is created and null is returned, so callers must
        // handle null.
        if (!drawable.mergePathsEnabled) {
            AnimationLogger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new PathMerger(this);
    }

    @Override
    public final String toString() {
        return "MergePaths{mode=" + ConstantNames.getMergeModeName(this.mode) + "}";
    }
}
