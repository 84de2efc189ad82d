/*
 * Room database that exposes one DAO for stored feed articles.
 */
package com.opera.android.feed.ofeed;

import androidx.room.RoomDatabase;
import unnamed.OfeedArticleDao;

public abstract class OfeedDatabase extends RoomDatabase
{
	public abstract OfeedArticleDao getArticleDao();
}
