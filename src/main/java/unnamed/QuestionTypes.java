package unnamed;

/** The kinds of a survey question (1 single choice, 2 multiple choice) and their names in answers. */
public final class QuestionTypes {
    public static final int SINGLE_CHOICE = 1;
    public static final int MULTIPLE_CHOICE = 2;

    /** The kind's name in a posted answer; "" for an unknown kind. */
    public static String toJsonName(int type) {
        switch (type) {
            case SINGLE_CHOICE:
                return "SINGLE_CHOICE";
            case MULTIPLE_CHOICE:
                return "MULTIPLE_CHOICE";
            default:
                return "";
        }
    }
}
