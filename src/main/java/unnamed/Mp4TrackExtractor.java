/*
 * Routes the tracks produced by a StreamExtractor to per-track sinks supplied by an output
 * provider. seek stores the provider and end value; the first call initializes the extractor with
 * this object as its listener, and later calls seek the extractor and rebind every track. The
 * extractor then calls openSession per track id to create or reuse a TrackBinding, calls
 * finishTracks once the track set is fixed, and passes the seek map to handleEvent. Each binding
 * forwards formats and samples to its current sink. It switches to a private discard buffer when
 * there is no provider or when a sample reaches the end time.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.android.exoplayer2.Format;

public final class Mp4TrackExtractor implements ViewportListener, ChunkReader {
    public static final TimestampHolder timestampHolder;
    @Nullable
    public ChunkReader.OutputProvider outputCallback;
    public final int defaultTrackType;
    public final StreamExtractor extractor;
    public Format[] trackFormats;
    public final Format defaultFormat;
    public SeekMap seekMap;
    public boolean initialized;
    public final SparseArray<TrackBinding> trackOutputs = new SparseArray<>();
    public long durationUs;

    static {
        new ChunkReaderFactory(4);
        timestampHolder = new TimestampHolder();
    }

    public Mp4TrackExtractor(StreamExtractor extractor, int defaultTrackType, Format defaultFormat) {
        this.extractor = extractor;
        this.defaultTrackType = defaultTrackType;
        this.defaultFormat = defaultFormat;
    }

    @Override
    public final void handleEvent(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    public final void seek(ChunkReader.OutputProvider output, long vidRelativeStartSeconds, long vidRelativeEndSeconds) {
        // Stored before init, so tracks opened during or after init bind to this provider and end
        // value.
        this.outputCallback = output;
        this.durationUs = vidRelativeEndSeconds;
        if (this.initialized) {
            long seekToUs;
            StreamExtractor parser = this.extractor;
            // -9223372036854775807L is Long.MIN_VALUE + 1, used as the unset-time marker; an unset
            // start seeks to 0.
            if (vidRelativeStartSeconds == -9223372036854775807L) {
                seekToUs = 0;
            } else {
                seekToUs = vidRelativeStartSeconds;
            }
            parser.seek(0, seekToUs);
            // Existing bindings switch to the new provider and take the new end value; a null
            // provider sends them all to their discard buffers.
            for (int i = 0; i < this.trackOutputs.size(); i++) {
                this.trackOutputs.valueAt(i).selectOutput(output, vidRelativeEndSeconds);
            }
            return;
        }
        // On the first call there are no bindings yet, so none are rebound, and an unset start
        // skips the seek.
        this.extractor.init(this);
        if (vidRelativeStartSeconds != -9223372036854775807L) {
            this.extractor.seek(0, vidRelativeStartSeconds);
        }
        this.initialized = true;
    }

    @Override
    public final void finishTracks() {
        Format[] formatArr = new Format[this.trackOutputs.size()];
        // Formats are collected in ascending track-id order, which is SparseArray's valueAt order.
        // Each is checked with checkNotNull before trackFormats is set.
        for (int i = 0; i < this.trackOutputs.size(); i += 1) {
            formatArr[i] = this.trackOutputs.valueAt(i).format;
            FaqItemStyleable.checkNotNull(formatArr[i]);
        }
        this.trackFormats = formatArr;
    }

    @Override
    public final TrackOutput openSession(int trackId, int type) {
        TrackBinding trackOutput = this.trackOutputs.get(trackId);
        // A repeated track id returns the existing binding without any checks.
        if (trackOutput == null) {
            boolean z;
            if (this.trackFormats == null) {
                z = true;
            } else {
                z = false;
            }
            // New tracks are accepted only while trackFormats is null, that is, before
            // finishTracks.
            FaqItemStyleable.checkState(z);
            Format format = null;
            // Only tracks of defaultTrackType get defaultFormat merged into their formats.
            if (type == this.defaultTrackType) {
                format = this.defaultFormat;
            }
            TrackBinding bundle = new TrackBinding(trackId, type, format);
            // Binding here gives output a value before the binding is returned, so the write
            // methods always have a target.
            bundle.selectOutput(this.outputCallback, this.durationUs);
            this.trackOutputs.put(trackId, bundle);
            return bundle;
        }
        return trackOutput;
    }

    /**
     * Forwards one track's data to a sink that can be swapped. format holds the last merged
     * format, so a newly selected sink can be given it.
     */
    public static final class TrackBinding implements TrackOutput {
        public long endTimeUs;
        public Format format;
        public final Format defaultFormat;
        public final ZeroCopyBuffer discardBuffer;
        public final int trackType;
        public TrackOutput output;

        public TrackBinding(int trackId, int type, @Nullable Format defaultFormat) {
            this.trackType = type;
            this.defaultFormat = defaultFormat;
            this.discardBuffer = new ZeroCopyBuffer();
        }

        @Override
        public final void writeSampleMetadata(long presentationTimeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
            long j = this.endTimeUs;
            // Once a sample's time reaches endTimeUs, this sample and later ones go to the discard
            // buffer until selectOutput rebinds. With endTimeUs 5000000, a sample at 5000000 is
            // already discarded.
            if (j != -9223372036854775807L && presentationTimeUs >= j) {
                this.output = this.discardBuffer;
            }
            int platformVersion = Platform.version;
            this.output.writeSampleMetadata(presentationTimeUs, flags, size, offset, cryptoData);
        }

        @Override
        public final void setFormat(Format format) {
            Format defaultFormat = this.defaultFormat;
            if (defaultFormat != null) {
                // Manifest information from defaultFormat is merged into each incoming format.
                format = format.withManifestFormatInfo(defaultFormat);
            }
            this.format = format;
            int platformVersion = Platform.version;
            this.output.setFormat(format);
        }

        @Override
        public final int readFromStream(com.google.android.exoplayer2.upstream.DataReader stream, int length, boolean allowEndOfStream) throws IOException {
            int platformVersion = Platform.version;
            return this.output.appendFromStream(stream, length, allowEndOfStream);
        }

        @Override
        public final void writeSampleData(ByteReader byteReader, int amount) {
            int platformVersion = Platform.version;
            this.output.appendSampleData(amount, byteReader);
        }

        public final void selectOutput(ChunkReader.OutputProvider callback, long vidRelativeEndSeconds) {
            // A null provider leaves endTimeUs unchanged.
            if (callback == null) {
                this.output = this.discardBuffer;
                return;
            }
            this.endTimeUs = vidRelativeEndSeconds;
            this.output = ((SampleSinkProvider) callback).sinkFor(this.trackType);
            Format format = this.format;
            if (format != null) {
                // The last known format is replayed, so the new sink has it before any samples
                // arrive.
                this.output.setFormat(format);
            }
        }
    }
}
