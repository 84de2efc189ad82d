/*
 * Wraps bookmark model items as rows for the folder chooser, with a type code per kind: 1 for a
 * bookmark, 2 for a folder and its subclasses, 3 for an empty row. FolderNode is the navigable
 * kind. Its getItems builds the child rows fresh from the model on each call. Its getParent climbs
 * to the live parent or, when the folder is gone, to a surviving ancestor from the path saved at
 * construction. Subclasses of FolderNode change only the label, icon or description.
 */
package com.opera.android.bookmarks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArrayUtils;
import com.opera.android.bookmarks.BookmarkEntry;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.ContextDrawables;
import unnamed.FolderChooserFragment;
import unnamed.UrlProvider2;

public abstract class BookmarkTreeNode implements FolderChooserFragment.FolderItem {
    /**
     * The wrapped model item; each subclass casts it to the type it needs.
     */
    public final BookmarkItem bookmark;

    public static final class BookmarkNode extends BookmarkTreeNode {
        public BookmarkNode(UrlProvider2 bookmarkEntry) {
            super(bookmarkEntry);
        }

        /**
         * An empty title falls back to the URL, and a null URL then becomes "", so the result is
         * never null.
         */
        @Override
        public final String getTitle(Resources resources) {
            UrlProvider2 entry = (UrlProvider2) this.bookmark;
            String title = entry.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = (String) entry.getUrl().mUrl;
            }
            if (title == null) {
                title = "";
            }
            return title;
        }

        /**
         * The icon is a letter avatar built from the URL text in grey400.
         */
        @Override
        public final Drawable getIcon(Context context) {
            String description = getDescription(context.getResources());
            Object state = ContextDrawables.sharedState;
            return ArrayUtils.createLetterAvatar(context, description, ContextDrawables.ColorLoader.getColor(context, R.color.grey400));
        }

        @Override
        public final int getType() {
            return 1;
        }

