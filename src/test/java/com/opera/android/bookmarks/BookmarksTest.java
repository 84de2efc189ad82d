package com.opera.android.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.UrlProvider2;

/** A bookmark added to a folder is listed there, listeners hear of it, and a removed one is gone. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void addListAndRemoveABookmark() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        List<String> heard = new ArrayList<>();
        storage.listeners.addObserver((BookmarkModel.BookmarkModelListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BookmarkModel.BookmarkModelListener.class},
                (proxy, method, args) -> {
                    heard.add(method.getName() + " " + ((BookmarkItem) args[0]).getTitle());
                    return null;
                }));
        BookmarkFolderEntry folder = storage.getRoot();
        int before = folder.getChildren().size();

        BookmarkItem added = BookmarkStorage.addBookmark(
                SimpleBookmarkItem.create(-1L, "Example page", "https://example.com/page"), folder);

        List<BookmarkItem> listed = folder.getChildren();
        assertEquals(before + 1, listed.size());
        BookmarkItem last = listed.get(listed.size() - 1);
        assertEquals(added.getId(), last.getId());
        assertEquals("Example page", last.getTitle());
        assertEquals("https://example.com/page", ((UrlProvider2) last).getUrl().mUrl);
        assertEquals(folder, last.getParent());
        assertEquals(last, storage.getItem(added.getId()));
        assertTrue(heard.contains("onItemUpdated Example page"));

        storage.deleteItems(Collections.singletonList(added));

        assertEquals(before, folder.getChildren().size());
        assertFalse(folder.getChildren().contains(added));
        assertTrue(heard.contains("onItemRemoved Example page"));
    }
}
