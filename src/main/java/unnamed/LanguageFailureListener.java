package unnamed;

import org.chromium.base.Callback;

/**
 * A failure listener, by kind. Kind 8 is a paint preview player's compositor error callback: the
 * error code goes on to the player's result callback.
 */
public final class LanguageFailureListener implements Callback<Integer> {
    public final Object target;
    public final int kind;

    public LanguageFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Integer status) {
        switch (kind) {
            case 8:
                ((PaintPreviewPlayer) target).callback.onResult(status);
                return;
            default:
                throw new IllegalStateException("Unknown listener kind " + kind);
        }
    }
}
