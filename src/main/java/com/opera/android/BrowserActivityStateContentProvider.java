/*
 * Read-only content provider that reports app state as a cursor with one row and one column,
 * value, holding 1 or 0. The URI path picks the question: /foreground asks whether the
 * application's isStateReady flag is set. /flow_foreground asks whether that flag is set and
 * MyFlowFragment.visible is true. Any other path, including a null or empty one, gives 0, and
 * writes are ignored.
 */
package com.opera.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.opera.android.flow.MyFlowFragment;

public class BrowserActivityStateContentProvider extends ContentProvider {
	public static final int defaultValue = 0;
	
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String uriPath = uri.getPath();
        int isStateReady;
        // The path must start with a slash; a path of /flow_foreground passes and leaves
        // flow_foreground after substring(1).
        boolean uriHasValidFollowPath = (uriPath == null || uriPath.isEmpty() || uriPath.charAt(0) != '/') ?
                false : true;

        if (!uriHasValidFollowPath) {
            isStateReady = defaultValue;
        } else {
            String uriFollowPath = uriPath.substring(1);
            if ("foreground".equals(uriFollowPath)) {
                isStateReady = OperaApplication.fromContext(getContext()).isStateReady ?
                        1 : 0; 
            } else if ("flow_foreground".equals(uriFollowPath)) {
                boolean myUserVisible = OperaApplication.fromContext(getContext()).isStateReady
                        && MyFlowFragment.visible;
                isStateReady = myUserVisible ? 1 : defaultValue;
            } else {
                isStateReady = defaultValue;
            }
        }
        // A cursor is returned even for unknown paths, so callers can always read one row.
        MatrixCursor valueCursor = new MatrixCursor(new String[]{"value"});
        valueCursor.newRow().add(Integer.valueOf(isStateReady));
        return valueCursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
