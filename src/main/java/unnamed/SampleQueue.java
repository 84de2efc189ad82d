package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * The player's queue of samples for one track (exoplayer's SampleQueue), which the app's
 * extractors and chunks write to as a TrackOutput: samples are written at the end and read, skipped
 * and discarded from the start. With a DRM session manager, encrypted samples wait for their keys.
 */
public class SampleQueue extends com.google.android.exoplayer2.source.SampleQueue implements TrackOutput {

    /**
     * A queue without DRM when drmSessionManager and drmEventDispatcher are null. The playback
     * looper is not needed: DRM sessions are acquired on the thread that writes the formats.
     */
    public SampleQueue(Allocator allocator, @Nullable Looper playbackLooper,
            @Nullable DrmSessionManager drmSessionManager,
            @Nullable DrmSessionEventListener.EventDispatcher drmEventDispatcher) {
        super(allocator, drmSessionManager, drmEventDispatcher);
    }

    /** Appends length bytes from the reader's position and moves the reader past them. */
    @Override
    public void writeSampleData(ByteReader data, int length) {
        ParsableByteArray bytes = new ParsableByteArray(data.data, data.limit);
        bytes.setPosition(data.position);
        sampleData(bytes, length, 0);
        data.skipBytes(length);
    }

    @Override
    public int readFromStream(DataReader input, int length, boolean allowEndOfStream) throws IOException {
        return sampleData(input, length, allowEndOfStream);
    }

    @Override
    public void setFormat(Format format) {
        format(format);
    }

    @Override
    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
        com.google.android.exoplayer2.extractor.TrackOutput.CryptoData playerCryptoData = cryptoData == null
                ? null
                : new com.google.android.exoplayer2.extractor.TrackOutput.CryptoData(
                        cryptoData.cryptoMode, cryptoData.key, cryptoData.encryptedBlocks, cryptoData.clearBlocks);
        sampleMetadata(timeUs, flags, size, offset, playerCryptoData);
    }
}
