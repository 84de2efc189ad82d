/*
 * Reads a named flag value for a FlagSource's content URI, caches it per generation and lets
 * subclasses convert raw values through parseValue(). get() takes the lock only when the
 * generation has advanced. It then consults a shared GservicesReader and a per-URI
 * ContentProviderFlagLoader kept in a static map, falls back to the default value, and finally
 * applies hermetic overrides from flagsContext.
 */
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
 * A flag that is read lazily and cached per generation. Increasing the shared generationCounter makes
 * every flag reload on its next get() call.
 */
public abstract class PhenotypeFlag {
    /**
     * Shared by all flags; cachedGeneration starts at -1, so the first get() loads even while the
     * counter is still 0.
     */
    public static final AtomicInteger generationCounter = new AtomicInteger();
    /**
     * Read once per reload; its context and hermeticFileOverrides drive every lookup in get().
     */
    public static volatile FlagsContextImpl flagsContext = null;
    public static final Object lock = new Object();
    public final Object defaultValue;
    public final String name;
    public final FlagSource source;
    public volatile int cachedGeneration = -1;
    public volatile Object cachedValue = null;

    static {
        new AtomicReference<>();
    }

    public PhenotypeFlag(FlagSource source, String name, Object defaultValue) {
        // A source without a content URI is rejected here, before any field is set.
        if (source.contentUri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Converts a raw provider or override string into the flag's type; a null result for a
     * provider value falls back to defaultValue, but a null result for an override is cached as
     * null.
     */
    public abstract Object parseValue(Object obj);

    /**
     * Double-checked cache. cachedValue is written before cachedGeneration, and both are volatile, so a caller that sees
     * the current generation also sees its value.
     */
    public final Object get() {
        int generation = generationCounter.get();
        if (this.cachedGeneration < generation) {
            // Locks only this flag, so different flags reload independently; the inner check stops
            // two threads that both saw an old generation from loading twice.
            synchronized (this) {
                if (this.cachedGeneration < generation) {
                    FlagsContextImpl config = flagsContext;
                    // Reading any flag before flagsContext is set fails with IllegalStateException.
                    if (config == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    this.source.getClass();
                    Context context = config.context;
                    GservicesReader reader;
                    // One GservicesReader is created under the class lock and reused by every
                    // flag, built with the context only when READ_GSERVICES is granted.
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
                    // A read value matching bypassPattern skips the content provider entirely, so
                    // the value becomes defaultValue before overrides are applied.
                    if (bypassValue != null && FlagPatterns.bypassPattern.matcher(bypassValue).matches()) {
                        if (LoggingProperties.DisableLogging()) {
                            String flagName = String.valueOf(getName());
                            if (flagName.length() != 0) {
                                "Bypass reading Phenotype values for flag: ".concat(flagName);
                            }
                        }
                        value = null;
                    } else {
                        Uri uri = this.source.contentUri;
                        if (uri == null) {
                            throw null;
                        }
                        ContentProviderFlagLoader loader;
                        // Loaders are cached per URI under the class lock; a SecurityException
                        // while creating one leaves loader null and nothing cached, so the next
                        // reload tries again.
                        if (ContentProviderChecker.canAccess(uri, config.context)) {
                            this.source.getClass();
                            ContentResolver contentResolver = config.context.getContentResolver();
                            Uri contentUri = this.source.contentUri;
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
                            // A flag missing from the provider yields null and therefore the
                            // default.
                            Object rawValue = loader.getFlag(getName());
                            if (rawValue != null) {
                                value = parseValue(rawValue);
                            } else {
                                value = null;
                            }
                        } else {
                            value = null;
                        }
                    }
                    // No loader, or no stored value, means defaultValue is used.
                    if (value == null) {
                        this.source.getClass();
                        value = this.defaultValue;
                    }
                    // When hermetic overrides are enabled they replace whatever was read. An entry
                    // for this URI and flag name is parsed with parseValue(); an absent entry gives the
                    // default, not the provider value.
                    BaseValue base = (BaseValue) config.hermeticFileOverrides.get();
                    if (base.isEnabled()) {
                        OverridesMap overridesMap = (OverridesMap) base.getValue();
                        Uri uri = this.source.contentUri;
                        String key = this.name;
                        if (uri != null) {
                            String uriString = uri.toString();
                            // Overrides are grouped first by the URI string, then by flag name.
                            Map map = (Map) overridesMap.map.get(uriString);
                            if (map != null) {
                                String keyString = String.valueOf(key);
                                // The key looked up is the flag name with nothing prepended.
                                overrideValue = (String) map.get(keyString.length() != 0 ? "".concat(keyString) : new String(""));
                            }
                        }
                        if (overrideValue == null) {
                            value = this.defaultValue;
                        } else {
                            value = parseValue(overrideValue);
                        }
                    }
                    // Must stay in this order, value before generation, or the unlocked check
                    // above could return a stale cachedValue.
                    this.cachedValue = value;
                    this.cachedGeneration = generation;
                }
            }
        }
        // Returns the last loaded value; a generation bump after the check above is picked up on
        // the next call.
        return this.cachedValue;
    }

    public final String getName() {
        this.source.getClass();
        return this.name;
    }
}
