package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.FeedButtonStrip;

/**
 * Kind 5: the feed header's height moves the start page's button strip (FeedStartPage); the
 * strip's button sits that far up unless the strip is collapsed.
 */
public final class ButtonStripObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public ButtonStripObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Integer height) {
        FeedButtonStrip strip = (FeedButtonStrip) target;
        strip.translationOffset = height;
        strip.button.setTranslationY(strip.collapsed ? 0.0F : (float) (-strip.translationOffset));
    }
}
