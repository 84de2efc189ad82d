package unnamed;

import com.google.android.exoplayer2.C;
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

  public final Format upstreamFormat;
  public final EventMessageEncoder eventMessageEncoder;

  public long[] sampleTimesUs;

  public EventStream manifestTrack;
  public long pendingSeekUs;
  public boolean formatSent;
  public boolean endOfStream;
  public int sampleIndex;

  public EventMessageSampleStream(EventStream manifestTrack,
                                  Format upstreamFormat, boolean endOfStream) {
    this.upstreamFormat = upstreamFormat;
    this.manifestTrack = manifestTrack;
    this.eventMessageEncoder = new EventMessageEncoder();
    this.pendingSeekUs = C.TIME_UNSET;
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
    this.pendingSeekUs = seekToEndOfStream ? positionUs : C.TIME_UNSET;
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
    long previousEventTime = sampleIndex == 0 ? C.TIME_UNSET
                                              : sampleTimesUs[sampleIndex - 1];
    this.endOfStream = isLastSegment;
    this.manifestTrack = manifestTrack;
    sampleTimesUs = manifestTrack.presentationTimesUs;
    // A pending end-of-stream seek takes precedence over resuming from the previous event.
    if (pendingSeekUs != C.TIME_UNSET) {
      seekToUs(pendingSeekUs);
    } else if (previousEventTime != C.TIME_UNSET) {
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

  // Returns RESULT_BUFFER_READ when the buffer was filled, RESULT_FORMAT_READ when the format was set and RESULT_NOTHING_READ when nothing was read.
  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
                      int readFlags) {
    boolean noMoreSamplesToRead = sampleIndex == sampleTimesUs.length;
    // Events used up on a track not marked last: the buffer gets END_OF_STREAM and RESULT_BUFFER_READ is returned, even
    // before the format is sent.
    if (noMoreSamplesToRead && !endOfStream) {
      buffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
      return C.RESULT_BUFFER_READ;
    }
    // The format goes out first, and again whenever FLAG_REQUIRE_FORMAT is set; no event is consumed on that
    // call.
    if ((readFlags & FLAG_REQUIRE_FORMAT) != 0 || !formatSent) {
      formatHolder.format = this.upstreamFormat;
      formatSent = true;
      return C.RESULT_FORMAT_READ;
    }

    if (noMoreSamplesToRead) {
      return C.RESULT_NOTHING_READ;
    }
    // The event at the old index is written while the field already points at the next one.
    int sampleIndex = this.sampleIndex;
    this.sampleIndex++;

    byte[] serializedEvent = eventMessageEncoder.encode(manifestTrack.events[sampleIndex]);
    buffer.ensureSpaceForWrite(serializedEvent.length);
    buffer.data.put(serializedEvent);
    buffer.timeUs = sampleTimesUs[sampleIndex];
    buffer.setFlags(C.BUFFER_FLAG_KEY_FRAME);
    return C.RESULT_BUFFER_READ;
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
