package unnamed;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns marked-up text into spanned text: each Span names a start and an end tag (such as "<link>"
 * and "</link>"); the tags are removed and the text between them gets the span's object. The
 * marked parts must not overlap; a span whose tags are not both found is left out.
 */
public final class SpanFormatter {
    private SpanFormatter() {
    }

    public static SpannableString format(String source, Span[] spans) {
        List<Span> found = new ArrayList<>();
        for (Span span : spans) {
            int start = source.indexOf(span.startTag);
            int end = start < 0 ? -1 : source.indexOf(span.endTag, start + span.startTag.length());
            if (start >= 0 && end >= 0) {
                span.start = start;
                span.end = end;
                found.add(span);
            }
        }
        Span[] ordered = found.toArray(new Span[0]);
        Arrays.sort(ordered, (a, b) -> Integer.compare(a.start, b.start));

        StringBuilder text = new StringBuilder(source.length());
        int[] ranges = new int[ordered.length * 2];
        int position = 0;
        for (int i = 0; i < ordered.length; i++) {
            Span span = ordered[i];
            text.append(source, position, span.start);
            ranges[2 * i] = text.length();
            text.append(source, span.start + span.startTag.length(), span.end);
            ranges[2 * i + 1] = text.length();
            position = span.end + span.endTag.length();
        }
        text.append(source, position, source.length());

        SpannableString result = new SpannableString(text.toString());
        for (int i = 0; i < ordered.length; i++) {
            // 0 is no flag: the span covers exactly the marked text.
            result.setSpan(ordered[i].span, ranges[2 * i], ranges[2 * i + 1], 0);
        }
        return result;
    }

    /** One marked part: the span object and the tags around the text it covers. */
    public static final class Span {
        public final Object span;
        public final String startTag;
        public final String endTag;
        int start;
        int end;

        public Span(Object span, String startTag, String endTag) {
            this.span = span;
            this.startTag = startTag;
            this.endTag = endTag;
        }
    }
}
