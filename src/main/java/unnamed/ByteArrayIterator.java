/*
 * Exposes the bytes of a ByteString one at a time as boxed Byte values, walking a cursor from 0 up
 * to the size taken at construction; removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteArrayIterator implements Iterator<Byte> {
    public int cursor;
    public final int length;
    public final ByteString bytes;

    public ByteArrayIterator(ByteString bytes) {
        this.bytes = bytes;
        this.cursor = 0;
        // The size is read once here, so hasNext compares against this snapshot and not against
        // the live ByteString.
        this.length = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.length;
    }

    @Override
    public final Byte next() {
        byte value;
        try {
            // The cursor is incremented before byteAt runs, so a failing read still moves it on;
            // the IndexOutOfBoundsException becomes the NoSuchElementException that the Iterator
            // contract expects.
            value = this.bytes.byteAt(this.cursor++);
        } catch (IndexOutOfBoundsException exception) {
            throw new NoSuchElementException(exception.getMessage());
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
