package unnamed;

public class TextPrefixes extends TextFunctionsBase {

    /**
     * Returns a string containing the first n characters from this string, or the entire string if this string is shorter.
     */
    public static final String truncate(int n, String receiver) {
        // For example, truncate(3, "abcdef") gives "abc" and truncate(10, "ab") gives "ab".
        // Negative n throws. Counting is in UTF-16 chars, so a surrogate pair can be split.
        boolean $this$require$iv = n >= 0;
        if (!$this$require$iv) {
            String illegalArgumentException$iv = ("Requested character count " + n + " is less than zero.").toString();
            throw new IllegalArgumentException(illegalArgumentException$iv);
        }
        int length = receiver.length();
        return receiver.substring(0, n > length ? length : n);
    }
}
