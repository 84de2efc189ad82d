package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.LoggingProperties;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A flag that is read lazily and cached per generation. Increasing the shared counter h makes
 * every flag reload on its next b() call.
 */
public abstract class PhenotypeFlag {
    public static final AtomicInteger h = new AtomicInteger();
    public static volatile FlagsContextImpl g = null;
    public static final Object f = new Object();
    public final Object c;
    public final String b;
    public final FlagSource a;
    public volatile int d = -1;
    public volatile Object e = null;

    static {
        new AtomicReference<>();
    }

    public PhenotypeFlag(FlagSource source, String name, Object defaultValue) {
        if (source.contentUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.a = source;
        this.b = name;
        this.c = defaultValue;
    }

    public abstract Object a(Object obj);

    /**
     * Double-checked cache. e is written before d, and both are volatile, so a caller that sees
     * the current generation also sees its value.
     */
    public final Object b() {
        int generation = h.get();
        if (this.d < generation) {
            synchronized (this) {
                if (this.d < generation) {
                    FlagsContextImpl config = g;
                    // Reading any flag before g is set fails with IllegalStateException.
                    if (config == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    this.a.getClass();
                    Context context = config.context;
                    GservicesReader reader;
                    // One GservicesReader is created under the class lock. Without the
                    // READ_GSERVICES permission, the reader built without a context is used.
                    synchronized (GservicesReader.class) {
                        if (GservicesReader.instance == null) {
                            GservicesReader.instance = androidx.core.content.ContextCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
                                    ? new GservicesReader(context) : new GservicesReader();
                        }
                        reader = GservicesReader.instance;
                    }
                    String bypassValue = reader.read();
                    String overrideValue = null;
                    Object value;
                    // A read value that matches bypassPattern skips the provider. value stays null
                    // and falls back to the default below.
                    if (bypassValue != null && FlagPatterns.bypassPattern.matcher(bypassValue).matches()) {
                        if (LoggingProperties.DisableLogging()) {
                            String flagName = String.valueOf(c());
                            if (flagName.length() != 0) {
                                "Bypass reading Phenotype values for flag: ".concat(flagName);
                            }
                        }
                        value = null;
                    } else {
                        Uri uri = this.a.contentUri;
                        if (uri == null) {
                            throw null;
                        }
                        ContentProviderFlagLoader loader;
                        if (ContentProviderChecker.canAccess(uri, config.context)) {
                            this.a.getClass();
                            ContentResolver contentResolver = config.context.getContentResolver();
                            Uri contentUri = this.a.contentUri;
                            // One loader is kept per URI under the class lock. If creation throws
                            // SecurityException, nothing is cached, so a later read tries again.
                            synchronized (ContentProviderFlagLoader.class) {
                                ArrayMap loaders = ContentProviderFlagLoader.loaders;
                                loader = (ContentProviderFlagLoader) loaders.get(contentUri);
                                if (loader == null) {
                                    try {
                                        loader = new ContentProviderFlagLoader(contentResolver, contentUri);
                                        loaders.put(contentUri, loader);
                                    } catch (SecurityException e) {
                                    }
                                }
                            }
                        } else {
                            loader = null;
                        }
                        if (loader != null) {
                            Object rawValue = loader.getFlag(c());
                            if (rawValue != null) {
                                value = a(rawValue);
                            } else {
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                    }
                    // No loader, or no stored value, means the default c is used.
                    if (value == null) {
                        this.a.getClass();
                        value = this.c;
                    }
                    // When hermetic overrides are enabled they replace whatever was read. An entry
                    // for this URI and flag name is parsed with a(); an absent entry gives the
                    // default, not the provider value.
                    BaseValue base = (BaseValue) config.hermeticFileOverrides.get();
                    if (base.isEnabled()) {
                        OverridesMap overridesMap = (OverridesMap) base.getValue();
                        Uri uri = this.a.contentUri;
                        String key = this.b;
                        if (uri != null) {
                            String uriString = uri.toString();
                            Map map = (Map) overridesMap.map.get(uriString);
                            if (map != null) {
                                String keyString = String.valueOf(key);
                                // The key looked up is the flag name b with nothing prepended.
                                overrideValue = (String) map.get(keyString.length() != 0 ? "".concat(keyString) : new String(""));
                            }
                        }
                        if (overrideValue == null) {
                            value = this.c;
                        } else {
                            value = a(overrideValue);
                        }
                    }
                    // Must stay in this order, value before generation, or the unlocked check
                    // above could return a stale e.
                    this.e = value;
                    this.d = generation;
                }
            }
        }
        return this.e;
    }

    public final String c() {
        this.a.getClass();
        String str = this.b;
        return str;
    }
}
