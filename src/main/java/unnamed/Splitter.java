package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits text at a separator into at most a given number of parts; the last keeps the rest. */
public final class Splitter {
    public final String separator;

    public Splitter(String separator) {
        this.separator = separator;
    }

    public List<String> split(int limit, String text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (parts.size() < limit - 1) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                break;
            }
            parts.add(text.substring(start, end));
            start = end + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
