package unnamed;

/** String building shared by generated code (RedirectStoreDatabase_Impl's schema check message). */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Joins the four parts in order, each as String.valueOf gives it (a null part reads "null"). */
    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
