/*
 * Loads a batch of articles into feed items: each call parses the batch under sourceId with a
 * timestamp, hands the items to the shared feed controller, then records the batch's ad unit id as
 * its request key.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONException;

public abstract class BaseContentLoader extends BaseAdLoader {
	public final String sourceId;

	public BaseContentLoader(Context context,
			SectionKey sectionKey, FeedController feedController,
			Feed config, ImageLoader imageLoader,
			String sourceId, boolean refreshOnFocus) {
		super(context, imageLoader, sectionKey, config, feedController, false, false, refreshOnFocus);
		this.sourceId = sourceId;
	}

	@Override
	public List<FeedItem> loadItems(ArticleBatch adRequest, String language) throws JSONException {
		// Whole seconds, truncated: 12_999 ms gives 12.
		long timestamp = System.currentTimeMillis() / 1000;
		List<FeedItem> feedItems = itemParser.parseItems(adRequest, sourceId, timestamp);
		feedController.addItems(feedItems);
		feedController.setRequestKey(adRequest.adUnitId);
		return feedItems;
	}
}
