package unnamed;

/** How a page controller shows its content (PageController.applyMode); DEFAULT is the normal mode. */
public enum ContentMode {
    DEFAULT
}
