/*
 * Interleaves upstream data with metadata. After every blockSize bytes handed to the caller, one
 * length byte and that many 16-byte units of metadata are read; with trailing zeros trimmed, the
 * metadata is written as a sample into the TrackSink.Session passed as callback. read is the only
 * data path: open and close throw, while the URI, headers and transfer listeners go straight to
 * upstream.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Reads an upstream source in blocks, each preceded by length-prefixed metadata that is written to
 * the listener's sample writer.
 */
public final class PrefixedDataSource implements DataSource {

  public interface ProgressListener {}

  public final DataSource upstream;
  public final int blockSize;
  public final ProgressListener callback;

  public final byte[] oneByteBuffer;

  /**
   * Bytes left in the current block; 0 means the next read must first consume a metadata prefix.
   */
  public int remainingBytes;

  public PrefixedDataSource(DataSource dataSource, int blockSize, ProgressListener callback) {
    Assertions.checkArgument(blockSize > 0);
    this.upstream = dataSource;
    this.blockSize = blockSize;
    this.callback = callback;

    oneByteBuffer = new byte[1];
    // Starting at blockSize means the stream opens with data, not with a prefix.
    remainingBytes = blockSize;
  }

  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    // getClass() fails fast on a null listener before it reaches upstream.
    transferListener.getClass();

    upstream.addTransferListener(transferListener);
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (remainingBytes == 0) {
      boolean tmpAvailable = false;

      if (upstream.read(oneByteBuffer, 0, 1) != -1) {
        // The length byte counts the metadata in units of 16 bytes.
        int tmpSize = (oneByteBuffer[0] & 0xFF) << 4;
        tmpAvailable = true;

        if (tmpSize != 0) {
          byte[] tmpData = new byte[tmpSize];
          int left = tmpSize;
          int offs = 0;
          while (left > 0) {
            int chosen = upstream.read(tmpData, offs, left);
            // Upstream ending inside the metadata makes this read return -1, the same as upstream
            // ending before the length byte.
            if (chosen == -1) {
              tmpAvailable = false;
              break;
            }
            offs += chosen;
            left = left - chosen;
          }

          if (tmpAvailable) {
            // Ignore trailing zero padding.
            int lastAt = tmpSize - 1;
            while (lastAt >= 0 && tmpData[lastAt] == 0) {
              lastAt = lastAt - 1;
            }
            if (lastAt >= 0) {
              long realTS;
              TrackSink.Session aSess = (TrackSink.Session) callback;
              // Before the first sample written here, the last timestamp is used; after that, it
              // is raised to the outer duration when that is larger.
              if (!aSess.flushed) {
                realTS = aSess.lastTimestampUs;
              } else {
                realTS = Math.max(aSess.outer.getDurationUs(), aSess.lastTimestampUs);
              }

              SampleWriter theWriter = aSess.writer;
              int cut = lastAt + 1;
              int skip = 0;
              while (cut > 0) {
                // available gives how many bytes fit in the current node, so metadata that spans
                // nodes is copied in pieces: 27 bytes with 20 free go as 20, then 7.
                int count = theWriter.queue.available(cut);
                ChunkQueue.Node theNode = theWriter.queue.current;
                System.arraycopy(tmpData,
                        skip,
                        theNode.chunk.bytes,
                        (int) (theWriter.queue.position - theNode.startOffset)
                                + theNode.chunk.length,
                        count);

                cut = cut - count;
                skip = skip + count;
                theWriter.queue.position = theWriter.queue.position + count;
                if (theWriter.queue.position == theWriter.queue.current.endOffset) {
                  theWriter.queue.current = theWriter.queue.current.next;
                }
              }

              // The sample's size is the trimmed length, so 32 bytes with 5 trailing zeros give a
              // 27-byte sample.
              theWriter.writeSample(realTS, 1, lastAt + 1, 0, null);
              aSess.flushed = true;
            }
          }
        }
      }
      if (!tmpAvailable) {
        return -1;
      }
      remainingBytes = blockSize;
    }
    // Limiting the read to remainingBytes keeps one call from crossing a block boundary: with 30
    // left and 50 asked, at most 30 come back. A -1 leaves remainingBytes unchanged.
    int tmpSize = upstream.read(buffer, offset, Math.min(remainingBytes, readLength));
    if (tmpSize != -1) {
      remainingBytes -= tmpSize;
    }
    return tmpSize;
  }

}
