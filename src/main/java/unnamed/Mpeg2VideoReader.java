/*
 * Scans MPEG-2 video stream bytes for start codes, passing every byte on to output unchanged and
 * marking where each sample starts and ends. Until a format is known, it collects the sequence
 * header and any extension right after it in SequenceHeaderBuffer, then reads width, height, pixel
 * aspect ratio and frame duration from them and publishes a video/mpeg2 format. With a
 * cea608Reader, units of type 178 are gathered and handed to it with the current time. f stores a
 * PES time for the next sample; otherwise each new sample's time is the last one plus
 * frameDurationUs. a writes through output, so d must have run first, and c clears scanning and
 * timing state without clearing hasFormat.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements qv2 {
    /**
     * Indexed by the frame-rate code minus 1: code 4 gives 30000/1001, about 29.97 frames per
     * second.
     */
    public static final double[] FRAME_RATES = {24000.0d / 1001.0d, 24.0d, 25.0d, 30000.0d / 1001.0d, 30.0d, 50.0d, 60000.0d / 1001.0d, 60.0d};

    public String trackId;
    /**
     * May be null; then both user-data fields stay null and a skips all user-data handling.
     */
    public final s29 cea608Reader;

    public boolean hasFormat;
    public boolean gopStart;

    public long frameDurationUs;
    public final boolean[] startCodeState;

    public final SequenceHeaderBuffer sequenceHeader;
    public boolean wasPictureStart;
    public final ed5 userDataBuffer;
    public final w46 userDataScratch;
    public long pendingTimeUs;
    public long currentTimeUs;
    public iq8 output;

    public long totalBytes;
    public boolean hasSeenSequence;
    public long currentFrameStart;

    public Mpeg2VideoReader(s29 reader) {
        this.cea608Reader = reader;
        this.startCodeState = new boolean[4];
        this.sequenceHeader = new SequenceHeaderBuffer();
        if (reader == null) {
            this.userDataBuffer = null;
            this.userDataScratch = null;
        } else {
            this.userDataBuffer = new ed5(178);
            this.userDataScratch = new w46();
        }
        // This value is ExoPlayer's C.TIME_UNSET and means no time is known yet.
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void c() {
        // hasFormat and frameDurationUs are left alone, so the format is not parsed or published
        // again after a reset.
        fd5.a(this.startCodeState);
        this.sequenceHeader.isWriting = false;
        this.sequenceHeader.length = 0;
        this.sequenceHeader.bytesStart = 0;
        if (this.userDataBuffer != null) {
            this.userDataBuffer.c();
        }
        this.totalBytes = 0L;
        this.hasSeenSequence = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void d(x53 extractorOutput, hv8.d trackIdGenerator) {
        trackIdGenerator.a();
        trackIdGenerator.b();
        this.trackId = trackIdGenerator.e;
        trackIdGenerator.b();
        this.output = extractorOutput.g(trackIdGenerator.d, 2);
        if (this.cea608Reader != null) {
            this.cea608Reader.b(extractorOutput, trackIdGenerator);
        }
    }

    @Override
    public final void f(int flags, long pesTimeUs) {
        // The time is only stored here; the next picture or sequence start takes it as the sample
        // time and clears it.
        this.pendingTimeUs = pesTimeUs;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void a(w46 data) {
        f18.m(this.output);
        int position = data.b;
        int limit = data.c;
        byte[] bArr = data.a;
        // totalBytes counts every byte ever passed in; sample sizes and offsets are derived from
        // it.
        this.totalBytes += (long) (limit - position);
        // The whole chunk goes to output before scanning, so samples found below are described by
        // offsets back into bytes already written.
        this.output.e(limit - position, data);
        while (true) {
            int findStartCode = fd5.b(bArr, position, limit, this.startCodeState);
            SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
            ed5 userDataBuffer = this.userDataBuffer;
            // No start code is left in this chunk: the rest still goes to the header (while it is
            // being collected) and to the user-data buffer, and the next call resumes the search.
            if (findStartCode == limit) {
                if (!this.hasFormat) {
                    sequenceHeaderBuffer.append(position, limit, bArr);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.a(position, limit, bArr);
                    return;
                }
                return;
            }
            byte[] bArr2 = data.a;
            // i2 indexes the unit-type byte after the three-byte 00 00 01 prefix and is also where
            // scanning resumes at the end of the loop.
            int i2 = findStartCode + 3;
            int nalUnitType = bArr2[i2] & 255;
            // i3 counts this chunk's bytes before the start code; it is negative when the prefix
            // began in an earlier chunk.
            int i3 = findStartCode - position;
            if (!this.hasFormat) {
                if (i3 > 0) {
                    sequenceHeaderBuffer.append(position, findStartCode, bArr);
                }
                int i4 = 0;
                // Prefix bytes already appended from the previous chunk are taken back off the
                // header's length.
                int i5 = i3 < 0 ? -i3 : 0;
                if (sequenceHeaderBuffer.isWriting) {
                    sequenceHeaderBuffer.length -= i5;
                    // While collecting, only an extension unit (181) directly after the sequence
                    // header is kept, with bytesStart marking where it begins; any other unit ends
                    // collection and i4 = 1 triggers parsing.
                    if (sequenceHeaderBuffer.bytesStart != 0 || nalUnitType != 181) {
                        sequenceHeaderBuffer.isWriting = false;
                        i4 = 1;
                    } else {
                        sequenceHeaderBuffer.bytesStart = sequenceHeaderBuffer.length;
                        sequenceHeaderBuffer.append(0, 3, SequenceHeaderBuffer.START_CODE);
                        i4 = 0;
                    }
                } else {
                    // A sequence header (179) starts collection; the prefix is appended only once
                    // isWriting is set, since append ignores bytes otherwise.
                    if (nalUnitType == 179) {
                        sequenceHeaderBuffer.isWriting = true;
                    }
                    sequenceHeaderBuffer.append(0, 3, SequenceHeaderBuffer.START_CODE);
                    i4 = 0;
                }
                if (i4 != 0) {
                    String str = this.trackId;
                    str.getClass();
                    byte[] copyOf = Arrays.copyOf(sequenceHeaderBuffer.data, sequenceHeaderBuffer.length);
                    // Width and height are 12 bits each in bytes 4 to 6: bytes 0x2D 0x02 0x40 give
                    // width 0x2D0 = 720 and height 0x240 = 576.
                    int i6 = copyOf[4];
                    int i8 = i6 & 255;
                    int i9 = copyOf[5] & 255;
                    int i10 = copyOf[6] & 255;
                    int i11 = (i8 << 4) | (i9 >> 4);
                    int i12 = ((i9 & 15) << 8) | i10;
                    // The aspect code in the high nibble of byte 7 selects a display ratio (2 is
                    // 4:3, 3 is 16:9, 4 is 2.21:1), turned into a pixel ratio through height over
                    // width: 16:9 at 720x576 gives 576*16/(720*9), about 1.42; any other code
                    // keeps 1.
                    int i13 = (copyOf[7] & 240) >> 4;
                    float f = 1.0f;
                    if (i13 != 1) {
                        if (i13 == 2) {
                            f = (i12 * 4.0f) / (i11 * 3);
                        } else if (i13 == 3) {
                            f = (i12 * 16.0f) / (i11 * 9);
                        } else if (i13 == 4) {
                            f = (i12 * 121.0f) / (i11 * 100);
                        }
                    }
                    com.google.android.exoplayer2.Format.Builder builder = new com.google.android.exoplayer2.Format.Builder();
                    builder.setId(str);
                    builder.setSampleMimeType("video/mpeg2");
                    builder.setWidth(i11);
                    builder.setHeight(i12);
                    builder.setPixelWidthHeightRatio(f);
                    builder.setInitializationData(Collections.singletonList(copyOf));
                    pm3 format = new pm3(builder);
                    long j = 0;
                    // The frame-rate code in byte 7's low nibble selects a rate; code 0 or above 8
                    // leaves the duration at 0.
                    int i14 = (copyOf[7] & 15) - 1;
                    if (i14 >= 0) {
                        double[] dArr = FRAME_RATES;
                        if (i14 < dArr.length) {
                            double d = dArr[i14];
                            // The byte at bytesStart + 9 holds two fields, n in bits 6 and 5 and d
                            // in bits 4 to 0, and the rate is scaled by (n + 1) / (d + 1): 25 fps
                            // with n = 1 and d = 0 becomes 50, giving a 20000 us frame duration
                            // instead of 40000.
                            int i15 = sequenceHeaderBuffer.bytesStart;
                            int i16 = i15 + 5 + 4;
                            byte b = copyOf[i16];
                            int i17 = (b & 96) >> 5;
                            int i18 = b & 31;
                            if (i17 != i18) {
                                d *= (i17 + 1.0d) / (i18 + 1);
                            }
                            j = (long) (1000000.0d / d);
                        }
                    }
                    Pair create = Pair.create(format, Long.valueOf(j));
                    this.output.f((pm3) create.first);
                    this.frameDurationUs = ((Long) create.second);
                    // From here on the header is never collected or parsed again.
                    this.hasFormat = true;
                }
            }
            if (userDataBuffer != null) {
                int i19;
                // Bytes before the start code join the user-data buffer; when the prefix began in
                // an earlier chunk, -i3 is passed on instead. On a true answer, the first fd5.e
                // result bytes of the buffer are loaded into the scratch array and sent to
                // cea608Reader at currentTimeUs.
                if (i3 > 0) {
                    userDataBuffer.a(position, findStartCode, bArr);
                    i19 = 0;
                } else {
                    i19 = -i3;
                }
                if (userDataBuffer.b(i19)) {
                    int unescapeLength = fd5.e(userDataBuffer.e, userDataBuffer.d);
                    int unusedValue = p39.a;
                    w46 scratch = this.userDataScratch;
                    scratch.z(unescapeLength, userDataBuffer.d);
                    this.cea608Reader.a(this.currentTimeUs, scratch);
                }
                // A new user-data unit starts only at type 178 when the third prefix byte equals
                // 1.
                if (nalUnitType == 178 && data.a[findStartCode + 2] == 1) {
                    userDataBuffer.d(nalUnitType);
                }
            }
            // A picture start (0) or sequence header (179) ends the previous sample. If the
            // previous one was a picture and a format and time are known, it is written with flag
            // 1 when a GOP header came before it: with totalBytes 5000, currentFrameStart 3000 and
            // 200 bytes from the start code to the chunk end, the size is 1800 and the offset 200.
            if (nalUnitType == 0 || nalUnitType == 179) {
                int i20 = limit - findStartCode;
                if (this.wasPictureStart && this.hasFormat) {
                    long j2 = this.currentTimeUs;
                    if (j2 != -9223372036854775807L) {
                        this.output.b(j2, this.gopStart ? 1 : 0, (int) (this.totalBytes - this.currentFrameStart) - i20, i20, null);
                    }
                }
                // A new sample starts on the first such unit ever or after a picture; it takes the
                // pending PES time if one was set, otherwise the last time plus frameDurationUs
                // (40000 later at 25 fps), and stays unset while no time is known.
                if (!this.hasSeenSequence || this.wasPictureStart) {
                    this.currentFrameStart = this.totalBytes - i20;
                    long j3 = this.pendingTimeUs;
                    if (j3 == -9223372036854775807L) {
                        long j4 = this.currentTimeUs;
                        this.currentTimeUs = j4 != -9223372036854775807L ? j4 + this.frameDurationUs : -9223372036854775807L;
                    } else {
                        this.currentTimeUs = j3;
                    }
                    this.gopStart = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.hasSeenSequence = true;
                }
                this.wasPictureStart = nalUnitType == 0;
            } else if (nalUnitType == 184) {
                // A GOP header (184) marks the next written sample with flag 1.
                this.gopStart = true;
            }
            position = i2;
        }
    }

    /**
     * Collects bytes only while isWriting; data starts at 128 bytes and, when full, grows to twice
     * the needed size, so holding 120 bytes and adding 20 makes it 280.
     */
    public static final class SequenceHeaderBuffer {
        public static final byte[] START_CODE = {0, 0, 1};
        public byte[] data;
        public int length;
        public int bytesStart;

        public boolean isWriting = false;

        public SequenceHeaderBuffer() {
            this.data = new byte[128];
        }

        public final void append(int start, int end, byte[] bArr) {
            // Because bytes are dropped here when not collecting, callers can call append without
            // checking isWriting.
            if (!this.isWriting) {
                return;
            }
            int i = end - start;
            byte[] bArr2 = this.data;
            int length = bArr2.length;
            int i2 = this.length;
            if (length < i2 + i) {
                this.data = Arrays.copyOf(bArr2, (i2 + i) * 2);
            }
            System.arraycopy(bArr, start, this.data, this.length, i);
            this.length += i;
        }
    }
}
