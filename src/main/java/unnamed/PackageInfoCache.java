package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * The app features the server turns on or off (remote config OFA_FEATURES): a set of flag bits,
 * with the user's country when the push names one (the address editor's default country), kept on
 * disk and replaced when a new set is pushed. Until a set arrives no feature is on.
 */
public final class PackageInfoCache extends ContentCache<PackageInfoCache.Info> implements SearchEngines {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new PackageInfoCache();

    /** A set of feature flags, and the country the set was pushed for (null when not named). */
    public static final class Info {
        public final int flags;
        public final String countryCode;

        public Info(int flags) {
            this(flags, null);
        }

        public Info(int flags, String countryCode) {
            this.flags = flags;
            this.countryCode = countryCode;
        }

        /** Whether every bit of mask is on. */
        public boolean has(int mask) {
            return (flags & mask) == mask;
        }

        public boolean hasFlag(int mask) {
            return has(mask);
        }

        public boolean isFlagSet(int mask) {
            return has(mask);
        }

        public boolean hasFlags(int mask) {
            return has(mask);
        }

        /** The last backoff delay of ad requests the set names (AbstractAdLoader); 0 while it names none. */
        public long lastDelay;

        /** The default wallpaper the set names for a fresh install (WallpaperFetchRunnable); null while it names none. */
        public String wallpaperUrl;

        /** The news category ids the set presets as enabled (CategoryLoader); null while it names none. */
        public java.util.Set<String> categoryIds;
    }

    public PackageInfoCache() {
        super(RemoteConfigType.OFA_FEATURES, 17, "ofa_features");
    }

    public static PackageInfoCache getInstance(Context context) {
        return (PackageInfoCache) ContentCache.getOrCreate(context, RemoteConfigType.OFA_FEATURES, FACTORY);
    }

    public static PackageInfoCache get(Context context) {
        return getInstance(context);
    }

    public static PackageInfoCache forContext(Context context) {
        return getInstance(context);
    }

    public static PackageInfoCache forApplication(Context context) {
        return getInstance(context);
    }

    public static PackageInfoCache from(Context context) {
        return getInstance(context);
    }

    public static PackageInfoCache of(Context context) {
        return getInstance(context);
    }

    /** Creates the cache (it starts reading its stored set). */
    public static void init(Context context) {
        getInstance(context);
    }

    /** The current flags (none before a set is loaded). */
    public Info getInfo() {
        return getContent();
    }

    public Info getSnapshot() {
        return getContent();
    }

    public Info getFeatures() {
        return getContent();
    }

    @Override
    public Info createEmpty() {
        return new Info(0);
    }

    @Override
    public Info readContent(ExtendedDataInputStream in) throws IOException {
        int flags = in.readInt();
        // The country follows the flags as a short string; a set without one ends after them.
        String countryCode;
        try {
            countryCode = in.readShortString();
        } catch (EOFException e) {
            countryCode = null;
        }
        return new Info(flags, countryCode);
    }

    @Override
    public Info parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
