/*
 * Holds a style value plus shared, immutable lookup tables: a pattern that matches runs of
 * whitespace for splitting keyword lists, and fixed keyword sets for membership checks.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ListStyleConstants {
    public final int style;

    /**
     * Matches one or more whitespace characters, so splitting "dot  open" yields two tokens rather
     * than an empty one between the two spaces.
     */
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    public static final com.google.common.collect.ImmutableSet<String> AUTO_NONE_VALUES =
            com.google.common.collect.ImmutableSet.of("auto", "none");
    public static final com.google.common.collect.ImmutableSet<String> MARKER_SHAPES =
            com.google.common.collect.ImmutableSet.of("dot", "sesame", "circle");
    public static final com.google.common.collect.ImmutableSet<String> FILL_STYLES =
            com.google.common.collect.ImmutableSet.of("filled", "open");
    public static final com.google.common.collect.ImmutableSet<String> POSITIONS =
            com.google.common.collect.ImmutableSet.of("after", "before", "outside");

    public ListStyleConstants(int style, int fill, int position) {
        this.style = style;
    }
}
