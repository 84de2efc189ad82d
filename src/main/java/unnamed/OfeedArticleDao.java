package unnamed;

/** Access to the ofeed "articles" table (OfeedDatabase.getArticleDao; OfeedDatabaseLoader hands it to the top news store). */
public interface OfeedArticleDao {
}
