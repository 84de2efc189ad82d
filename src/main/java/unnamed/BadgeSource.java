package unnamed;

/** Where a badge the analytics hear of was shown. */
public enum BadgeSource {
    PAGE_MENU
}
