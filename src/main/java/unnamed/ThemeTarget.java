package unnamed;

import android.content.res.ColorStateList;

/**
 * The theme colours a themed page draws with, filled in by ThemeColorBinder as the theme is
 * applied.
 */
public final class ThemeTarget {
    public ColorStateList pageBackground;
    public ColorStateList pageText;
    public ColorStateList accentTint;
    public ColorStateList primaryTint;
    public ColorStateList secondaryTint;
    public ColorStateList surfaceTint;
}
