/*
 * Content loader request for the news explore endpoint, which adds the entry id and, when asked,
 * the selected city's name to the URI it builds.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;


public final class NewsExploreRequest extends BaseContentLoader {
    public final String city;
    public final boolean includeCity;

    public NewsExploreRequest(Context context, ImageLoader config, SelectionState selection, String entryId, SectionKey interests, FeedController controller, boolean withSummary, boolean includeCity) {
        super(context, interests, controller, selection, config, entryId, withSummary);
        // The city is read once here, so later changes to the selection do not reach buildUri; no
        // selected city leaves it null.
        CityEntry cityEntry = selection.selected;
        String cityName;
        if (cityEntry != null) {
            cityName = cityEntry.name;
        } else {
            cityName = null;
        }

        this.city = cityName;
        this.includeCity = includeCity;
    }

    @Override
    public final void buildUri(Uri.Builder builder) {
        if (!includeSummary) {
            builder.appendQueryParameter("exclude", "summary");
        }

        // With summary off, includeCity on and city Oslo the query is
        // exclude=summary&news_entry_id=42&ref_city=Oslo; exclude comes first only because it is
        // appended first.
        builder.appendEncodedPath("v2/news/explore").appendQueryParameter("news_entry_id", sourceId);
        if (this.includeCity) {
            String cityName = this.city;
            if (cityName != null) {
                builder.appendQueryParameter("ref_city", cityName);
            }
        }

    }
}
