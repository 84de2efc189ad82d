/*
 * Two UI styles, declared in a fixed order that sets their ordinals.
 */
package unnamed;

public enum UiStyle {
    OPERA_MINI_STYLE,
    OPERA_NEWS_STYLE;
}
