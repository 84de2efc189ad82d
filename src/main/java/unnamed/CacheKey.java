/*
 * Value key made of a label, a level and a position, whose equality can skip the level: keys match
 * on label and position alone when either level is negative, and on all three fields otherwise.
 */
package unnamed;

import android.text.TextUtils;

public class CacheKey {

    public final String label;
    public final int level;
    public final int position;

    public CacheKey(String label, int level, int position) {
        this.label = label;
        this.level = level;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        } else if (!(o instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) o;
            int position = this.position;
            String label = this.label;
            int level = this.level;
            // A negative level on either side means the level is ignored.
            if (level >= 0 && other.level >= 0) {
                if (!TextUtils.equals(label, other.label) || level != other.level || position != other.position) {
                    result = false;
                }

                return result;
            } else {
                if (!TextUtils.equals(label, other.label) || position != other.position) {
                    result = false;
                }

                return result;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Level is left out of the hash so that keys equal under the negative-level rule, such as
        // ("a", -1, 3) and ("a", 2, 3), still hash alike.
        return HashUtils.hash(this.label, this.position);
    }
}
