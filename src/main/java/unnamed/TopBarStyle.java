package unnamed;

/**
 * How the top bar is drawn over a page: see-through or solid.
 */
public enum TopBarStyle {
    TRANSPARENT,
    OPAQUE
}
