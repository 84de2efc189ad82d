/*
 * Holds a three-part version number and renders it as major.minor.patch text.
 */
package unnamed;

import java.util.Locale;

@Deprecated
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public final String formatVersion() {
        // Locale.US keeps ASCII digits whatever the default locale is: (1, 2, 3) gives "1.2.3".
        return String.format(Locale.US, "%d.%d.%d", this.major, this.minor, this.patch);
    }

    @Override // java.lang.Object
    public final String toString() {
        return formatVersion();
    }
}
