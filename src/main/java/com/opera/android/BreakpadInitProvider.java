/*
 * Content provider used only for its onCreate hook: it runs the application's startup
 * initialisation and serves no data. Every query, getType and insert returns null, and every
 * delete and update reports zero rows.
 */
package com.opera.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class BreakpadInitProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // Android creates content providers before calling Application.onCreate, so startup runs
        // this early.
        OperaApplication.fromContext(getContext()).initStartup();
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
