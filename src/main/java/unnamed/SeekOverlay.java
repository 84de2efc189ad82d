package unnamed;

import android.view.View;

/**
 * The player's double-tap seek overlay (a MediaQuickJumpBinding): one side at a time shows its
 * icon and the seconds jumped, fading in when shown and out when the pending hide runs.
 */
public final class SeekOverlay {
    private static final int FADE_MS = 150;

    public final MediaQuickJumpBinding binding;
    /** The hide queued after the last seek; null when none is pending. */
    public DispatchRunnable3 pendingHide;

    public SeekOverlay(MediaQuickJumpBinding binding) {
        this.binding = binding;
    }

    /** Sets the overlay's visibility and shows only the forward or only the backward side. */
    public final void setSide(int visibility, boolean forward) {
        View root = binding.root;
        if (visibility == View.VISIBLE && root.getVisibility() != View.VISIBLE) {
            root.setAlpha(0f);
            root.animate().alpha(1f).setDuration(FADE_MS);
        }
        root.setVisibility(visibility);
        View[] hidden = forward
                ? new View[] {binding.backIcon, binding.backText}
                : new View[] {binding.forwardIcon, binding.forwardText};
        for (View view : hidden) {
            view.animate().cancel();
            view.setAlpha(0f);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * How long until a side can be shown (show) or hidden (!show): a side that is not yet showing
     * needs the fade-in first; hiding takes one fade.
     */
    public final int computeOffset(boolean backward, boolean show) {
        if (!show) {
            return FADE_MS;
        }
        View label = backward ? binding.backText : binding.forwardText;
        return label.getVisibility() == View.VISIBLE && label.getAlpha() > 0f ? 0 : FADE_MS;
    }

    /** Fades the side's icon and label out over duration ms, then hides the overlay. */
    public final void applyState(int duration, boolean backward) {
        pendingHide = null;
        View icon = backward ? binding.backIcon : binding.forwardIcon;
        View label = backward ? binding.backText : binding.forwardText;
        icon.animate().alpha(0f).setStartDelay(0).setDuration(duration);
        label.animate().alpha(0f).setStartDelay(0).setDuration(duration).withEndAction(() -> {
            icon.setVisibility(View.INVISIBLE);
            label.setVisibility(View.INVISIBLE);
            if (pendingHide == null) {
                binding.root.setVisibility(View.GONE);
            }
        });
    }

    /** Shows the view, fading it in after delay ms. */
    public static void showView(View view, int delay) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setStartDelay(delay).setDuration(FADE_MS);
    }
}
