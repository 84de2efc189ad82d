/*
 * Passes a converted result to the delegate according to kind. Kind 0 looks up the bookmark folder
 * by the node's numeric id, and kind 1 answers false. Any other kind turns a reverse ENS
 * resolution into a resolver status.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.BookmarkTreeNode;
import com.opera.android.wallet.ens.EnsNameLookup;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

public final class ResultForwarder implements Callback {
    public final int kind;
    public final Callback delegate;

    public ResultForwarder(int kind, Callback delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onResult2(Object result) {
        switch (kind) {
            case 0: {
                String id = ((BookmarkTreeNode.FolderNode) result).getId();
                BookmarkFolder folder;
                // An empty id sends nothing to the delegate, and so does a lookup that returns
                // null. A non-numeric id throws NumberFormatException from parseLong, and the cast
                // throws if the bookmark model is not a BookmarkStorage.
                if (TextUtils.isEmpty(id)) {
                    folder = null;
                } else {
                    BookmarkModel bookmarks = AppServices.getBookmarks();
                    folder = (BookmarkFolder) ((BookmarkStorage) bookmarks)
                            .getItem(Long.parseLong(id));
                }
                if (folder != null) {
                    delegate.onResult2(folder);
                }
                break;
            }
            case 1: {
                // Only this kind allows a null delegate; the other kinds call the delegate without
                // checking it.
                if (delegate != null) {
                    delegate.onResult2(Boolean.FALSE);
                }
                break;
            }
            default: {
                final EnsNameLookup.ReverseResolution reverseResolution =
                        (EnsNameLookup.ReverseResolution) result;
                delegate.onResult2(
                        reverseResolution == null ?
                        Resolver.ERROR : Resolver.UNRESOLVED);
                break;
            }
        }
    }
}
