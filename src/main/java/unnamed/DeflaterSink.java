/*
 * Compresses the bytes written to it with a java.util.zip.Deflater and writes the result into a
 * Buffer through a RealBufferedSink. write gives each source segment to the deflater as input, and
 * deflate drains the output into the sink's buffer until the deflater asks for more input. flush
 * drains with sync flush and then flushes the sink. close finishes the stream, ends the deflater
 * and closes the sink, and only the first close does this.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import okio.Sink;
import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;
import okio.Segment;
import okio.SegmentPool;
import okio.Timeout;

public final class DeflaterSink implements Sink {
   /**
    * Wraps the Buffer given to the constructor. Compressed bytes collect in this sink's own
    * buffer, and emitCompleteSegments passes full segments on to the wrapped Buffer.
    */
   public final BufferedSink sink;
   public final Deflater deflater;
   /**
    * Set only at the end of close, even when cleanup failed, so a second close returns at once.
    */
   public boolean closed;

   public DeflaterSink(Buffer buffer, Deflater deflater) {
      BufferedSink bufferedSink = new RealBufferedSink(buffer);
      this.sink = bufferedSink;
      this.deflater = deflater;
   }

   /**
    * The annotation exempts the four-argument deflate call, which exists only from Java 7 on, from
    * the JRE API check.
    */
   @IgnoreJRERequirement
   public final void deflate(boolean syncFlush) {
      try {
         Buffer buffer = this.sink.getBuffer();

         while(true) {
            // Returns the tail segment if it has at least one free byte, otherwise a new empty
            // segment appended to the buffer.
            Segment segment = buffer.writableSegment$okio(1);
            Deflater deflater = this.deflater;
            byte[] data = segment.data;
            int limit = segment.limit;
            // 8192 is the segment size, so a tail with limit 8000 gives the deflater 192 bytes of
            // room.
            int capacity = 8192 - limit;
            int deflated;
            if(syncFlush) {
               // 2 is Deflater.SYNC_FLUSH
               deflated = deflater.deflate(data, limit, capacity, 2);
            } else {
               deflated = deflater.deflate(data, limit, capacity);
            }

            if(deflated > 0) {
               // Limit and buffer size grow together so the size stays the sum of the segments'
               // readable bytes.
               segment.limit += deflated;
               buffer.setSize$okio(buffer.size() + (long)deflated);
               this.sink.emitCompleteSegments();
            } else if(this.deflater.needsInput()) {
               // A segment that was allocated but never filled is unlinked and returned to the
               // pool, so no empty tail is left behind.
               if(segment.pos == segment.limit) {
                  buffer.head = segment.pop();
                  SegmentPool.recycle(segment);
               }

               return;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() throws IOException {
      try {
         Deflater deflater = this.deflater;
         if(this.closed) {
            return;
         }

         // Keep the first failure while still releasing the deflater and the sink.
         Throwable failure;
         try {
            // finish followed by a full drain writes the last compressed bytes before the deflater
            // is ended.
            deflater.finish();
            this.deflate(false);
            failure = null;
         } catch (Throwable thrown) {
            failure = thrown;
         }

         try {
            deflater.end();
         } catch (Throwable thrown) {
            if(failure == null) {
               failure = thrown;
            }
         }

         try {
            this.sink.close();
         } catch (Throwable thrown) {
            if(failure == null) {
               failure = thrown;
            }
         }

         this.closed = true;
         if(failure != null) {
            throw failure;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void flush() throws IOException {
      // Sync flush pushes all pending compressed output, so a reader can decode everything written
      // so far.
      this.deflate(true);
      this.sink.flush();
   }

   @Override
   public final Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DeflaterSink(");
      builder.append(this.sink);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void write(Buffer source, long byteCount) throws IOException {
      // Throws when byteCount is negative or larger than source.size().
      okio._UtilKt.checkOffsetAndCount(source.size(), 0L, byteCount);

      while(byteCount > 0L) {
         Segment head = source.head;
         // Each pass takes at most the head segment's readable bytes; for example, 10000 bytes
         // over a full 8192-byte head take 8192 and then 1808.
         int toDeflate = (int)Math.min(byteCount, (long)(head.limit - head.pos));
         Deflater deflater = this.deflater;
         byte[] data = head.data;
         int pos = head.pos;
         // setInput points at the segment's own array, so deflate(false) must consume all of it
         // before pos advances and the segment can be recycled.
         deflater.setInput(data, pos, toDeflate);
         this.deflate(false);
         source.setSize$okio(source.size() - (long)toDeflate);
         head.pos += toDeflate;
         int newPos = head.pos;
         int limit = head.limit;
         // A head segment that has been fully read is unlinked and recycled, so the next pass
         // reads the following one.
         if(newPos == limit) {
            source.head = head.pop();
            SegmentPool.recycle(head);
         }

         byteCount -= (long)toDeflate;
      }

   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
