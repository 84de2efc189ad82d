package com.opera.android.translate_web_pages;

import unnamed.DatabaseBase;
import unnamed.TranslationPrefsDao;

/**
 * Database for translation preferences; subclasses supply the prefs DAO.
 */
public abstract class TranslateWebPagesDatabase extends DatabaseBase {
    public abstract TranslationPrefsDao getPrefsDao();
}
