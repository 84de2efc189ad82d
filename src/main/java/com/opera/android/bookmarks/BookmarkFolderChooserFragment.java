/*
 * Shows the bookmark tree in a folder picker and reports the chosen folder through the callback
 * given to the constructor. createFolderChooserArgs packs the ids of the items being moved into
 * the arguments bundle. onViewCreated turns those ids back into folders and registers the model
 * listener, and the adapter dims any folder equal to or inside one of them. The listener keeps the
 * view in step with the model: it steps out of a folder that moved or vanished, and it refreshes
 * the toolbar when the shown folder's contents change. The listener is added in onViewCreated and
 * removed in onDestroyView, so each view lifetime holds one registration.
 */
package com.opera.android.bookmarks;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.widget.SelectableRelativeLayout;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AppServices;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.FolderChooserFragment;
import unnamed.ItemTypeComparator;
import unnamed.ResultForwarder;

public final class BookmarkFolderChooserFragment extends FolderChooserFragment<BookmarkTreeNode, BookmarkTreeNode.FolderNode> {
    /**
     * Bundle keys written by createFolderChooserArgs; onViewCreated reads the exclude list and the
     * folders-only flag back.
     */
    static final String FOLDER_EXCLUDE_LIST = "folder_exclude_list";
    static final String SELECT_BUTTON_TEXT = "select_button_text";
    public static final String SELECTABLE_FOLDERS_ONLY = "folders_only";
    /**
     * Null until onViewCreated fills it with the folders resolved from the exclude-list ids; ids
     * that no longer exist or name a non-folder are dropped.
     */
    public ArrayList excludedFolders;
    /**
     * Copied from the arguments in onViewCreated and passed to every adapter that
     * createFolderAdapter builds.
     */
    public boolean foldersOnly;
    public final BookmarkModel bookmarkModel = AppServices.getBookmarks();
    public final BookmarkListener listener = new BookmarkListener();

    /**
     * Reacts to model events that touch the folder currently shown; renames and updates are not
     * overridden here and go to the base class.
     */
    public final class BookmarkListener extends EmptyBookmarkListener {
        @Override
        public final void onItemAdded(BookmarkEntry item, BookmarkFolderEntry parent) {
            notifyFolderChanged(parent);
        }

        @Override
        public final void onItemMoved(BookmarkEntry item, BookmarkFolderEntry parent, BookmarkFolderEntry otherParent) {
            notifyFolderChanged(parent);
        }

        @Override
        public final void onItemsCopied(Collection<BookmarkItem> items, BookmarkFolder parent, BookmarkFolder otherParent) {
            notifyFolderChanged(parent);
        }

        @Override
        public final void onItemsMoved(Collection<BookmarkItem> items, BookmarkFolder parent) {
            // If the shown folder is one of the moved items, the picker steps up before
            // refreshing, so it does not stay inside a folder that now sits elsewhere.
            BookmarkTreeNode.FolderNode current = BookmarkFolderChooserFragment.this.currentFolder;
            if (current != null && ((ArrayList) items).contains((BookmarkFolder) current.bookmark)) {
                BookmarkFolderChooserFragment.this.navigateUp();
            }
            notifyFolderChanged(parent);
        }

        @Override
        public final void onItemRemoved(BookmarkEntry item, BookmarkFolderEntry parent) {
            BookmarkTreeNode.FolderNode current = BookmarkFolderChooserFragment.this.currentFolder;
            // Stepping out of a removed folder first keeps the picker off an entry the model no
            // longer holds.
            if (current != null && item.equals((BookmarkFolder) current.bookmark)) {
                BookmarkFolderChooserFragment.this.navigateUp();
            }
            notifyFolderChanged(parent);
        }

        @Override
        public final void onCleared() {
            // A clear carries no parent folder to compare against, so any open folder is left by
            // stepping up.
            if (BookmarkFolderChooserFragment.this.currentFolder != null) {
                BookmarkFolderChooserFragment.this.navigateUp();
            }
        }

