package com.opera.android.google_search_tiles.data.db;

import unnamed.BaseDatabase;

/**
 * Abstract base; the _Impl subclass supplies the schema and the open helper.
 */
public abstract class GoogleSearchTilesDatabase extends BaseDatabase {
}
