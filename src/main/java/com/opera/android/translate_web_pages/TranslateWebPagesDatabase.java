/*
 * Declares a Room database that hands out the language-preference DAO through getPrefsDao.
 */
package com.opera.android.translate_web_pages;

import androidx.room.RoomDatabase;
import unnamed.LanguagePrefsDaoBase;

public abstract class TranslateWebPagesDatabase extends RoomDatabase {
    public abstract LanguagePrefsDaoBase getPrefsDao();
}
