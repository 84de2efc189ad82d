package unnamed;

import kotlin.reflect.KProperty;

/** The value behind a delegated (Kotlin "by") property. */
public interface PropertyProvider {
    Object getValue(KProperty property);
}
