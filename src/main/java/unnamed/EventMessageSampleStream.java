package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.emsg.EventMessageEncoder;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;

import java.io.IOException;

/** A {@link SampleStream} that serves the events of a single {@link EventTrack}. */
public final class EventMessageSampleStream implements SampleStream {

  public final Format formatHolder;
  public final EventMessageEncoder eventDecoder;

  public long[] sampleTimesUs;

  public EventStream manifestTrack;
  // -9223372036854775807L marks an unset time.
  public long pendingSeekUs;
  public boolean formatSent;
  public boolean endOfStream;
  public int sampleIndex;

  public EventMessageSampleStream(EventStream manifestTrack,
                                  Format formatHolder, boolean endOfStream) {
    this.formatHolder = formatHolder;
    this.manifestTrack = manifestTrack;
    this.eventDecoder = new EventMessageEncoder();
    this.pendingSeekUs = -9223372036854775807L;
    this.sampleTimesUs = manifestTrack.presentationTimesUs;
    replaceTrack(manifestTrack, endOfStream);
  }

    // Internal methods.

    /**
     * Seeks to the event specified by the given media presentation time.
     * The next call to {@link #readData(FormatHolder, DecoderInputBuffer, int)} will read the
     * event at or after the specified time.
     *
     * @param positionUs The media presentation position to seek to, in microseconds.
     */

  public void seekToUs(long positionUs) {
    this.sampleIndex = SearchUtils.binarySearch(sampleTimesUs, positionUs, true);
    // A seek past the last event of the final track keeps positionUs, so replaceTrack can repeat
    // the seek against the new times.
    boolean seekToEndOfStream = endOfStream && (sampleIndex == sampleTimesUs.length);
    this.pendingSeekUs = seekToEndOfStream ? positionUs : -9223372036854775807L;
  }

  /**
   * Replaces the event track being wrapped.
   *
   * @param manifestTrack The new stream to wrap.
   * @param isLastSegment Whether this {@link EventTrack} is the last in the period being
   *     replaced.
   */
  public void replaceTrack(EventStream manifestTrack, boolean isLastSegment) {
    // Time of the last event already handed out, or unset when none was read; reading resumes from
    // it in the new track.
    long previousEventTime = sampleIndex == 0 ? -9223372036854775807L
                                              : sampleTimesUs[sampleIndex - 1];
    this.endOfStream = isLastSegment;
    this.manifestTrack = manifestTrack;
    sampleTimesUs = manifestTrack.presentationTimesUs;
    // A pending end-of-stream seek takes precedence over resuming from the previous event.
    if (pendingSeekUs != -9223372036854775807L) {
      seekToUs(pendingSeekUs);
    } else if (previousEventTime != -9223372036854775807L) {
      sampleIndex = SearchUtils.binarySearch(sampleTimesUs, previousEventTime, false);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() throws IOException {
    // Do nothing.
  }

  // Returns -4 when the buffer was filled, -5 when the format was set and -3 when nothing was read.
  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
                      int readFlags) {
    boolean noMoreSamplesToRead = sampleIndex == sampleTimesUs.length;
    // Events used up on a track not marked last: the buffer gets flags 4 and -4 is returned, even
    // before the format is sent.
    if (noMoreSamplesToRead && !endOfStream) {
      buffer.setFlags(4);
      return -4;
    }
    // The format goes out first, and again whenever flag 2 is set; no event is consumed on that
    // call.
    if ((readFlags & 2) != 0 || !formatSent) {
      formatHolder.format = this.formatHolder;
      formatSent = true;
      return -5;
    }

    if (noMoreSamplesToRead) {
      return -3;
    }
    // The event at the old index is written while the field already points at the next one.
    int sampleIndex = this.sampleIndex;
    this.sampleIndex++;

    byte[] serializedEvent = eventDecoder.encode(manifestTrack.events[sampleIndex]);
    buffer.ensureSpaceForWrite(serializedEvent.length);
    buffer.data.put(serializedEvent);
    buffer.timeUs = sampleTimesUs[sampleIndex];
    buffer.setFlags(1);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    // Math.max keeps skipping forward-only; a position before the current event skips 0.
    int newSampleIndex = Math.max(sampleIndex, SearchUtils.binarySearch(sampleTimesUs,
                                                                         positionUs, true));
    int skipped = newSampleIndex - sampleIndex;
    sampleIndex = newSampleIndex;
    return skipped;
  }

}
