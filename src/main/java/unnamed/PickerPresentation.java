package unnamed;

/**
 * How the wallpaper picker was shown (its presentation 0 to 4), reported when it closes.
 */
public enum PickerPresentation {
    PRESENTATION_0,
    PRESENTATION_1,
    PRESENTATION_2,
    PRESENTATION_3,
    PRESENTATION_4
}
