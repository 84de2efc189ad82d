/*
 * Turns Google suggestion responses into items and builds search-by-image uploads. createStrategy
 * links three parsers through next: shortcut entries, then image entries, then a default strategy.
 * The two parsers here each read one response entry, accept it only if its type list holds their
 * own type code, and return null for anything they reject or cannot read. buildImageRequest posts
 * a JPEG with its metadata as a multipart form to a fixed upload path on the engine's host.
 */
package unnamed;

import J.N;

import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class GoogleSearchEngine extends SuggestionProvider2 {
    /**
     * Filled from N.Mmfi0bjT() on the first image request and reused after that.
     */
    public String sbiSource;

    public GoogleSearchEngine(String id, String name, String urlTemplate, String suggestionUrl, int position) {
        super(id, name, urlTemplate, suggestionUrl, position);
    }

    public final class ImageResultParser extends SuggestionStrategy {
        public ImageResultParser(IndexPredicate indexPredicate) {
            super(indexPredicate, 1);
        }

        @Override
        public final DownloadItem2.ItemInfo fetchSuggestions(JsonArrayWrapper results, int i) throws JSONException {
            if (results.json.optJSONArray(i) == null) {
                return null;
            }
            JsonArrayWrapper entry = results.getArray(i);
            JSONArray typeArray = entry.json.optJSONArray(2);
            JsonArrayWrapper types = typeArray == null ? null : new JsonArrayWrapper(typeArray);
            // Only entries whose type list contains 47 are handled here.
            boolean matches = false;
            if (types != null) {
                int count = types.length();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        break;
                    } else if (types.json.optInt(index, 0) == 47) {
                        matches = true;
                        break;
                    } else {
                        index++;
                    }
                }
            }
            if (!matches) {
                return null;
            }
            // c, h and zp are required: a missing one throws JSONException, which the catch below
            // turns into null. An unparsable color is dropped rather than failing the entry.
            try {
                JsonObjectWrapper details = entry.getObject(3);
                String query = details.getString("c");
                String title = Html.fromHtml(details.getString("h"), 0).toString();
                String subtitle = Html.fromHtml(details.optString("b"), 0).toString();
                String image = details.optString("f");
                Integer color = null;
                String colorString = details.optString("j");
                if (!TextUtils.isEmpty(colorString)) {
                    try {
                        color = Integer.valueOf(Color.parseColor(colorString));
                    } catch (IllegalArgumentException e) {
                    }
                }
                String url = buildUrl(details.getJsonObject("zp"), query);
                // An entry is rejected when it has an image but no usable color, when it has
                // neither image nor subtitle, or when no URL could be built. Example: f set and j
                // "notacolor" gives null.
                if (!TextUtils.isEmpty(image) && color == null) {
                    return null;
                }
                if (TextUtils.isEmpty(image) && TextUtils.isEmpty(subtitle)) {
                    return null;
                }
                if (url == null) {
                    return null;
                }
                // A null color can only get here with no image, and is passed on as 0.
                int colorValue = color != null ? color.intValue() : 0;
                return new DownloadItem2.ItemInfo(1, colorValue, query, title, subtitle, url, image);
            } catch (JSONException | UnsupportedEncodingException e) {
                return null;
            }
        }

        /**
         * Starts from the engine's search URL for the query and appends each zp key and value,
         * both URL-decoded as UTF-8 first, which Uri.Builder then encodes again. Example: {"q2":
         * "x%20y"} appends q2 as "x y", written back as x%20y. Returns null when the engine gives
         * no URL.
         */
        public final String buildUrl(JsonObjectWrapper parameters, String query) throws JSONException, UnsupportedEncodingException {
            String searchUrl = GoogleSearchEngine.this.buildUrl(query);
            if (searchUrl == null) {
                return null;
            }
            Uri.Builder buildUpon = Uri.parse(searchUrl).buildUpon();
            Iterator keys = parameters.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                buildUpon.appendQueryParameter(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(parameters.getString(key), "UTF-8"));
            }
            return buildUpon.build().toString();
        }
    }

    public static final class ShortcutResultParser extends SuggestionStrategy {
        public ShortcutResultParser(IndexPredicate indexPredicate) {
            super(indexPredicate, 2);
        }

        @Override
        public final DownloadItem2.ItemInfo fetchSuggestions(JsonArrayWrapper results, int i) throws JSONException {
            if (results.json.optJSONArray(i) == null) {
                return null;
            }
            JsonArrayWrapper entry = results.getArray(i);
            JSONArray typeArray = entry.json.optJSONArray(2);
            JsonArrayWrapper types = typeArray == null ? null : new JsonArrayWrapper(typeArray);
            // Only entries whose type list contains 494 are handled here.
            boolean matches = false;
            if (types != null) {
                int count = types.length();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        break;
                    } else if (types.json.optInt(index, 0) == 494) {
                        matches = true;
                        break;
                    } else {
                        index++;
                    }
                }
            }
            if (!matches) {
                return null;
            }
            try {
                return new DownloadItem2.ItemInfo(2, 0, entry.getString(0), Html.fromHtml(entry.getObject(3).getString("b"), 0).toString(), "", "", "");
            } catch (JSONException e) {
                return null;
            }
        }
    }

    @Override
    public final UrlRequest buildImageRequest(String imageUrl, byte[] imageData, int width, int height) {
        if (this.sbiSource == null) {
            this.sbiSource = N.Mmfi0bjT();
        }
        // Keeps the scheme and host of urlTemplate but replaces the path and drops the query.
        Uri uploadUri = Uri.parse(this.urlTemplate).buildUpon().encodedPath("searchbyimage/upload").clearQuery().build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MediaType contentType = MediaType.parse("image/jpeg");
        RequestBody body = RequestBody.create(imageData, contentType);
        // The image bytes go in a part named encoded_image, typed image/jpeg and with no file
        // name; the other fields are plain form values.
        builder.addPart(MultipartBody.Part.createFormData("encoded_image", null, body));
        builder.addFormDataPart("image_url", imageUrl);
        builder.addFormDataPart("sbisrc", this.sbiSource);
        builder.addFormDataPart("original_width", String.valueOf(width));
        builder.addFormDataPart("original_height", String.valueOf(height));
        return buildPostRequest(new UrlRequest(uploadUri.toString()), builder.build());
    }

    @Override
    public final SuggestionStrategy createStrategy(IndexPredicate indexPredicate) {
        ShortcutResultParser shortcutResultParser = new ShortcutResultParser(indexPredicate);
        SuggestionStrategy imageResultParser = new ImageResultParser(indexPredicate);
        imageResultParser.next = new DefaultStrategy(indexPredicate);
        shortcutResultParser.next = imageResultParser;
        return shortcutResultParser;
    }
}
