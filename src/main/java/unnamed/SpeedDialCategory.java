package unnamed;

/** The kinds of speed dial entry reported in statistics, by their category number. */
public enum SpeedDialCategory {
    CATEGORY_1,
    CATEGORY_2,
    CATEGORY_3,
    CATEGORY_4,
    CATEGORY_5,
    CATEGORY_7,
    CATEGORY_8,
    CATEGORY_9,
    CATEGORY_10
}
