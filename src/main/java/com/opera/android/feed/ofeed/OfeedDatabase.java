package com.opera.android.feed.ofeed;

import unnamed.LocalDatabase;
import unnamed.OfeedArticleDao;

/**
 * Local store for Ofeed articles; OfeedDatabase_Impl supplies the schema and the DAO.
 */
public abstract class OfeedDatabase extends LocalDatabase
{
	public abstract OfeedArticleDao getArticleDao();
}
