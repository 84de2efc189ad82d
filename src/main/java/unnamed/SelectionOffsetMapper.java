package unnamed;

import java.text.BreakIterator;

/**
 * Keeps the text a selection session has seen so far (each selection's text at its character
 * offset, joined into one stretch) and turns character offsets into word indices counted from
 * the session's start (startOffset), as the text classifier's selection events take them.
 */
public final class SelectionOffsetMapper {
    /** The character offset the session started at: word index 0. */
    public int startOffset;
    private String text;
    private int textStart;

    /**
     * Adds a selection's text at its offset. False when it neither overlaps nor touches the text
     * seen so far, or disagrees with it where they overlap.
     */
    public boolean update(int start, String selection) {
        if (selection == null) {
            return false;
        }
        if (text == null) {
            text = selection;
            textStart = start;
            return true;
        }
        int end = start + selection.length();
        int textEnd = textStart + text.length();
        if (end < textStart || start > textEnd) {
            return false;
        }
        int overlapStart = Math.max(start, textStart);
        int overlapEnd = Math.min(end, textEnd);
        if (!text.regionMatches(overlapStart - textStart, selection, overlapStart - start, overlapEnd - overlapStart)) {
            return false;
        }
        StringBuilder joined = new StringBuilder();
        if (start < textStart) {
            joined.append(selection, 0, textStart - start);
        }
        joined.append(text);
        if (end > textEnd) {
            joined.append(selection, textEnd - start, selection.length());
        }
        text = joined.toString();
        textStart = Math.min(start, textStart);
        return true;
    }

    /**
     * Writes the word indices of start and end (relative to startOffset) into out[0] and out[1].
     * False when either offset lies outside the text seen.
     */
    public boolean mapOffsets(int start, int[] out, int end) {
        if (text == null || !contains(start) || !contains(end) || !contains(startOffset)) {
            return false;
        }
        out[0] = wordIndex(start);
        out[1] = wordIndex(end);
        return true;
    }

    private boolean contains(int offset) {
        return offset >= textStart && offset <= textStart + text.length();
    }

    private int wordIndex(int offset) {
        return offset >= startOffset ? countWords(startOffset, offset) : -countWords(offset, startOffset);
    }

    /** The words of the text that start in [from, to) (character offsets). */
    private int countWords(int from, int to) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int relativeFrom = from - textStart;
        int relativeTo = to - textStart;
        int count = 0;
        int boundary = relativeFrom == 0 ? words.first() : words.following(relativeFrom - 1);
        while (boundary != BreakIterator.DONE && boundary < relativeTo) {
            if (Character.isLetterOrDigit(text.codePointAt(boundary))) {
                count++;
            }
            boundary = words.next();
        }
        return count;
    }
}
