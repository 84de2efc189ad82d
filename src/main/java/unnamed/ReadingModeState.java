package unnamed;

/** How a page is shown: as it is, simplified for reading, or not transformed at all. */
public enum ReadingModeState {
    DEFAULT,
    SIMPLIFIED,
    NO_TRANSFORM
}
