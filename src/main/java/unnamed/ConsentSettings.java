package unnamed;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Objects;

/** Whether each kind of storage (ConsentType) may be used: granted, denied, or not set (null). */
public final class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    private final EnumMap<ConsentType, Boolean> values = new EnumMap<>(ConsentType.class);

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        values.put(ConsentType.AD_STORAGE, adStorage);
        values.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /** Reads "ad_storage" and "analytics_storage" as "granted" or "denied"; anything else is not set. */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        return new ConsentSettings(parse(bundle.getString(ConsentType.AD_STORAGE.value)),
                parse(bundle.getString(ConsentType.ANALYTICS_STORAGE.value)));
    }

    private static Boolean parse(String value) {
        if ("granted".equals(value)) {
            return Boolean.TRUE;
        }
        if ("denied".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }

    /** Not set counts as granted. */
    public final boolean isGranted(ConsentType type) {
        Boolean value = values.get(type);
        return value == null || value;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ConsentSettings && values.equals(((ConsentSettings) obj).values);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(values);
    }
}
