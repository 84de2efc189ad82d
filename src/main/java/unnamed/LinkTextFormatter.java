package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.Arrays;

/**
 * Turns text with tag pairs ("Read the <tos>terms</tos>") into a SpannableString without the
 * tags, each tagged stretch carrying its link's span.
 */
public final class LinkTextFormatter {
    private LinkTextFormatter() {
    }

    /** A span and the tags around the text it goes on. */
    public static final class Link implements Comparable<Link> {
        public final Object span;
        public final String startTag;
        public final String endTag;
        int start;
        int end;

        public Link(Object span, String startTag, String endTag) {
            this.span = span;
            this.startTag = startTag;
            this.endTag = endTag;
        }

        @Override
        public int compareTo(Link other) {
            return Integer.compare(start, other.start);
        }
    }

    /** Throws IllegalArgumentException when a link's tags are missing, misordered or overlap another's. */
    public static SpannableString format(String input, Link[] links) {
        for (Link link : links) {
            link.start = input.indexOf(link.startTag);
            link.end = input.indexOf(link.endTag, link.start + link.startTag.length());
            if (link.start == -1 || link.end == -1) {
                throw new IllegalArgumentException("Input string is missing tags " + link.startTag + link.endTag + ": " + input);
            }
        }
        Link[] sorted = links.clone();
        Arrays.sort(sorted);
        StringBuilder output = new StringBuilder(input.length());
        int inputIndex = 0;
        for (Link link : sorted) {
            if (link.start < inputIndex) {
                throw new IllegalArgumentException("Input string contains overlapping tags: " + input);
            }
            output.append(input, inputIndex, link.start);
            inputIndex = link.start + link.startTag.length();
            link.start = output.length();
            output.append(input, inputIndex, link.end);
            inputIndex = link.end + link.endTag.length();
            link.end = output.length();
        }
        output.append(input, inputIndex, input.length());
        SpannableString result = new SpannableString(output);
        for (Link link : sorted) {
            if (link.span != null) {
                result.setSpan(link.span, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
