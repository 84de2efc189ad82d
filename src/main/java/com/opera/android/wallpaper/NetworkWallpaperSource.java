/*
 * Supplies wallpapers described by a remote JSON list. requestItems builds a GET request for the
 * endpoint's /v1/wallpapers path with the display size, country and unlocked ids. It routes the
 * outcome through a FetchListener that stores the parsed list in items and then runs the queued
 * callbacks. WallpaperItem.create turns each JSON entry into a solid color, gradient or image
 * wallpaper, each with a light variant and an optional dark one that usesDarkTheme chooses
 * between. Id lookups scan the current items list, while findWallpaper rebuilds a single item from
 * its saved JSON text.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.BackgroundTask;
import unnamed.ChainedTask;
import unnamed.ChangeDispatcher;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.CommonUtils;
import unnamed.CountryCodeProvider;
import unnamed.Dispatcher2;
import unnamed.EnumHelpers;
import unnamed.HttpClientProvider;
import unnamed.HttpRequest;
import unnamed.IdMatcher;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.LoadOptions;
import unnamed.LruCache2;
import unnamed.MessageDecoders;
import unnamed.MultiComparator;
import unnamed.PdfRendererProvider;
import unnamed.PendingTasks;
import unnamed.PrefsHolder;
import unnamed.PrefsUtil;
import unnamed.Provider4;
import unnamed.ResourceHelper;
import unnamed.ServiceEndpoint;
import unnamed.TaskExecutor;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import okhttp3.HttpUrl;
import unnamed.WallpaperListUpdater;
import unnamed.WallpaperProvider;
import unnamed.WallpaperStyle;

public final class NetworkWallpaperSource implements WallpaperProvider {

    /**
     * A single-color wallpaper of type 0; create gives both colors of each ColorPair the same
     * value.
     */
    public static final class ColorWallpaper extends ColorWallpaperBase {
        public ColorWallpaper(JsonObjectWrapper json, String id, int idSuffix,
                boolean locked, ColorPair colors, ColorPair darkColors) {
            super(json, id, idSuffix, locked, colors, darkColors);
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    public static final class GradientWallpaper extends ColorWallpaperBase {
        public GradientWallpaper(JsonObjectWrapper json, String id, int idSuffix,
                boolean locked, ColorPair colors, ColorPair darkColors) {
            super(json, id, idSuffix, locked, colors, darkColors);
        }

        /**
         * Maps "top_gradient_color" to startColor and "bottom_gradient_color" to endColor, both of
         * which must be opaque. Any info key this object lacks is taken from inheritedInfo.
         */
        public static ColorPair parseGradient(JsonObjectWrapper json, WallpaperInfo inheritedInfo)
                throws JSONException, IllegalArgumentException {
            int topColor = parseColor(json.getString("top_gradient_color"));
            int bottomColor = parseColor(json.getString("bottom_gradient_color"));
            return new ColorPair(topColor, bottomColor, WallpaperItem.parseInfo(json, inheritedInfo));
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * Shared base for solid and gradient wallpapers; darkColors is null when the entry has no
     * "dark" object.
     */
    public abstract static class ColorWallpaperBase extends WallpaperItem {
        public static final class ColorPair {
            public final @ColorInt int startColor;
            public final @ColorInt int endColor;
            public final WallpaperInfo info;

            public ColorPair(@ColorInt int startColor, @ColorInt int endColor, WallpaperInfo info) {
                this.startColor = startColor;
                this.endColor = endColor;
                this.info = info;
            }
        }

        public final String id;
        public final int idSuffix;
        public final boolean locked;
        public final ColorPair lightColors;
        /**
         * Null when the entry has no "dark" object. isAnimated returns false in that case, and
         * usesDarkTheme then never picks this field.
         */
        public final @Nullable ColorPair darkColors;

        public ColorWallpaperBase(JsonObjectWrapper json, String id, int idSuffix, boolean locked, ColorPair colors,
                @Nullable ColorPair darkColors) {
            super(json);
            this.id = id;
            this.idSuffix = idSuffix;
            this.locked = locked;
            this.lightColors = colors;
            this.darkColors = darkColors;
        }

        @Override
        public boolean isLocked() {
            return locked;
        }

        @Override
        public WallpaperStyle loadWallpaper(Context context, LoadOptions loadOptions) {
            // colors is never null here, because usesDarkTheme only returns true when darkColors
            // exists.
            ColorPair colors = usesDarkTheme(context, loadOptions)
                    ? darkColors
                    : lightColors;
            @ColorInt int topColor = colors.startColor;
            @ColorInt int bottomColor = colors.endColor;
            // Mixes the top color with the bottom color at half its alpha, and uses the brightness
            // of that mix to decide whether text drawn over the wallpaper should be light.
            @ColorInt int scrimmed = CommonUtils.alphaBlend(topColor, CommonUtils.scaleAlpha(0.5f, bottomColor));
            boolean hasLightText = !CommonUtils.isLight(scrimmed);

            return new WallpaperStyle(this, null, topColor, bottomColor, hasLightText);
        }

        @Override
        public boolean isAnimated() {
            // True only when a dark variant exists; usesDarkTheme checks this before choosing a
            // dark variant.
            return darkColors != null;
        }

        @Override
        public int getPriority() {
            // The priority is the category id that create derives from "category_code".
            return idSuffix;
        }

        @Override
        public WallpaperInfo getInfo(Context context, LoadOptions loadOptions) {
            ColorPair colors = usesDarkTheme(context, loadOptions)
                    ? darkColors
                    : lightColors;
            return colors.info;
        }

        @Override
        public String getId() {
            return id;
        }
    }

    public static final class ImageWallpaper extends WallpaperItem {
        public static final class ImageVariant {
            public final String url;
            public final int width;
            public final int height;

            public ImageVariant(String url, int width, int height) {
                this.url = url;
                this.width = width;
                this.height = height;
            }
        }

        public static final class ImageVariants {
            /**
             * The constructor sorts every images array in place with this comparator, and
             * loadWallpaper picks the first fitting image in that order.
             */
            public static final MultiComparator sizeComparator = new MultiComparator(5);

            public final @ColorInt int placeholderColor;
            public final ImageVariant[] images;
            public final @Nullable ImageVariant previewImage;
            public final WallpaperInfo info;

            public ImageVariants(@ColorInt int placeholderColor, ImageVariant[] images,
                    @Nullable ImageVariant previewImage, WallpaperInfo info) {
                this.placeholderColor = placeholderColor;
                this.images = images;
                this.previewImage = previewImage;
                this.info = info;
                // Sorting mutates the array passed in, which parseImage creates fresh for each
                // variant.
                Arrays.sort(images, sizeComparator);
            }
        }

        /**
         * "preview_image" is optional, while "image_color" and every image's "url", "width" and
         * "height" are required. An empty "images" array is allowed here; create rejects it only
         * for the light variant.
         */
        public static ImageVariants parseImage(JsonObjectWrapper json, WallpaperInfo inheritedInfo)
                throws JSONException, IllegalArgumentException {
            JsonObjectWrapper previewJson = json.optJsonObject("preview_image");
            int placeholderColor = parseColor(json.getString("image_color"));
            JsonArrayWrapper imagesJson = json.getJsonArray("images");
            ImageVariant[] images = new ImageVariant[imagesJson.length()];

            for (int i = 0; i < imagesJson.length(); ++i) {
                JsonObjectWrapper imageJson = imagesJson.getObject(i);
                images[i] = new ImageVariant(imageJson.getString("url"),
                        imageJson.getInt("width"), imageJson.getInt("height"));
            }

            ImageVariant previewImage = previewJson != null
                    ? new ImageVariant(previewJson.getString("url"),
                            previewJson.getInt("width"), previewJson.getInt("height"))
                    : null;
            WallpaperInfo info = parseInfo(json, inheritedInfo);
            return new ImageVariants(placeholderColor, images, previewImage, info);
        }

        public final String id;
        public final int idSuffix;
        public final boolean locked;
        public final ImageVariants lightImages;
        public final ImageVariants darkImages;

        public ImageWallpaper(JsonObjectWrapper json, String id, int idSuffix,
                boolean locked, ImageVariants images, ImageVariants darkImages) {
            super(json);
            this.id = id;
            this.idSuffix = idSuffix;
            this.locked = locked;
            this.lightImages = images;
            this.darkImages = darkImages;
        }

        @Override
        public boolean isLocked() {
            return locked;
        }

        @Override
        public WallpaperStyle loadWallpaper(Context context, LoadOptions loadOptions) {
            ImageVariants images = usesDarkTheme(context, loadOptions)
                    ? darkImages
                    : lightImages;
            ImageVariant imageVariant;
            // In preview mode, previewImage is preferred, then the first sorted image. The chosen
            // array is never empty: create requires light images, and a dark array is chosen only
            // when isAnimated sees it non-empty.
            if (loadOptions.preview) {
                imageVariant = images.previewImage != null
                        ? images.previewImage
                        : images.images[0];
            } else {
                // Pick the first image large enough, or the last one if none is
                int i = 0;
                // Stopping at length - 1 keeps i in range and makes the last image the fallback.
                // For example, with images 720, 1080 and 1440 wide and minWidth 1000 (heights
                // large enough), the loop stops at index 1. With minWidth 2000, it ends at index
                // 2.
                while (i < images.images.length - 1) {
                    if (images.images[i].width >= loadOptions.minWidth
                            && images.images[i].height >= loadOptions.minHeight) {
                        break;
                    }
                    ++i;
                }

                imageVariant = images.images[i];
            }

            // An image wallpaper uses its placeholder color for both style colors and to choose
            // the text brightness.
            boolean hasLightText = !CommonUtils.isLight(images.placeholderColor);
            return new WallpaperStyle(this, imageVariant.url, images.placeholderColor, images.placeholderColor, hasLightText);
        }

        @Override
        public boolean isAnimated() {
            // An empty dark images array counts as having no dark variant, so the light images are
            // used.
            return darkImages != null && darkImages.images.length > 0;
        }

        @Override
        public int getPriority() {
            return idSuffix;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public WallpaperInfo getInfo(Context context, LoadOptions loadOptions) {
            ImageVariants images = usesDarkTheme(context, loadOptions)
                    ? darkImages
                    : lightImages;
            return images.info;
        }

        @Override
        public int getType()  {
            return 2;
        }
    }

    public abstract static class WallpaperItem implements WallpaperSource {
        public final JsonObjectWrapper json;

        /**
         * "type", "id", "category_code" and "light" are required, while "dark" and "hidden" are
         * optional. A missing "hidden" means unlocked. A missing key throws JSONException, and an
         * unknown type, a non-opaque color or an empty light "images" array throws
         * IllegalArgumentException.
         */
        public static WallpaperItem create(JsonObjectWrapper json)
                throws JSONException, IllegalArgumentException {
            // Unknown types are rejected before the rest of the entry is parsed
            String type = json.getString("type");
            if (!type.equals("gradient") && !type.equals("color") && !type.equals("image")) {
                throw new IllegalArgumentException();
            }

            // This entry-level info has no parent. The light and dark variants inherit any info
            // keys they leave out from it.
            WallpaperInfo info = parseInfo(json, null);
            JsonObjectWrapper darkJson = json.optJsonObject("dark");
            // networkId builds the id with the "NETWORK_" prefix string, which
            // WallpaperRepository.loadWallpaper checks to route an id to this source.
            String id = networkId(json.getString("id"));
            // The category code also becomes the item's priority through getPriority.
            int idSuffix = EnumHelpers.categoryIdFromName(json.getString("category_code"));
            boolean locked = json.optBoolean("hidden");

            switch (type) {
                case "image":
                    ImageWallpaper.ImageVariants images = ImageWallpaper.parseImage(json.getJsonObject("light"), info);
                    // Only the light variant must have images, because loadWallpaper falls back to
                    // the light variant when no usable dark one exists.
                    if (images.images.length == 0) {
                        throw new IllegalArgumentException();
                    }
                    ImageWallpaper.ImageVariants darkImages = darkJson != null ? ImageWallpaper.parseImage(darkJson, info) : null;
                    return new ImageWallpaper(json, id, idSuffix, locked, images, darkImages);

                case "gradient":
                    ColorWallpaperBase.ColorPair colors = GradientWallpaper.parseGradient(json.getJsonObject("light"), info);
                    ColorWallpaperBase.ColorPair darkColors = darkJson != null ? GradientWallpaper.parseGradient(darkJson, info) : null;
                    return new GradientWallpaper(json, id, idSuffix, locked, colors, darkColors);

                case "color":
                    JsonObjectWrapper colorJson = json.getJsonObject("light");
                    @ColorInt int color = parseColor(colorJson.getString("solid_color"));
                    ColorWallpaperBase.ColorPair light = new ColorWallpaperBase.ColorPair(color, color,
                            parseInfo(colorJson, info));
                    ColorWallpaperBase.ColorPair dark = null;
                    if (darkJson != null) {
                        @ColorInt int darkColor = parseColor(darkJson.getString("solid_color"));
                        dark = new ColorWallpaperBase.ColorPair(darkColor, darkColor, parseInfo(darkJson, info));
                    }

                    return new ColorWallpaper(json, id, idSuffix, locked, light, dark);

                // This branch is unreachable, because the type check above already rejected every
                // other value.
                default:
                    return null;
            }
        }

        /**
         * Each of the six fields comes from its key, else from inheritedInfo, else null. For
         * example, an entry title "Sea" with no "title" in its light object gives the light info
         * the title "Sea".
         */
        public static WallpaperInfo parseInfo(JsonObjectWrapper json, WallpaperInfo inheritedInfo) {
            return new WallpaperInfo(
                    json.optStringOrDefault("title", inheritedInfo != null ? inheritedInfo.title : null),
                    json.optStringOrDefault("title_url", inheritedInfo != null ? inheritedInfo.titleUrl : null),
                    json.optStringOrDefault("source_text", inheritedInfo != null ? inheritedInfo.siteName : null),
                    json.optStringOrDefault("source_url", inheritedInfo != null ? inheritedInfo.siteUrl : null),
                    json.optStringOrDefault("author_text", inheritedInfo != null ? inheritedInfo.author : null),
                    json.optStringOrDefault("author_url", inheritedInfo != null ? inheritedInfo.authorUrl : null));
        }

        /**
         * Color.parseColor throws IllegalArgumentException for an unknown format. Translucent
         * colors are rejected too: "#80FF0000" has alpha 128 and throws, while "#FF0000" has alpha
         * 255 and passes.
         */
        public static @ColorInt int parseColor(String colorJson) throws IllegalArgumentException {
            @ColorInt int color = Color.parseColor(colorJson);
            if (Color.alpha(color) < 255) {
                throw new IllegalArgumentException();
            }

            return color;
        }

        public WallpaperItem(JsonObjectWrapper json) {
            this.json = json;
        }

        public final boolean usesDarkTheme(Context context, LoadOptions loadOptions) {
            boolean canUseDarkTheme = isAnimated();
            if (!canUseDarkTheme) {
                return false;
            }
            // The current theme counts as light when the surface color's approximate luminance is
            // above 0.5.
            boolean isLightTheme = CommonUtils.approximateLuminance(ThemeColors.getSurfaceColors(context).getDefaultColor()) > 0.5f;
            // The dark variant is used for a light surface with loadOptions.darkTheme set, or for
            // a dark surface with it clear. Every other case keeps the light variant.
            return (isLightTheme && loadOptions.darkTheme) || (!isLightTheme && !loadOptions.darkTheme);
        }

        @Override
        public final String toString() {
            // Returns the entry's source JSON, which WallpaperRepository.saveLastUsed stores and
            // findWallpaper parses back into an item.
            return json.toString();
        }
    }

    public interface FetchListener {
        /**
         * Called by requestItems' listener with the parsed list, which replaces items.
         */
        void onLoaded(List<WallpaperSource> items);
        /**
         * Called when the fetch or parse failed; the existing items are kept.
         */
        void onFailure();
    }

    public final File cacheDir;
    /**
     * The "network_data_fallback" file in cacheDir, to which NetworkFetchCallback writes the raw
     * list body when caching is on.
     */
    public final File fallbackFile;
    public final CountryCodeProvider countryProvider;
    public final javax.inject.Provider<ServiceEndpoint> apiConfigProvider;
    public final Provider4<ClientConfig> httpClientProvider;
    public final PrefsHolder unlockPrefs;
    public final TaskExecutor scheduler;
    public final ResourceHelper displayContext;

    /**
     * Starts as an empty list; hasItems, requestWallpaper and loadWallpaper all read it, and
     * WallpaperRepository listens to it.
     */
    public final LruCache2<List<WallpaperSource>> items = new LruCache2<>(new ArrayList<>());
    /**
     * Callbacks queued by requestItems, run once the in-flight fetch succeeds or fails.
     */
    public final PendingTasks pendingCallbacks = new PendingTasks();
    /**
     * Non-null only while a fetch is in flight; requestItems returns early while it is set, so at
     * most one request runs at a time.
     */
    public @Nullable FetchListener pendingListener;
    /**
     * Set when a fetch failed and items was still empty at that moment, and cleared when a new
     * fetch starts.
     */
    public boolean emptyAfterFetch;

    public NetworkWallpaperSource(File cacheDir, Dispatcher2 dispatcher, HttpClientProvider httpClientProvider,
            CountryCodeProvider countryProvider, PdfRendererProvider apiConfigProvider,
            ResourceHelper displayContext, PrefsHolder unlockPrefs) {
        this.cacheDir = cacheDir;
        this.countryProvider = countryProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.fallbackFile = new File(cacheDir, "network_data_fallback");
        this.scheduler = dispatcher;
        this.httpClientProvider = httpClientProvider;
        this.displayContext = displayContext;
        this.unlockPrefs = unlockPrefs;
    }

    @Override
    public @Nullable WallpaperSource findWallpaper(String data) {
        try {
            return WallpaperItem.create(new JsonObjectWrapper(data));
        } catch (JSONException | IllegalArgumentException ex) {
            return null;
        }
    }

    @Override
    public void requestWallpaper(String wallpaper, Callback<WallpaperSource> callback) {
        // With a list present, the answer comes at once and is null when no id matches. Otherwise
        // the query is queued and runs after the next fetch.
        if (hasItems()) {
            callback.onResult(items.get().stream().filter(new IdMatcher(wallpaper, 2)::apply).findFirst().orElse(null));
        } else {
            Runnable query = new BackgroundTask(7, this, callback, wallpaper);
            requestItems(query);
        }
    }

    @Override
    public @Nullable WallpaperSource loadWallpaper(String wallpaper) {
        // Only searches the current list and never fetches; returns null when the id is missing or
        // the list is still empty.
        return items.get().stream().filter(new IdMatcher(wallpaper, 2)::apply).findFirst().orElse(null);
    }

    public Call buildRequest(Set<String> unlockedIds) {
        ClientConfig client = httpClientProvider.get();

        HttpRequest.Builder request = new HttpRequest.Builder();
        request.method("GET", null);

        HttpUrl.Builder url = HttpUrl
                .get("https://" + apiConfigProvider.get().host + "/v1/wallpapers")
                .newBuilder();

        String country = (String) countryProvider.get();
        ResourceHelper context = displayContext;
        // Images are requested at 90% of the space available for the wallpaper
        url.addQueryParameter("height", Integer.toString((context.resources.getDisplayMetrics().heightPixels
                - ThemeAttributes2.resolveDimension(context.context, R.attr.bottomBarHeight, 0)) * 90/100));
        url.addQueryParameter("width", Integer.toString(context.resources.getDisplayMetrics().widthPixels * 90/100));
        if (!TextUtils.isEmpty(country)) {
            // The country is lower-cased with Locale.US, and omitted when it is null or empty.
            url.addQueryParameter("country", country.toLowerCase(Locale.US));
        }

        if (!unlockedIds.isEmpty()) {
            // Unlocked ids are sent comma-joined, and the parameter is left out when the set is
            // empty.
            url.addQueryParameter("ids", TextUtils.join(",", unlockedIds));
        }

        request.url = url.build();
        String apiKey = apiConfigProvider.get().apiKey;
        request.headers.add("Api-Key", apiKey);

        // The call is only created here; requestItems decides how it is started.
        return client.newCall(request.build());
    }

    public boolean hasItems() {
        return !items.get().isEmpty();
    }

    public void requestItems(Runnable query) {
        // Every caller queues its query before the in-flight check, so callers that arrive during
        // a fetch are served by that fetch's listener.
        if (pendingCallbacks.tasks == null) {
            pendingCallbacks.tasks = new ArrayList<>();
        }
        ((List) pendingCallbacks.tasks).add(query);
        if (pendingListener != null) {
            return;
        }

        emptyAfterFetch = false;
        // Ids the user unlocked are read from the "wallpaper.unlocked_ids" preference, with an
        // empty set as the default.
        Call request = buildRequest(PrefsUtil.getStringSet(unlockPrefs.prefs.prefs,
                "wallpaper.unlocked_ids", java.util.Collections.emptySet()));

        // Both outcomes clear pendingListener before calling pendingCallbacks.run, so a queued
        // callback can start a new fetch. A failure keeps the old list and only records whether it
        // is empty.
        pendingListener = new FetchListener() {
            @Override
            public void onLoaded(List<WallpaperSource> items) {
                pendingListener = null;
                NetworkWallpaperSource.this.items.set(items);
                pendingCallbacks.run();
            }

            @Override
            public void onFailure() {
                pendingListener = null;
                emptyAfterFetch = items.get().isEmpty();
                pendingCallbacks.run();
            }
        };

        // With no items yet, the request is chained after a ChangeDispatcher task through a
        // background WallpaperListUpdater. With items present, it is enqueued directly with
        // caching enabled.
        if (!hasItems()) {
            ChangeDispatcher loadCache = new ChangeDispatcher(this, 4);
            ChainedTask.ChainBuilder task = scheduler.submit(loadCache);
            task.chainTo(scheduler.submitBackground(new WallpaperListUpdater(this, request, pendingListener)));
            task.buildAndRun(null);
        } else {
            request.enqueue(new NetworkFetchCallback(this, pendingListener, true));
        }
    }

    public static String networkId(String data) {
        return MessageDecoders.prefixed("NETWORK_", data);
    }

    /**
     * Entries rejected with IllegalArgumentException (unknown type, translucent color, empty light
     * images) are skipped, while any JSONException fails the whole list. For example, [valid
     * color, type "video", valid gradient] yields 2 items.
     */
    public static ArrayList<WallpaperSource> parseList(String data)
            throws JSONException, IllegalArgumentException {
        JSONArray json = new JSONArray(data);
        ArrayList<WallpaperSource> items = new ArrayList<>(json.length());
        for (int i = 0; i < json.length(); ++i) {
            WallpaperItem item;
            try {
                item = WallpaperItem.create(new JsonObjectWrapper(json.getJSONObject(i)));
            } catch (IllegalArgumentException ex) {
                item = null;
            }

            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    /** A wallpaper name as a short stable key (hex of its hash). */
    public static String hashName(String name) {
        // Integer.toHexString gives the unsigned hex form, so a hash of -1 becomes "ffffffff".
        return Integer.toHexString(name.hashCode());
    }
}
