/*
 * Java view of a native bookmark node. It keeps the node and the id read from it at construction,
 * and fetches the title and parent through native calls on every access. wrap chooses folder or
 * URL wrappers, routing folder nodes through BookmarkFolderEntry.forSpecialNode. Equality and
 * hashing use only the id.
 */
package com.opera.android.bookmarks;

import J.N;

import unnamed.AppServices;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

public abstract class BookmarkEntry implements BookmarkItem {

	/**
	 * Marks a bookmark with no native id; openDialog parcels such a bookmark instead of storing
	 * its id.
	 */
	public static final long NO_ID = -1;

	public final long nativeId;
	public final BookmarksBridge.BookmarkNode node;

	public BookmarkEntry(BookmarksBridge.BookmarkNode node) {
		nativeId = N.M16noF3m(node.nativeNode);
		this.node = node;
	}

	/**
	 * Returns null for a node without a parent. A parent equal to the mobile node is reported as
	 * the storage root, and any other parent is wrapped afresh.
	 */
	private BookmarkFolderEntry getParent(BookmarkEntry entry) {
		BookmarksBridge.BookmarkNode parentNode = (BookmarksBridge.BookmarkNode) N.MrHxfo1_(
				entry.node.nativeNode);
		if (parentNode == null) {
			return null;
		}
		BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
		// Lazily cache the mobile node; its children are shown in the root folder.
		if (storage.mobileNode == null) {
			storage.mobileNode = (BookmarksBridge.BookmarkNode) N.M9gFEf_d();
		}
		return parentNode.equals(storage.mobileNode) ? ((BookmarkStorage) AppServices.getBookmarks()).getRoot()
				: (BookmarkFolderEntry) wrap(parentNode);
	}

	public static BookmarkEntry wrap(BookmarksBridge.BookmarkNode bookmarkNode) {
		return N.MIH0RDIG(bookmarkNode.nativeNode) ? BookmarkFolderEntry.forSpecialNode(bookmarkNode)
				: new BookmarkUrlEntry(bookmarkNode);
	}

	@Override
	public final boolean isInFolder(BookmarkFolder bookmarkFolder) {
		// Walks from the direct parent upward until a parent is null; the item itself is never
		// compared.
		for (BookmarkFolderEntry bookmarkFolderEntry = getParent();
		     bookmarkFolderEntry != null; bookmarkFolderEntry = bookmarkFolderEntry.getParent()) {
			if (bookmarkFolderEntry.equals(bookmarkFolder)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public BookmarkFolderEntry getParent() {
		return getParent(this);
	}

	@Override
	public final String getTitle() {
		return N.MeTSvCdg(this.node.nativeNode);
	}

	@Override
	public final long getId() {
		return nativeId;
	}

	@Override
	public final boolean equals(Object obj) {
		// Any BookmarkItem with the same id is equal, whatever its class.
		return obj instanceof BookmarkItem && nativeId == ((BookmarkItem) obj).getId();
	}

	@Override
	public final int hashCode() {
		// Truncates the id to an int; equal ids still give equal hashes.
		return (int) nativeId;
	}

	@Override
	public String toString() {
		return "";
	}
}
