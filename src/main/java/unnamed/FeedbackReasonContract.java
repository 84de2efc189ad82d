/*
 * Column contract for feedback reasons, whose content URI is the newsfeed provider's base URI with
 * the path segment feedback_reasons appended.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

public final class FeedbackReasonContract implements BaseColumns {

	public static Uri getFeedbackReasonsUri(Context context) {
		return NewsfeedContentProvider.getContentUri(context).buildUpon().appendPath("feedback_reasons").build();
	}
}
