/*
 * Joins the octet streams of successive objects from a StreamParser. Both read methods open the
 * first object lazily, drain the current stream and move on to the next object when it ends. When
 * the parser returns null, current is cleared and -1 is returned. After that, started is false, so
 * later reads return -1 without asking the parser again. An object of any other kind makes
 * nextObject throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the octet streams of the objects delivered by a source one after
 * another as a single {@link java.io.InputStream}.
 */
public final class ObjectStreamInputAdapter extends InputStream {

  public final StreamParser source;
  /**
   * True only until the first object is opened; after that, a null current means the objects ran
   * out.
   */
  public boolean started = true;
  public InputStream current;

  public ObjectStreamInputAdapter(StreamParser source) {
    this.source = source;
  }

  @Override
  public int read(byte[] b, int off, final int len) throws IOException {
    InputStream current = this.current;
    if (current == null) {
      if (!started) {
        return -1;
      }
      final OctetStreamObject next = nextObject();
      // If the parser is empty from the start, started stays true, so a later read asks it again.
      if (next == null) {
        return -1;
      }
      started = false;
      current = next.getOctetStream();
      this.current = current;
    }

    int read = 0;
    do {
      // Reads into the part of b not yet filled; with len 10 and 4 bytes already read, it asks for
      // 6 bytes at off + 4.
      final int readNext = current.read(b, off + read, len - read);
      // The end of one object's stream does not end the read; the loop goes on with the next
      // object, so a short object does not return a partial count.
      if (readNext < 0) {
        final OctetStreamObject next = nextObject();
        if (next == null) {
          this.current = null;
          // Bytes already copied in this call are returned; -1 comes only when nothing was read.
          return read >= 1 ? read : -1;
        }
        current = next.getOctetStream();
        this.current = current;
      } else if ((read += readNext) == len) {
        return read;
      }
    } while (true);
  }

  @Override
  public int read() throws IOException {
    InputStream current;
    if ((current = this.current) == null) {
      if (!started) {
        return -1;
      }

      final OctetStreamObject next = nextObject();
      if (next == null) {
        return -1;
      }
      started = false;
      this.current = current = next.getOctetStream();
    }

    do {
      // An exhausted stream is replaced by the next object's stream and the loop retries, so empty
      // objects are skipped.
      final int read = current.read();
      if (read >= 0) {
        return read;
      }

      final OctetStreamObject next = nextObject();
      if (next == null) {
        this.current = null;
        return -1;
      }
      this.current = current = next.getOctetStream();
    } while (true);
  }

  /**
   * Returns null only when the parser has no more objects; any object that is not an
   * OctetStreamObject is an error.
   */
  public OctetStreamObject nextObject() throws IOException {
    final Encodable object = source.readObject();
    if (object == null) {
      return null;
    }
    if (object instanceof OctetStreamObject) {
      return (OctetStreamObject) object;
    }
    throw new IOException("unknown object encountered: " + object.getClass());
  }
}
