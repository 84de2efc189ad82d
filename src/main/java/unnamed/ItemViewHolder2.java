/*
 * Base RecyclerView holder for feed items. The item field is the binding state: it is null while
 * unbound, isUnbound reports that, and requireItem throws in that state. Every other hook (bind,
 * setActive, onDestroy, recycleItem) is an empty default, and getSpacingType and getCarouselType
 * return -1, so subclasses override only what they need.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder2 extends RecyclerView.ViewHolder
        implements RecycledViewPoolCleaner.Destroyable, BindableHolder {

    /**
     * Null means unbound; the base bind does not assign it.
     */
    public FeedItem item;

    public interface Action {

        void run();
    }

    public interface Listener {

        void onFirst();

        void onSecond();
    }

    public static final class Spacing {

        public final Rect baseInsets = new Rect();
        public final Rect padding = new Rect();

        public boolean enabled = true;

        /**
         * out becomes baseInsets plus padding on each side, with the extra amount added to the
         * bottom. For example, base (0,8,0,8), padding (4,0,4,0) and 12 give (4,8,4,20).
         */
        public final void applyInsets(int padding, Rect out) {
            // Overwrites out first, so earlier contents of out never leak into the result.
            out.set(this.baseInsets);
            out.left += this.padding.left;
            out.top += this.padding.top;
            out.right += this.padding.right;
            out.bottom += this.padding.bottom;
            out.bottom += padding;
        }
    }

    public interface SpacingListener {
        void onSpacingChanged(Spacing spacing);
    }

    public interface Marker {
    }

    public interface Tag {
    }

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(FeedItem item, boolean z) {
    }

    public final FeedItem requireItem() {
        FeedItem item = this.item;
        if (item == null) {
            throw new IllegalStateException("Item is null");
        }
        return item;
    }

    /** The bound item, or null while unbound. */
    public final FeedItem getItem() {
        return item;
    }

    @Override
    public final void destroy() {
        // The final destroy routes through the overridable onDestroy, so subclasses hook cleanup
        // there.
        onDestroy();
    }

    public void onDestroy() {
    }

    @Override
    public final boolean isUnbound() {
        return this.item == null;
    }

    public void setActive(boolean active) {
    }

    /** The spacing kind this holder asks for; -1 is none. */
    public int getSpacingType() {
        return -1;
    }

    /** The carousel kind of a holder that shows a whole carousel row (FeedArticleCarouselHolder); -1 for any other. */
    public int getCarouselType() {
        return -1;
    }

    public void recycleItem() {
    }
}
