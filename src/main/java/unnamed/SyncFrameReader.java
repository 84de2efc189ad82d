package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Reads (E-)AC-3 sync frames from a byte stream into one audio track: it looks for the sync word
 * 0x0B77, reads the 128-byte header to learn the format and the frame size, then copies the frame
 * and writes one key-frame sample for it.
 */
public final class SyncFrameReader {
    public static final int STATE_FINDING_SYNC = 0;
    public static final int STATE_READING_HEADER = 1;
    public static final int STATE_READING_SAMPLE = 2;
    public static final int HEADER_SIZE = 128;

    @Nullable
    public final String language;
    public final ParsableBitArray headerScratchBits;
    public final ByteReader headerScratchBytes;
    public String formatId;
    public TrackOutput output;
    public int state;
    public int bytesRead;
    public boolean lastByteWas0B;
    public long sampleDurationUs;
    public Format format;
    public int sampleSize;
    /** The time of the next sample; unknown (C.TIME_UNSET) until a packet gives one. */
    public long timeUs;

    public SyncFrameReader(@Nullable String language) {
        this.language = language;
        byte[] header = new byte[HEADER_SIZE];
        this.headerScratchBits = new ParsableBitArray(header);
        this.headerScratchBytes = new ByteReader(header, HEADER_SIZE);
        this.state = STATE_FINDING_SYNC;
        this.timeUs = C.TIME_UNSET;
    }

    /** Back to looking for a sync word; the next sample time is unknown again. */
    public void reset() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastByteWas0B = false;
        timeUs = C.TIME_UNSET;
    }

    /** Opens the audio track and takes its id as the format id. */
    public void createTracks(ViewportListener extractorOutput, Connection2.IdSequence idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        formatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        output = extractorOutput.openSession(idGenerator.trackId, 1);
    }

    /** A packet starts; its time, when known, becomes the time of the next sample. */
    public void packetStarted(int flags, long packetTimeUs) {
        if (packetTimeUs != C.TIME_UNSET) {
            timeUs = packetTimeUs;
        }
    }

    /** Reads the bytes from the reader's position to its limit. */
    public void consume(ByteReader data) {
        while (data.limit - data.position > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    if (skipToNextSync(data)) {
                        state = STATE_READING_HEADER;
                        headerScratchBytes.data[0] = 0x0B;
                        headerScratchBytes.data[1] = 0x77;
                        bytesRead = 2;
                    }
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(data, headerScratchBytes.data, HEADER_SIZE)) {
                        parseHeader();
                        headerScratchBytes.setPosition(0);
                        output.writeSampleData(headerScratchBytes, HEADER_SIZE);
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                case STATE_READING_SAMPLE:
                    int bytesToRead = Math.min(data.limit - data.position, sampleSize - bytesRead);
                    output.writeSampleData(data, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == sampleSize) {
                        if (timeUs != C.TIME_UNSET) {
                            // Flag 1 marks a key frame: every sync frame decodes on its own.
                            output.writeSampleMetadata(timeUs, 1, sampleSize, 0, null);
                            timeUs += sampleDurationUs;
                        }
                        state = STATE_FINDING_SYNC;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private boolean continueRead(ByteReader source, byte[] target, int targetLength) {
        int bytesToRead = Math.min(source.limit - source.position, targetLength - bytesRead);
        source.readBytes(bytesRead, bytesToRead, target);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /** Skips to just past the next 0x0B77, which may span two calls; true when found. */
    private boolean skipToNextSync(ByteReader data) {
        while (data.limit - data.position > 0) {
            if (!lastByteWas0B) {
                lastByteWas0B = data.readUnsignedByte() == 0x0B;
                continue;
            }
            int secondByte = data.readUnsignedByte();
            if (secondByte == 0x77) {
                lastByteWas0B = false;
                return true;
            }
            lastByteWas0B = secondByte == 0x0B;
        }
        return false;
    }

    /** Reads the frame header; a change of mime type, channels or sample rate makes a new format. */
    private void parseHeader() {
        headerScratchBits.setPosition(0);
        Ac3Util.SyncFrameInfo frameInfo = Ac3Util.parseAc3SyncframeInfo(headerScratchBits);
        if (format == null
                || frameInfo.channelCount != format.channelCount
                || frameInfo.sampleRate != format.sampleRate
                || !com.google.android.exoplayer2.util.Util.areEqual(frameInfo.mimeType, format.sampleMimeType)) {
            Format.Builder builder = new Format.Builder()
                    .setId(formatId)
                    .setSampleMimeType(frameInfo.mimeType)
                    .setChannelCount(frameInfo.channelCount)
                    .setSampleRate(frameInfo.sampleRate)
                    .setLanguage(language)
                    .setPeakBitrate(frameInfo.bitrate);
            if (MimeTypes.AUDIO_AC3.equals(frameInfo.mimeType)) {
                builder.setAverageBitrate(frameInfo.bitrate);
            }
            format = builder.build();
            output.setFormat(format);
        }
        sampleSize = frameInfo.frameSize;
        sampleDurationUs = 1000000L * frameInfo.sampleCount / format.sampleRate;
    }
}
