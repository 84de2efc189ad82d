/*
 * Decodes subtitle cues synchronously inside dequeueOutputBuffer. The single input buffer carries
 * a marshalled Parcel holding a Bundle whose "c" list has one Bundle per Cue. Callers must call
 * dequeueInputBuffer, then queueInputBuffer, then dequeueOutputBuffer, and pendingState tracks the
 * step; each output holds a CueSegment that starts at the input's time. Two output buffers form a
 * pool, and a buffer goes back to it when the caller calls clear or release on it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.text.Cue;

/** Decodes cues from parcelled bundles. */
public final class ParcelableCueDecoder implements com.google.android.exoplayer2.text.SubtitleDecoder {

  /**
   * Set by release; the buffer methods and flush assert that it is still false.
   */
  public boolean released;
  public final com.google.android.exoplayer2.text.CueDecoder sharedFlags;
  public final SubtitleInputBuffer inputBuffer;
  /**
   * Pool of free output buffers, holding at most two; dequeueOutputBuffer takes one out and the
   * buffer's own clear adds it back.
   */
  public final ArrayDeque<SubtitleOutputBuffer> availableOutputs;

  // 0: idle, 1: input buffer handed out, 2: input buffer queued.
  public int pendingState;

  public ParcelableCueDecoder() {
    sharedFlags = new com.google.android.exoplayer2.text.CueDecoder();
    inputBuffer = new SubtitleInputBuffer();
    availableOutputs = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      availableOutputs.addFirst(new SubtitleOutputBuffer() {
        @Override
        public final void clear() {
          ArrayDeque<SubtitleOutputBuffer> outputs = availableOutputs;
          // Requiring the pool to be below 2 and not to contain this buffer rejects returning a
          // buffer that is already free, so a double clear fails here.
          Assertions.checkState(outputs.size() < 2);
          Assertions.checkArgument(!outputs.contains(this));
          super.clear();
          outputs.addFirst(this);
        }

        /** The user is done with the buffer: it goes back to the pool (clear). */
        @Override
        public final void release() {
          clear();
        }
      });
    }
    pendingState = 0;
  }

  @Override
  public final String getName() {
    return "ParcelableCueDecoder";
  }

  @Override
  public final void setPositionUs(long positionUs) {}

  @Override
  public final SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    Assertions.checkState(!released);
    SubtitleInputBuffer buffer;
    // Only one input can be outstanding: while it is handed out or queued, this returns null.
    if (pendingState != 0) {
      buffer = null;
    } else {
      pendingState = 1;
      buffer = inputBuffer;
    }
    return buffer;
  }

  @Override
  public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
    Assertions.checkState(!released);
    Assertions.checkState(pendingState == 1);
    Assertions.checkArgument(this.inputBuffer == inputBuffer);
    pendingState = 2;
  }

  @Override
  public final SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
    Assertions.checkState(!released);
    // Returns null until input is queued and a pool buffer is free; if the caller holds both
    // outputs, the queued input waits until one comes back.
    if (pendingState == 2 && !availableOutputs.isEmpty()) {
      SubtitleOutputBuffer outputBuffer = availableOutputs.removeFirst();
      // Flag 4 marks the end of the stream.
      if (inputBuffer.isEndOfStream()) {
        outputBuffer.addFlag(4);
      } else {
        long timeUs = inputBuffer.timeUs;
        ByteBuffer inputData = inputBuffer.data;
        inputData.getClass();
        byte[] bundleBytes = inputData.array();

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bundleBytes, 0, bundleBytes.length);
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before the
        // bundle is read.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
        parcel.recycle();

        ArrayList<Bundle> cueBundles = bundle.getParcelableArrayList("c");
        // getClass() acts as a null check and throws NullPointerException when the bundle has no
        // "c" list.
        cueBundles.getClass();
        ImmutableList<Cue> cues = BundleableUtil.fromBundleList(Cue.CREATOR, cueBundles);
        CueSegment cueSegment = new CueSegment(timeUs, cues);
        outputBuffer.setContent(inputBuffer.timeUs, cueSegment, /* subsampleOffsetUs= */ 0L);
      }
      // Clearing the input and returning to state 0 let dequeueInputBuffer hand the buffer out
      // again.
      inputBuffer.clear();
      pendingState = 0;
      return outputBuffer;
    }
    return null;
  }

  @Override
  public final void flush() {
    Assertions.checkState(!released);
    // Drops any input that is handed out or queued; output buffers held by the caller are left
    // alone.
    inputBuffer.clear();
    pendingState = 0;
  }

  @Override
  public final void release() {
    released = true;
  }

  /** A single set of cues that starts at a fixed time. */
  public static final class CueSegment implements Subtitle {
    public final long timeUs;
    public final ImmutableList<Cue> cues;

    public CueSegment(long timeUs, ImmutableList<Cue> cues) {
      this.timeUs = timeUs;
      this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
      // A segment has one event, at timeUs: the index is 0 while that time is still ahead, else
      // -1. For a segment at 1000, a query at 500 gives 0 and a query at 1000 gives -1.
      return this.timeUs > timeUs ? 0 : -1;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
      ImmutableList cues;
      // Cues are shown from timeUs onward, and an empty list is returned before it.
      if (timeUs >= this.timeUs) {
        cues = this.cues;
      } else {
        cues = ImmutableList.of();
      }
      return cues;
    }

    @Override
    public final long getEventTime(int index) {
      Assertions.checkArgument(index == 0);
      return timeUs;
    }

    @Override
    public final int getEventTimeCount() {
      return 1;
    }
  }
}