        /**
         * Only a change to the folder on screen redraws the toolbar; events for other folders do
         * nothing here.
         */
        public final void notifyFolderChanged(BookmarkFolder bookmarkFolder) {
            BookmarkTreeNode.FolderNode current = BookmarkFolderChooserFragment.this.currentFolder;
            if (current != null && ((BookmarkFolder) current.bookmark).equals(bookmarkFolder)) {
                BookmarkFolderChooserFragment.this.updateToolbar();
            }
        }
    }

    public final class BookmarkFolderAdapter extends FolderChooserFragment<BookmarkTreeNode, BookmarkTreeNode.FolderNode>.FolderAdapter {
        public BookmarkFolderAdapter(BookmarkTreeNode.FolderNode folderNode, boolean foldersOnly) {
            super(folderNode, foldersOnly, new ItemTypeComparator<>());
            BookmarkFolderChooserFragment.this.requireContext();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FolderChooserFragment.BaseItemHolder holder = (FolderChooserFragment.BaseItemHolder) viewHolder;
            ArrayList list = items;
            holder.bind((FolderChooserFragment.FolderItem) list.get(position));
            BookmarkTreeNode item = (BookmarkTreeNode) list.get(position);
            // Type 2 is what FolderNode.getType returns; bookmark and empty rows are left as bind
            // set them.
            if (item.getType() == 2) {
                BookmarkTreeNode.FolderNode folderNode = (BookmarkTreeNode.FolderNode) item;
                // A folder is disabled when it is an excluded folder or lies inside one.
                boolean disabled = false;
                Iterator iterator = BookmarkFolderChooserFragment.this.excludedFolders.iterator();
                while (iterator.hasNext()) {
                    BookmarkItem excluded = (BookmarkItem) iterator.next();
                    boolean allowed;
                    // Null or non-folder entries never block. A folder blocks when it is this
                    // node's own bookmark or an ancestor of it, so moving folder A dims A and
                    // every folder inside A, and A cannot be moved into itself.
                    if (excluded == null || !excluded.isFolder()) {
                        allowed = true;
                    } else {
                        BookmarkItem current = folderNode.bookmark;
                        allowed = !excluded.equals(current) && !current.isInFolder((BookmarkFolder) excluded);
                    }
                    if (!allowed) {
                        disabled = true;
                        break;
                    }
                }
                ((SelectableRelativeLayout) holder.itemView).setDimmed(disabled);
                // Selected and disabled follow the same flag, so a blocked row is dimmed, marked
                // selected and disabled together.
                holder.itemView.setSelected(disabled);
                holder.itemView.setEnabled(!disabled);
            }
        }
    }

    /**
     * Every item's id goes into the exclude list whether or not it is a folder, because
     * onViewCreated later keeps only the folders.
     */
    public static Bundle createFolderChooserArgs(List<BookmarkItem> list, BookmarkFolder bookmarkFolder, int flags) {
        int buttonText;
        String folderId;
        if (bookmarkFolder != null) {
            folderId = String.valueOf(bookmarkFolder.getId());
        } else {
            folderId = "";
        }
        // Two or more items get the move label: 3 items pick bookmarks_move_button_label, while 1
        // item picks the select-folder label.
        if (list.size() > 1) {
            buttonText = R.string.bookmarks_move_button_label;
        } else {
            buttonText = R.string.folder_chooser_select_folder_button;
        }
        Bundle bundle = new Bundle();
        bundle.putString("initial_folder_id", folderId);
        bundle.putInt(SELECT_BUTTON_TEXT, buttonText);
        boolean selectFoldersOnly = false;
        // Bit 0 of flags turns on folders-only selection; flags 3 sets it and flags 2 does not.
        if ((flags & 1) == 1) {
            selectFoldersOnly = true;
        }
        bundle.putBoolean(SELECTABLE_FOLDERS_ONLY, selectFoldersOnly);
        long[] ids = new long[list.size()];
        for (int index = 0; index < list.size(); index++) {
            ids[index] = list.get(index).getId();
        }
        bundle.putLongArray(FOLDER_EXCLUDE_LIST, ids);
        return bundle;
    }

