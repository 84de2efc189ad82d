/*
 * Iterates over a ViewGroup's child views in index order, and remove deletes the child most
 * recently returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator, kotlin.jvm.internal.markers.KMutableIterator {
    public final ViewGroup group;
    public int index;

    public ViewGroupIterator(ViewGroup group) {
        this.index = 0;
        this.group = group;
    }

    @Override
    public final boolean hasNext() {
        // The child count is read again on each call, so children added or removed during
        // iteration change the bound.
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        View next = this.group.getChildAt(this.index++);
        if (next == null) {
            // A null child, for example after another caller has shrunk the group, ends iteration
            // with IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        } else {
            return next;
        }
    }

    @Override
    public final void remove() {
        // Stepping index back keeps the next child from being skipped: with children A, B and C,
        // next returns A and sets index to 1, remove deletes index 0 and resets index to 0, and
        // the following next returns B.
        this.group.removeViewAt(--this.index);
    }
}
