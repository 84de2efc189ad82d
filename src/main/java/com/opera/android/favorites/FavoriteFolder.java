/*
 * Keeps a folder's children in order, together with an id lookup, and keeps each child's position
 * field equal to its index in the list. Adding, moving and removing all go through insertChild and
 * updateIndicesFrom to fix positions first. They then tell this folder's FolderListeners and, when
 * the folder has a parent, dispatch an event on the parent's listeners that names this folder as
 * the changed item. Iterating the folder walks the children in list order.
 */
package com.opera.android.favorites;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.ArrayUtils;
import androidx.collection.LongSparseArray;

public abstract class FavoriteFolder extends FavoriteItem implements Iterable<FavoriteItem> {
    public interface FolderListener {
        void onChildChanged(int pos, FavoriteItem child);

        void onChildAdded(FavoriteItem newChild);

        void onChildRemoved(int pos, FavoriteItem oldChild);
    }

    /**
     * Each child's position must equal its index here; updateIndicesFrom restores this after every
     * insert or removal.
     */
    public final ArrayList children = new ArrayList<>();
    /**
     * A HashSet, so listeners are called in no fixed order.
     */
    public final HashSet folderListeners = new HashSet<>();
    /**
     * Keyed by getId(); a second child with the same id replaces the first in this map but not in
     * children.
     */
    public final LongSparseArray<FavoriteItem> childrenById = new LongSparseArray<>();

    @Override
    public final void onTitleChanged() {
        super.onTitleChanged();
        FavoriteItem parent = this.parent;
        if (parent != null) {
            // Runs after super has told this folder's own listeners, so the parent hears of the
            // change second.
            parent.dispatchEvent(this, FavoriteEvent.TITLE_CHANGED);
        }
    }

    public final void addChild(int position, FavoriteItem child) {
        // Parent and positions are already set when the listeners hear of the child.
        insertChild(position, child);

        for (FolderListener listener : (HashSet<FolderListener>) folderListeners) {
            listener.onChildAdded(child);
        }

        FavoriteFolder parent = this.parent;
        if (parent != null) {
            parent.dispatchEvent(this, FavoriteEvent.FAVORITE_ADDED);
        }
    }

    /** Moves a child to another position in this folder; listeners hear its old position. */
    public final void moveChild(int position, FavoriteItem child) {
        // Read before removal, because the reindexing below rewrites positions. Moving A from 0 to
        // 2 in [A,B,C]: the removal gives [B,C] with B=0 and C=1, the insert gives [B,C,A] with
        // A=2, and listeners get 0.
        int oldPosition = child.position;
        children.remove(child);
        updateIndicesFrom(oldPosition);
        insertChild(position, child);
        for (FolderListener listener : (HashSet<FolderListener>) folderListeners) {
            listener.onChildChanged(oldPosition, child);
        }

        FavoriteFolder parent = this.parent;
        if (parent != null) {
            parent.dispatchEvent(this, FavoriteEvent.FAVORITE_MOVED);
        }
    }

    public final FavoriteItem getChild(int position) {
        return (FavoriteItem) this.children.get(position);
    }

    public final FavoriteItem getChildById(long id) {
        return childrenById.get(id, null);
    }

    public final int getChildCount() {
        return this.children.size();
    }

    /**
     * Not final, so a subclass may widen this.
     */
    public boolean isSpecialFolder() {
        return this instanceof RootFavoriteFolder;
    }

    /**
     * A negative position appends. Otherwise the child is inserted and every later child shifts
     * up: inserting X at 1 into [A,B] gives X=1 and B=2. A position past the size makes
     * ArrayList.add throw.
     */
    public final void insertChild(int position, FavoriteItem child) {
        if (position >= 0) {
            children.add(position, child);
            updateIndicesFrom(position);
        } else {
            children.add(child);
            updateIndicesFrom(children.size() - 1);
        }
        long id = child.getId();
        childrenById.put(id, child);

        child.parent = this;
    }

    public abstract Date getDateAdded();

    public final void removeChild(FavoriteItem child) {
        int position = -1;
        // Listeners get -1 when the child was not parented by this folder.
        if (child.parent == this) {
            position = child.position;
        }
        child.parent = null;
        children.remove(child);
        long id = child.getId();
        // Marks the id's slot as deleted; the map is compacted lazily.
        this.childrenById.remove(id);
        // Reindexes from the removed child's old slot: removing B(1) from [A,B,C] sets C to 1.
        updateIndicesFrom(child.position);
        child.position = -1;
        for (FolderListener listener : (HashSet<FolderListener>) folderListeners) {
            listener.onChildRemoved(position, child);
        }
        FavoriteFolder parent = this.parent;
        if (parent != null) {
            parent.dispatchEvent(this, FavoriteEvent.FAVORITE_REMOVED);
        }
    }

    /**
     * A start at or past the size changes nothing.
     */
    public final void updateIndicesFrom(int start) {
        for (int i = start; i < children.size(); i++) {
            FavoriteItem child = (FavoriteItem) children.get(i);
            child.position = i;
        }
    }

    @Override
    public final Iterator<FavoriteItem> iterator() {
        return children.iterator();
    }

    @Override
    public final boolean isFolder() {
        return true;
    }
}
