package unnamed;

/** The kind of device the app runs on, as window reports name it. */
public enum FormFactor {
    PHONE,
    TABLET,
    ARC
}
