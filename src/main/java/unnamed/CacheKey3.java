/*
 * Immutable key made of three strings, an optional values string and an enabled flag. Equality and
 * hashing both cover all five fields, so equal keys always share a hash code in hash-based maps.
 */
package unnamed;

import com.google.common.base.Optional;

import java.util.Objects;

public final class CacheKey3 {
    public final String name;
    public final String path;
    public final String tag;
    public final Optional<String> values;
    public final boolean enabled;

    public CacheKey3(String name, String path, String tag, String values) {
        // Keys made this way always have enabled set to false.
        this(false, name, path, tag, values);
    }

    public CacheKey3(boolean enabled, String name, String path, String tag, String values) {
        this.name = name;
        this.path = path;
        this.tag = tag;
        // A null values argument becomes Optional.absent(), so two keys built with null values
        // compare equal.
        this.values = Optional.fromNullable(values);
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj != null && CacheKey3.class == obj.getClass()) {
            CacheKey3 other = (CacheKey3)obj;
            // The name, path and tag of this key must be non-null, or equals throws
            // NullPointerException.
            return this.enabled == other.enabled && this.name.equals(other.name) && this.path.equals(other.path) && this.tag.equals(other.tag) && this.values.equals(other.values);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, path, tag, values, enabled);
    }
}