        @Override
        public final String getDescription(Resources resources) {
            String url = (String) ((UrlProvider2) this.bookmark).getUrl().mUrl;
            if (url == null) {
                url = "";
            }
            return url;
        }
    }

    /**
     * The path saved in icons at construction lets getParent and the chooser's createFolder
     * recover after this folder leaves the model.
     */
    public static class FolderNode extends BookmarkTreeNode implements FolderChooserFragment.FolderNode<BookmarkTreeNode> {
        public final BookmarkModel model;
        public final boolean selectable;
        public final BookmarkFolderPath icons;

        public FolderNode(BookmarkFolder bookmarkFolder, BookmarkModel bookmarkModel, boolean selectable) {
            super(bookmarkFolder);
            this.model = bookmarkModel;
            this.selectable = selectable;
            this.icons = BookmarkFolderPath.of(bookmarkFolder);
        }

        @Override
        public String getTitle(Resources resources) {
            return ArrayUtils.getFolderTitle((BookmarkFolder) this.bookmark, resources);
        }

        @Override
        public final Drawable getIcon(Context context) {
            return ArrayUtils.createBookmarkFolderIcon(context, getIconRes());
        }

        public int getIconRes() {
            return R.drawable.ic_material_folder;
        }

        @Override
        public final boolean isRoot() {
            return ((BookmarkFolder) this.bookmark).isRoot();
        }

        @Override
        public final int getType() {
            return 2;
        }

        /**
         * Counts the bookmarks under the folder and picks the matching plural form of the count
         * text.
         */
        @Override
        public String getDescription(Resources resources) {
            int countLeaves = ArrayUtils.countLeaves((BookmarkFolder) this.bookmark);
            return resources.getQuantityString(R.plurals.bookmark_count, countLeaves, new Object[]{Integer.valueOf(countLeaves)});
        }

        /**
         * Nothing to refresh, because getItems reads the live children on every call.
         */
        @Override
        public final void refresh() {
        }

        /**
         * At the root the bookmarks bar comes first when shown, then the secondary folder if the
         * storage has one, then the folder's own children in model order.
         */
        @Override
        public final ArrayList<BookmarkTreeNode> getItems() {
            BookmarkTreeNode node;
            BookmarkFolder bookmarkFolder = (BookmarkFolder) this.bookmark;
            List<BookmarkItem> children = bookmarkFolder.getChildren();
            ArrayList<BookmarkTreeNode> arrayList = new ArrayList<>(children.size());
            BookmarkStorage bookmarkStorage = (BookmarkStorage) this.model;
            if (bookmarkFolder.isRoot()) {
                // Once the bookmarks bar has been seen with content it stays listed.
                if (!ArrayUtils.debugEnabled) {
                    BookmarkFolderEntry bookmarksBar = bookmarkStorage.getDesktopFolder();
                    int count = (int) bookmarksBar.node.getChildCount();
                    BookmarksBridge.BookmarkNode extraNode = bookmarksBar.secondaryNode;
                    // The bar's content counts children of its main node plus those of
                    // secondaryNode when present. For example, 0 + 3 gives true. The check runs
                    // only while the flag is false, so once it is set it stays set.
                    int total = extraNode != null ? count + (int) extraNode.getChildCount() : count;
                    boolean hasContent = total != 0;
                    if (ArrayUtils.debugEnabled != hasContent) {
                        ArrayUtils.debugEnabled = hasContent;
                    }
                }
                if (ArrayUtils.debugEnabled) {
                    arrayList.add(new DesktopFolderNode(bookmarkStorage.getDesktopFolder(), bookmarkStorage));
                }
            }
            if (bookmarkFolder.isRoot() && bookmarkStorage.hasSecondaryFolder()) {
                arrayList.add(new FolderNode(bookmarkStorage.getSecondaryFolder(), bookmarkStorage, true));
            }
            for (BookmarkItem bookmarkItem : children) {
                if (bookmarkItem.isFolder()) {
                    node = new FolderNode((BookmarkFolder) bookmarkItem, bookmarkStorage, true);
                } else {
                    node = new BookmarkNode((UrlProvider2) bookmarkItem);
                }
                arrayList.add(node);
            }
            return arrayList;
        }

        /**
         * Ancestors from the saved path that now resolve to a non-folder are skipped; if none
         * survives, the root is used, and the result is always selectable.
         */
        @Override
        public final FolderNode getParent() {
            BookmarkFolder bookmarkFolder = this.bookmark.getParent();
            BookmarkModel bookmarkModel = this.model;
            if (bookmarkFolder == null) {
                // Fall back to the nearest remembered ancestor that still exists, else the root.
                Iterator<SimpleBookmarkFolder> iterator = this.icons.folders.iterator();
                while (bookmarkFolder == null) {
                    if (!iterator.hasNext()) {
                        bookmarkFolder = ((BookmarkStorage) bookmarkModel).getRoot();
                        break;
                    }
                    BookmarkItem ancestor = ((BookmarkStorage) bookmarkModel).getItem(iterator.next().bookmarkId);
                    if (ancestor instanceof BookmarkFolder) {
                        bookmarkFolder = (BookmarkFolder) ancestor;
                    }
                }
            }
            return new FolderNode(bookmarkFolder, bookmarkModel, true);
        }

        /**
         * Left empty, since children are read when getItems is called.
         */
        @Override
        public final void loadChildren() {
        }
    }

    /**
     * The bookmarks-bar folder with a fixed label and desktop icon; everything else comes from
     * FolderNode.
     */
    public static final class DesktopFolderNode extends FolderNode {
        public DesktopFolderNode(BookmarkFolderEntry bookmarkFolder, BookmarkStorage bookmarkStorage) {
            super(bookmarkFolder, bookmarkStorage, true);
        }

        @Override
        public final String getTitle(Resources resources) {
            return resources.getString(R.string.bookmarks_bar_folder_label);
        }

        @Override
        public final int getIconRes() {
            return R.drawable.ic_material_desktop;
        }
    }

    /**
     * A blank placeholder row with no icon and type 3, which the chooser adapter does not treat as
     * a folder.
     */
    public static final class EmptyNode extends BookmarkTreeNode {
        public EmptyNode() {
            super(SimpleBookmarkItem.create(-1, "", ""));
        }

        @Override
        public final String getTitle(Resources resources) {
            return "";
        }

        @Override
        public final String getDescription(Resources resources) {
            return "";
        }

        @Override
        public final Drawable getIcon(Context context) {
            return null;
        }

        @Override
        public final int getType() {
            return 3;
        }
    }

    /**
     * The up-one-level row. It has a fixed label and icon and a blank description, so no bookmark
     * count is shown.
     */
    public static final class ParentFolderNode extends FolderNode {
        public ParentFolderNode(BookmarkFolder bookmarkFolder, BookmarkModel bookmarkModel) {
            super(bookmarkFolder, bookmarkModel, true);
        }

        @Override
        public final String getTitle(Resources resources) {
            return resources.getString(R.string.bookmarks_parent_folder_label);
        }

        @Override
        public final String getDescription(Resources resources) {
            return "";
        }

        @Override
        public final int getIconRes() {
            return R.drawable.ic_material_parent_folder;
        }
    }

    public BookmarkTreeNode(BookmarkItem bookmarkItem) {
        this.bookmark = bookmarkItem;
    }

    /**
     * The decimal form of the bookmark id, which the chooser's findFolder parses back with
     * Long.valueOf.
     */
    @Override
    public final String getId() {
        return String.valueOf(this.bookmark.getId());
    }
}
