/*
 * Finds the direction set by a string's first or last strong character, returning -1 for
 * left-to-right, 1 for right-to-left and 0 when undecided. A nested scanner holds the string, a
 * cursor and the last char read. detectFirstStrongDirection reads forward by itself and may then
 * turn back through previousDirectionality, while detectLastStrongDirection walks backward only.
 * Both track embedding depth from the LRE, LRO, RLE, RLO and PDF directionality classes, so a
 * strong character inside an embedding doesn't decide at the outer level. The two searches don't
 * read the formatter instances or mark strings built in the static block.
 */
package unnamed;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class BidiTextFormatter {

    public static final class CharSequenceScanner {
        /**
         * Caches Character.getDirectionality for the 1792 code units below U+0700; both the
         * scanner and the forward search index it directly instead of calling the library.
         */
        public static final byte[] DIRECTIONALITY_TABLE;
        public final CharSequence text;
        public final int length;
        /**
         * Cursor into text: the index of the next char to read forward, or one past the char to
         * read backward; it starts at 0.
         */
        public int pos;
        /**
         * The char most recently read in either direction, stored before its directionality is
         * looked up.
         */
        public char lastChar;

        static {
            DIRECTIONALITY_TABLE = new byte[1792];
            for (int i = 0; i < DIRECTIONALITY_TABLE.length; ++i) {
                DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
            }
        }

        public CharSequenceScanner(final String s) {
            text = s;
            length = s.length();
        }

        /**
         * Steps the cursor back over one code point and returns its directionality. Requires pos >
         * 0, since charAt(pos - 1) throws otherwise, so every caller loops on pos > 0. For a low
         * surrogate, Character.codePointBefore looks for the high half: a valid pair moves pos
         * back 2, a lone low surrogate only 1.
         */
        public final byte previousDirectionality() {
            final char lastChar = this.text.charAt(this.pos - 1);
            this.lastChar = lastChar;
            if (!Character.isLowSurrogate(lastChar)) {
                --this.pos;
                final char lastChar2 = this.lastChar;
                // Code units below U+0700 come from the cached table; for example 'A' (U+0041)
                // reads DIRECTIONALITY_TABLE[65].
                if (lastChar2 < '\u0700') {
                    return CharSequenceScanner.DIRECTIONALITY_TABLE[lastChar2];
                }
                return Character.getDirectionality(lastChar2);
            }
            else {
                final int codePointBefore = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
        }
    }

    static {
        // Both shared formatters use flags 2 and the first-strong, left-to-right-default
        // heuristic; they differ only in the rtl flag.
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        // U+200E and U+200F are the Unicode left-to-right and right-to-left marks.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR = new BidiTextFormatter(false, 2, heuristic);
        RTL = new BidiTextFormatter(true, 2, heuristic);
    }
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiTextFormatter LTR;
    public static final BidiTextFormatter RTL;
    public final boolean rtl;
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    public BidiTextFormatter(final boolean rtl, final int flags, final TextDirectionHeuristicCompat textDirectionHeuristic) {
        this.rtl = rtl;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    // -1 for left-to-right, 1 for right-to-left, 0 if no strong character decides
    public static int detectFirstStrongDirection(final String s) {
        final CharSequenceScanner charSequenceScanner = new CharSequenceScanner(s);
        int result = 0;
        charSequenceScanner.pos = 0;
        // startLevel becomes the embedding depth of the first character at a nonzero depth that
        // isn't a control or boundary neutral, and a nonzero value ends the forward loop.
        // levelDirection remembers the kind of embedding opened last: -1 for LRE/LRO, 1 for
        // RLE/RLO, 0 after a PDF.
        int startLevel = 0;
        int levelDirection = 0;
        int level = 0;
        while (true) {
            int pos = charSequenceScanner.pos;
            if (pos < charSequenceScanner.length && startLevel == 0) {
                final CharSequence text = charSequenceScanner.text;
                byte directionality;
                // A high surrogate is read together with its low half, so a supplementary
                // character gets its own directionality and the cursor skips both units.
                if (Character.isHighSurrogate(charSequenceScanner.lastChar = text.charAt(pos))) {
                    final int codePointAt = Character.codePointAt(text, charSequenceScanner.pos);
                    charSequenceScanner.pos += Character.charCount(codePointAt);
                    directionality = Character.getDirectionality(codePointAt);
                }
                else {
                    charSequenceScanner.pos++;
                    final char char2 = charSequenceScanner.lastChar;
                    if (char2 < '\u0700') {
                        directionality = CharSequenceScanner.DIRECTIONALITY_TABLE[char2];
                    }
                    else {
                        directionality = Character.getDirectionality(char2);
                    }
                }
                // At depth 0, class 0 (left-to-right) breaks out to the final return -1, and
                // classes 1 and 2 (right-to-left, Arabic) return 1. At a deeper depth, a strong or
                // other character only records the depth in startLevel.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals (class 9) are skipped without ending the search.
                        if (directionality == 9) {
                            continue;
                        }
                        // Embedding pushes and pops change the depth; for example RLE followed by
                        // 'a' leaves level 1 and levelDirection 1, and the scan stops with
                        // startLevel 1.
                        switch (directionality) {
                            case 14:
                            case 15: {
                                level++;
                                levelDirection = -1;
                                continue;
                            }
                            case 16:
                            case 17: {
                                level++;
                                levelDirection = 1;
                                continue;
                            }
                            case 18: {
                                level--;
                                levelDirection = 0;
                                continue;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    else if (level == 0) {
                        return 1;
                    }
                }
                else if (level == 0) {
                    break;
                }
                startLevel = level;
                continue;
            }
            // The string ran out with only neutrals, boundary neutrals or embedding controls, and
            // no strong character, at depth 0, so the result is undecided.
            if (startLevel == 0) {
                return result;
            }
            // If the last control before that character opened an embedding, its kind decides; RLE
            // followed by 'a' returns 1 here.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // After a PDF the kind is unknown, so the scan walks back from the current position to
            // the control that opened the embedding at startLevel. Each push met at another depth
            // lowers level and each PDF raises it, so only the matching opener returns.
            while (charSequenceScanner.pos > 0) {
                switch (charSequenceScanner.previousDirectionality()) {
                    case 14:
                    case 15: {
                        if (startLevel == level) {
                            return -1;
                        }
                        break;
                    }
                    case 16:
                    case 17: {
                        if (startLevel == level) {
                            return 1;
                        }
                        break;
                    }
                    case 18: {
                        ++level;
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                --level;
            }
            // Reached the start of the string without finding that opener, so the result is
            // undecided.
            return result;
        }
        return -1;
    }

    // -1 for left-to-right, 1 for right-to-left, 0 if no strong character decides
    public static int detectLastStrongDirection(final String s) {
        final CharSequenceScanner charSequenceScanner = new CharSequenceScanner(s);
        // Starts one past the last char, so previousDirectionality reads the string from its end.
        charSequenceScanner.pos = charSequenceScanner.length;
        int result = 0;
        // startLevel records the depth of the last character met at a nonzero depth, and it is set
        // only once. Each restart of the outer loop resets level to it, which keeps the same depth
        // and continues the backward scan.
        int startLevel = 0;
        outer:
        while (true) {
            int level = startLevel;
            while (charSequenceScanner.pos > 0) {
                final byte previousDirectionality = charSequenceScanner.previousDirectionality();
                if (previousDirectionality != 0) {
                    // Going backward the depth rules invert: a PDF (18) deepens, and an
                    // LRE/LRO/RLE/RLO answers when it opens the embedding at startLevel, otherwise
                    // it leaves that embedding. A strong character at depth 0 answers at once; for
                    // example "abc" ends in 'c', class 0, and returns -1.
                    if (previousDirectionality != 1 && previousDirectionality != 2) {
                        if (previousDirectionality == 9) {
                            continue;
                        }
                        switch (previousDirectionality) {
                            case 14:
                            case 15: {
                                if (startLevel == level) {
                                    return -1;
                                }
                                --level;
                                continue;
                            }
                            case 16:
                            case 17: {
                                if (startLevel == level) {
                                    return 1;
                                }
                                --level;
                                continue;
                            }
                            case 18: {
                                ++level;
                                continue;
                            }
                            default: {
                                // Other weak and neutral characters, like strong ones met inside
                                // an embedding, set startLevel only while none has been set.
                                if (startLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                        }
                    }
                    else {
                        if (level == 0) {
                            return 1;
                        }
                        if (startLevel != 0) {
                            continue;
                        }
                    }
                }
                else {
                    if (level == 0) {
                        return -1;
                    }
                    if (startLevel != 0) {
                        continue;
                    }
                }
                startLevel = level;
                continue outer;
            }
            // The whole string was read without an answer, so the result is undecided (0).
            return result;
        }
    }

}
