/*
 * Declares a buffered reading interface that joins ByteSource with java.nio's ReadableByteChannel,
 * so an implementation can also be read through read(ByteBuffer) and closed as a channel. Reads
 * come as fixed-width numbers, UTF-8 or Charset-decoded strings, byte arrays and ByteStrings, and
 * buffer() exposes the Buffer2 that holds the bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSource, ReadableByteChannel
{
    boolean request( long byteCount ) throws IOException;

    void readFully( byte[] sink ) throws IOException;

    void readTo( Buffer2 sink, long byteCount ) throws IOException;

    int readInt() throws IOException;

    Buffer2 buffer();

    boolean exhausted() throws IOException;

    void require( long byteCount ) throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    String readUtf8() throws IOException;

    String readUtf8Line( long arg0 ) throws IOException;

    void skip( long byteCount ) throws IOException;

    InputStream inputStream();

    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    ByteString readByteString( long byteCount ) throws IOException;

    String readString( Charset charset ) throws IOException;

    int select( okio.Options options ) throws IOException;

    long bytesAvailable() throws IOException;

    long indexOfByteString( ByteString bytes ) throws IOException;

    long readAllTo( Buffer2 sink ) throws IOException;
}
