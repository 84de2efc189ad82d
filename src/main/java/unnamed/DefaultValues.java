package unnamed;

/** The feed's placeholder item shown when the feed has no values (its error state). */
public enum DefaultValues {
    NONE
}
