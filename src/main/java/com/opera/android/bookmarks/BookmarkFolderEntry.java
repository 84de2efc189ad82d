/*
 * Folder wrapper over a native bookmark node, tagged with a folder type. SPECIAL is the visible
 * root and also lists a second native node's children. ROOT and DESKTOP report the storage root as
 * their parent. forSpecialNode returns the storage's shared root, desktop or mobile folder object
 * when the node matches one of them, and otherwise creates a new folder with type 4. insertInto
 * moves an entry's node to a given position under a parent node.
 */
package com.opera.android.bookmarks;

import J.N;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

public final class BookmarkFolderEntry extends BookmarkEntry implements BookmarkFolder {
	public static final int SPECIAL = 1;
	public static final int ROOT = 2;
	public static final int DESKTOP = 3;


	public final int folderType;
	/**
	 * Non-null only for SPECIAL folders.
	 */
	public final BookmarksBridge.BookmarkNode secondaryNode;

	public BookmarkFolderEntry(BookmarksBridge.BookmarkNode node, int folderType) {
		super(node);
		this.folderType = folderType;
		// The special folder also lists the children of a second native node.
		this.secondaryNode = isSpecial() ? (BookmarksBridge.BookmarkNode) N.M9gFEf_d() : null;
	}

	@Override
	public final boolean isSpecial() {
		return folderType == SPECIAL;
	}

	/** The special folder is the root the user sees: it also lists the mobile node's children. */
	@Override
	public final boolean isRoot() {
		return isSpecial();
	}

	@Override
	public final boolean isExpanded() {
		return isRoot();
	}

	@Override
	public final boolean isFolder() {
		return true;
	}

	@Override
	public final List<BookmarkItem> getChildren() {
		// Sizes the list for both nodes' children at once.
		int totalNodeIds = (int) this.node.getChildCount();
		if (this.secondaryNode != null) {
			totalNodeIds += this.secondaryNode.getChildCount();
		}
		List<BookmarkItem> children = new ArrayList<>(totalNodeIds);
		// Primary children come first, then secondary ones, each wrapped afresh. For example, 3
		// primary and 2 secondary children give a list of 5, with the secondary ones at indices 3
		// and 4.
		for (int i = 0; ((long) i) < this.node.getChildCount(); i++) {
			BookmarksBridge.BookmarkNode currentNode = (BookmarksBridge.BookmarkNode) N.M9PJ8BaX(this.node.nativeNode, (long) i);
			children.add(BookmarkEntry.wrap(currentNode));
		}
		if (this.secondaryNode != null) {
			for (int i2 = 0; ((long) i2) < this.secondaryNode.getChildCount(); i2++) {
				BookmarksBridge.BookmarkNode currentNode2 = (BookmarksBridge.BookmarkNode) N.M9PJ8BaX(this.secondaryNode.nativeNode, (long) i2);
				children.add(BookmarkEntry.wrap(currentNode2));
			}
		}
		return children;
	}

	@Override
	public final BookmarkFolderEntry getParent() {
		// ROOT and DESKTOP skip the native parent and always report the storage root.
		return folderType == ROOT || folderType == DESKTOP ?
				((BookmarkStorage) AppServices.getBookmarks()).getRoot() : super.getParent();
	}

	@Override
	public final String toString() {
		return "";
	}

	public static BookmarkFolderEntry forSpecialNode(BookmarksBridge.BookmarkNode node) {
		BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
		BookmarkFolderEntry rootFolder = storage.getRoot();
		// The root's secondaryNode is dereferenced here, so the storage root must be a SPECIAL
		// folder. Both of its nodes map to the same root object.
		if (rootFolder.node.equals(node) || rootFolder.secondaryNode.equals(node)) {
			return rootFolder;
		}
		BookmarkFolderEntry desktopFolder = storage.getDesktopFolder();
		if (desktopFolder.node.equals(node)) {
			return desktopFolder;
		}
		BookmarkFolderEntry mobileFolder = storage.getMobileFolder();
		return mobileFolder.node.equals(node) ?
				mobileFolder : new BookmarkFolderEntry(node, 4);
	}

	/**
	 * A position of -1 appends after the last child. Example: moving the child at index 1 of the
	 * same parent to position 3 passes 4 to the native move.
	 */
	public static void insertInto(BookmarkEntry bookmarkEntry, BookmarksBridge.BookmarkNode parentNode, int position) {
		int fromIndex = -1;
		int toIndex = position;
		if (toIndex != -1) {
			for (int i = 0; ((long) i) < parentNode.getChildCount(); i++) {
				if (bookmarkEntry.node.equals(
						(BookmarksBridge.BookmarkNode) N.M9PJ8BaX(parentNode.nativeNode, (long) i))) {
					fromIndex = i;
					break;
				}
			}
			// Moving forward within the same parent shifts the target index.
			if (fromIndex >= 0 && fromIndex < toIndex) {
				toIndex++;
			}
		} else {
			toIndex = (int) parentNode.getChildCount();
		}
		N.MEmZnfJz(bookmarkEntry.node.nativeNode, parentNode.nativeNode, (long) toIndex);
	}
}
