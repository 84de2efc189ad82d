/*
 * Iterates an EntryMap's list entries by index, then its overflow map's entries, and supports
 * removal from either part.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MergedEntryIterator implements Iterator {

	public boolean canRemove;
	public int index;
	public Iterator entryIterator;
	public final EntryMap owner;

	public MergedEntryIterator(EntryMap owner) {
		this.owner = owner;
		this.index = -1;
	}

	/**
	 * The overflow iterator is created once and reused, so iteration over overflow entries
	 * continues where it stopped.
	 */
	public final Iterator getIterator() {
		if (this.entryIterator == null) {
			this.entryIterator = this.owner.overflowEntries.entrySet().iterator();
		}
		return this.entryIterator;
	}

	@Override
	public final boolean hasNext() {
		if (this.index + 1 < this.owner.entries.size()) {
			return true;
		}
		return (!this.owner.overflowEntries.isEmpty() && getIterator().hasNext());
	}

	@Override
	public final Object next() {
		this.canRemove = true;
		this.index++;
		return (this.index < this.owner.entries.size()) ? (Map.Entry) this.owner.entries.get(this.index) : (Map.Entry) getIterator().next();
	}

	@Override
	public final void remove() {
		if (!this.canRemove) {
			throw new IllegalStateException("remove() was called before next()");
		}
		this.canRemove = false;
		this.owner.ensureMutable();
		if (this.index < this.owner.entries.size()) {
			// The post-decrement makes up for removal shifting later entries down; removing at
			// index 2 leaves index 1, so the next call returns the entry that was at 3.
			this.owner.removeEntryAt(this.index--);
		} else {
			getIterator().remove();
		}
	}
}
