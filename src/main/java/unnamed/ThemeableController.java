package unnamed;

/**
 * A controller that re-applies its theme for a context when the theme changes.
 */
public interface ThemeableController extends ContextThemeable {
}
