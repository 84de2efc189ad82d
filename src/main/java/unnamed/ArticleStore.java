/*
 * Keeps the in-memory list of articles for one news stream, backed by rows of an articles content
 * provider that carry that stream's id. loader builds the list by querying those rows and turning
 * each cursor row into a StoredArticle. Every other method reads or changes that same list in
 * place through items(). Changes are pushed to registered ItemSourceListener observers, and
 * articles that leave the list are dropped from the state cache. saveToDatabase writes the whole
 * list back over the stream's rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ArticleStore implements ItemStorage.Store<StoredArticle> {
  /**
   * readArticle reads columns by their position in this array, so reordering or inserting names
   * here shifts every index it uses.
   */
  public static final String[] COLUMNS = {
      "_id", "annotations", "summary", "feed_url", "image_url", "title", "url", "date",
      "article_id", "aggregator_id", "admarvel_distributor_id", "publisher_id", "content_source_id",
      "category_code", "feed_title", "downloaded_date"
  };

  public final Context context;
  public final FeedStream stream;
  /**
   * selection and selectionArgs limit both the query and the delete in saveToDatabase to this
   * stream; stream id 7 gives "stream_id=?" with args ["7"].
   */
  public final String selection;
  public final String[] selectionArgs;
  public final Provider4<ServerConfig.Values> provider;
  public final org.chromium.base.b<ItemSource.ItemSourceListener> observers =
      new org.chromium.base.b<>();
  public final ActivityWrapper loader = new ActivityWrapper() {
    @Override
    public final Object create() {
      ArrayList arrayList = new ArrayList();
      // No sort order is given, so rows come back in the provider's default order; a null cursor
      // yields an empty list.
      Cursor query = context.getContentResolver().query(
          ArticlesContract.contentUri(context), COLUMNS, selection, selectionArgs,
          null);
      if (query != null) {
        Uri uri = ((ServerConfig.Values) ((Provider4) provider).get()).baseUri;
        if (query.moveToFirst()) {
          do {
            arrayList.add(readArticle(query, uri));
          } while (query.moveToNext());
        }
        query.close();
      }

      return arrayList;
    }
  };

  public final PendingRunnables loadQueue = new PendingRunnables();
  public ArticleStoreObserver listener;

  public ArticleStore(Context context_, NewsFeedStream stream, Provider4<ServerConfig.Values> provider) {
    context = context_;
    this.stream = stream;
    this.provider = provider;
    selection = "stream_id=?";
    selectionArgs = new String[]{String.valueOf(stream.id)};
    AsyncTaskRunner.execute(new ListLoadTask(this), new Void[0]);
  }

  /**
   * Turns the cursor's current row into a StoredArticle; the caller positions the cursor and
   * closes it.
   */
  public static StoredArticle readArticle(Cursor cursor, Uri uri) {
    String s2 = cursor.getString(5);
    String s1 = cursor.getString(2);
    Uri uri1 = Uri.parse(cursor.getString(4));
    // Annotations are stored in Arrays.toString form. For example, "[a, b]" becomes "a" and "b",
    // and "[]" becomes an empty array.
    String stored = cursor.getString(1).replace("[", "").replace("]", "");
    String[] parsed = stored.isEmpty() ? new String[0] : stored.split(", ", -1);
    Uri uri2 = Uri.parse(cursor.getString(6));
    String id = cursor.getString(0);
    // path() replaces any path of the base URI, so for id "42" the link becomes the base host with
    // path /api/1.0/reader/article/42.
    uri = uri.buildUpon().path("/api/1.0/reader/article/" + id).build();
    Uri uri3 = Uri.parse(cursor.getString(3));
    // A null feed_title stays null, and a null downloaded_date becomes the time of reading.
    String s = cursor.isNull(14) ? null : cursor.getString(14);
    id = cursor.getString(0);
    long l = cursor.getLong(7);
    Date date = new Date(l);
    Date date1;
    if (cursor.isNull(15)) {
      date1 = new Date();
    } else {
      l = cursor.getLong(15);
      date1 = new Date(l);
    }
    String s3 = cursor.getString(13);
    String s4 = cursor.getString(8);
    String s5 = cursor.getString(9);
    String s6 = cursor.getString(13);
    String s7 = cursor.getString(11);
    int i = cursor.getInt(12);
    String s8 = cursor.getString(10);
    ArticleOrigin origin;
    origin = new ArticleOrigin(s4, s5, s6, i, s7, s8);
    return new StoredArticle(s2, s1, uri1, parsed, uri2, uri, uri3, s, id, date, date1, s3, origin);
  }

  @Override
  public final void addObserver(ItemSource.ItemSourceListener itemsourcelistener) {
    observers.b(itemsourcelistener);
  }

  @Override
  public final void appendItems(List<StoredArticle> list) {
    // Observers are told how many articles were added, after the list has already grown.
    items().addAll(list);
    int i = list.size();
    for (org.chromium.base.b.a a1 = (org.chromium.base.b.a)observers.iterator(); a1.hasNext();) {
      ((ItemSource.ItemSourceListener)a1.next()).onItemsAppended(i);
    }
  }

  @Override
  public final List<StoredArticle> getItems() {
    // Callers get a read-only view of the live list, which reflects later changes but cannot be
    // modified through it.
    return Collections.unmodifiableList((List)loader.get());
  }

  @Override
  public final void invalidate() {
    // Empties the list with the flag set, which also evicts every current article from the cache.
    replaceItems(Collections.emptyList(), true);
  }

  public final List<StoredArticle> items() {
    return (List)loader.get();
  }

  /**
   * Runs only when a listener is set and that listener, used as an ArticleStateCache, is enabled;
   * each article's id is removed from both its tracked and reported sets before a single commit.
   */
  public final void evictFromCache(List<StoredArticle> items) {
    if (listener != null) {
      final ArticleStateCache cache = (ArticleStateCache) listener;
      if (cache.enabled) {
        List<StoredArticle> itemsList = items;
        int i = 0;
        while (i < itemsList.size()) {
          cache.trackedIds.remove(itemsList.get(i).id);
          cache.reportedIds.remove(itemsList.get(i).id);
          i++;
        }
        cache.commit();
      }
    }
  }

  @Override
  public final void removeObserver(ItemSource.ItemSourceListener itemsourcelistener) {
    observers.c(itemsourcelistener);
  }

  @Override
  public final void removeOlderThan(long time) {
    Date date = new Date(time);
    List<StoredArticle> current = items();
    current.size();
    ArrayList<StoredArticle> expired = new ArrayList<>();
    // Observers get onLoadFinished(true) only when removeMatching reports a removal; the filter is
    // given the cutoff and the expired list, which is then evicted.
    if (CollectionUtils.removeMatching((Collection)current, new ExpiredArticleFilter(date, expired))) {
      evictFromCache(expired);
      current.size();
      for (org.chromium.base.b.a it = (org.chromium.base.b.a)observers.iterator(); it.hasNext(); ((ItemSource.ItemSourceListener)it.next()).onLoadFinished(true))
        ;
    }
  }

  public final void replaceItems(List<StoredArticle> list, boolean flag) {
    // The snapshot must be taken before clear(); removing the new items from it leaves only the
    // articles being dropped, so old [A, B, C] and new [B, D] evict A and C.
    ArrayList previous = new ArrayList(items());
    previous.removeAll(list);
    items().size();
    items().clear();
    items().addAll(list);
    evictFromCache(previous);
    items().size();
    org.chromium.base.b.a a1 = (org.chromium.base.b.a)observers.iterator();
    while (a1.hasNext()) 
    {
      ((ItemSource.ItemSourceListener)a1.next()).onLoadFinished(flag);
    }
  }

  @Override
  public final void runWhenLoaded(Runnable runnable) {
    loadQueue.runOrQueue(runnable);
  }

  @Override
  public final void saveToDatabase() {
    // All rows are built first, then the stream's old rows are deleted and the new ones inserted
    // in one bulkInsert, so the stored rows mirror the list; an empty list leaves the stream with
    // no rows.
    ArrayList rows = new ArrayList(items().size());
    ContentValues contentvalues;
    for (int i = 0; i < items().size(); i++) {
      contentvalues = new ContentValues();
      StoredArticle article = items().get(i);
      contentvalues.put("_id", article.id);
      // Annotations are written in Arrays.toString form, which readArticle parses back.
      contentvalues.put("annotations", Arrays.toString(article.annotations));
      contentvalues.put("date", Long.valueOf(article.date.getTime()));
      contentvalues.put("downloaded_date", Long.valueOf(article.downloadedDate.getTime()));
      contentvalues.put("image_url", article.imageUrl.toString());
      contentvalues.put("url", article.url.toString());
      contentvalues.put("feed_url", article.feedUrl.toString());
      contentvalues.put("feed_title", article.feedTitle);
      contentvalues.put("summary", article.summary);
      contentvalues.put("title", article.title);
      ArticleOrigin origin = article.origin;
      contentvalues.put("article_id", origin.articleId);
      contentvalues.put("aggregator_id", origin.aggregatorId);
      contentvalues.put("category_code", origin.categoryCode);
      contentvalues.put("publisher_id", origin.publisherId);
      contentvalues.put("content_source_id", Integer.valueOf(origin.contentSourceId));
      contentvalues.put("admarvel_distributor_id", origin.admarvelDistributorId);
      contentvalues.put("stream_id", String.valueOf(stream.id));
      rows.add(contentvalues);
    }

    context.getContentResolver().delete(ArticlesContract.contentUri(context), selection, selectionArgs);
    ContentValues[] valuesArray = new ContentValues[rows.size()];
    context.getContentResolver().bulkInsert(ArticlesContract.contentUri(context), (ContentValues[])rows.toArray(valuesArray));
  }

  @Override
  public final void setItems(List<StoredArticle> list) {
    replaceItems(list, false);
  }

  @Override
  public final int size() {
    return items().size();
  }

  @Override
  public final List<StoredArticle> subList2(int i, int j) {
    // Bounds follow List.subList: i is inclusive, j is exclusive, and an out-of-range pair throws
    // IndexOutOfBoundsException.
    return Collections.unmodifiableList(items().subList(i, j));
  }

  public static interface ArticleStoreObserver {
  }
}
