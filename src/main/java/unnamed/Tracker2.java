package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import com.opera.android.news.newsfeed.Article;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One class serves several small roles: the status-to-exception mapper of Play services clients
 * (SignInApiClient, ApiCallTask), the main-thread test of the flag cache, and the news feed's
 * tracker of opened articles.
 */
public final class Tracker2 implements StatusExceptionMapper {
    /** The keys of the articles opened in this process. */
    private static final Set<Article.Key> openedArticles = Collections.synchronizedSet(new HashSet<>());

    /** The inflater the tracker was made with; the news feed passes none. */
    public final ViewInflater inflater;

    public Tracker2() {
        this((ViewInflater) null);
    }

    public Tracker2(ViewInflater inflater) {
        this.inflater = inflater;
    }

    /** A failed call's status as an exception: resolvable when the status carries a resolution. */
    @Override
    public final Exception getException(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /** Records that the article was opened. */
    public static void markOpened(Article article, boolean fromNotification) {
        openedArticles.add(article.key);
    }
}
