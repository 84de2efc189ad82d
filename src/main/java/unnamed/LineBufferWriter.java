/*
 * Writer that gathers characters into a line buffer, ending the line at each newline and on every
 * flush or close.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);

    public LineBufferWriter() {
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    public void flushLine() {
        StringBuilder sb = buffer;
        // An empty buffer is left alone, so back-to-back newlines do no work.
        if (sb.length() <= 0) return;
        sb.toString();
        sb.delete(0, sb.length());
    }

    @Override
    public void write(char[] c, int off, int len) {
        // Newlines themselves never enter the buffer: writing "a\nb" ends the line "a" and leaves
        // "b" waiting for the next newline, flush or close.
        for (int i = 0; i < len; i++) {
            char ch = c[off + i];
            if (ch == '\n') {
                flushLine();
            } else {
                buffer.append(ch);
            }
        }
    }
}
