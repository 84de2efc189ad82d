package unnamed;

import java.util.regex.Pattern;

/** Where native libraries stand in an APK: lib/&lt;abi&gt;/&lt;path&gt;.so (group 1 the ABI, group 2 the path). */
public final class LibraryPatterns {
    public static final Pattern FILE_PATTERN = Pattern.compile("lib/([^/]+)/(.*\\.so)$");

    private LibraryPatterns() {
    }
}
