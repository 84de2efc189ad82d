package unnamed;

/**
 * Searching strings.
 */
public final class TextSearch {
    private TextSearch() {
    }

    /** The index of the first of delimiters in input[start, end), or end when there is none. */
    public static int delimiterOffset(int start, int end, String input, String delimiters) {
        for (int i = start; i < end; i++) {
            if (delimiters.indexOf(input.charAt(i)) != -1) {
                return i;
            }
        }
        return end;
    }
}
