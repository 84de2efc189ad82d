/*
 * A Room database declaration exposing the access object for the redirects table.
 */
package com.opera.android.redirect_store;

import androidx.room.RoomDatabase;
import unnamed.SectionSource;

public abstract class RedirectStoreDatabase extends RoomDatabase
{
    public abstract SectionSource redirectDao();
}