    public BookmarkFolderChooserFragment(Callback<BookmarkFolder> callback) {
        super(new ResultForwarder(0, callback));
    }

    @Override
    public final BookmarkFolderAdapter createFolderAdapter(BookmarkTreeNode.FolderNode folderNode) {
        return new BookmarkFolderAdapter(folderNode, foldersOnly);
    }

    @Override
    public final BookmarkTreeNode.FolderNode getRootFolder() {
        // The storage root is always wrapped as selectable.
        return new BookmarkTreeNode.FolderNode(((BookmarkStorage) this.bookmarkModel).getRoot(), this.bookmarkModel, true);
    }

    @Override
    public final boolean isValidName(String name) {
        // Names made only of whitespace are rejected; for example, "  " trims to nothing and
        // returns false.
        return !name.trim().isEmpty();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.bookmarks_fragment_title);
    }

    @Override
    public final BookmarkTreeNode.FolderNode findFolder(String folderId) {
        // Long.valueOf throws NumberFormatException for text that is not a decimal long, so ids
        // must be in the form BookmarkTreeNode.getId produces.
        Long id = Long.valueOf(folderId);
        BookmarkFolder folder = (BookmarkFolder) ((BookmarkStorage) this.bookmarkModel).getItem(id.longValue());
        if (folder != null) {
            return new BookmarkTreeNode.FolderNode(folder, this.bookmarkModel, true);
        }
        // When no stored item has the id, a non-selectable placeholder folder with that id and a
        // blank title is returned instead of null.
        return new BookmarkTreeNode.FolderNode(new SimpleBookmarkFolder(id.longValue(), "", false), this.bookmarkModel, false);
    }

    @Override
    public final BookmarkTreeNode.FolderNode createFolder(String name, BookmarkTreeNode.FolderNode folderNode) {
        BookmarkFolder bookmarkFolder = (BookmarkFolder) folderNode.bookmark;
        // If the parent was deleted while the picker was open, the path captured in the node
        // supplies a replacement parent before the folder is added.
        if (((BookmarkStorage) this.bookmarkModel).getItem(bookmarkFolder.getId()) == null) {
            bookmarkFolder = folderNode.icons.resolveFolder(this.bookmarkModel);
        }
        BookmarkFolder created = (BookmarkFolder) BookmarkStorage.addFolder(new SimpleBookmarkFolder(-1L, name, false), bookmarkFolder);
        // A null result from addFolder is passed on as null rather than wrapped.
        if (created != null) {
            return new BookmarkTreeNode.FolderNode(created, this.bookmarkModel, true);
        }
        return null;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Unregisters before the superclass tears down the view, matching the add at the end of
     * onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        ((BookmarkStorage) this.bookmarkModel).listeners.removeObserver(this.listener);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        long[] longArray = requireArguments().getLongArray(FOLDER_EXCLUDE_LIST);
        BaseBundle arguments = requireArguments();
        int i = 0;
        this.foldersOnly = arguments.getBoolean(SELECTABLE_FOLDERS_ONLY, false);
        this.excludedFolders = new ArrayList(longArray.length);
        while (i < longArray.length) {
            // Each id is looked up again in the model, so a folder deleted since the arguments
            // were built is skipped.
            BookmarkItem item = ((BookmarkStorage) this.bookmarkModel).getItem(longArray[i]);
            if (item != null && item instanceof BookmarkFolder) {
                this.excludedFolders.add((BookmarkFolder) item);
            }
            i++;
        }
        ((BookmarkStorage) this.bookmarkModel).listeners.add(this.listener);
    }
}
