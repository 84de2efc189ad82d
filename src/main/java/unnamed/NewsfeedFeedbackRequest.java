/*
 * A JSON POST request that also sends the header x-opera-newsfeed-feedback: 1.
 */
package unnamed;

import okhttp3.Request;

public final class NewsfeedFeedbackRequest extends JsonPostRequest {
    public NewsfeedFeedbackRequest(String url, String content) {
        super(url, content);
    }

    @Override
    public final void writeTo(Request.Builder builder) {
        // The parent writes its part of the request before the header is added.
        super.writeTo(builder);
        builder.addHeader("x-opera-newsfeed-feedback", "1");
    }
}
