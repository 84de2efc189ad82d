/*
 * Reads a JPEG file that may carry an embedded MP4 video described by its XMP metadata, and hands
 * the video part to an Mp4Extractor. sniff peeks at the SOI, optional APP0 and Exif APP1 headers
 * without consuming input. read is a state machine that is called repeatedly: it walks the marker,
 * length and segment states up to start of scan and parses XMP APP1 segments into
 * MotionPhotoMetadata. It then seeks to the video start and passes the video to the MP4 extractor
 * with positions offset by that start. init must come first, since the output is required
 * non-null. Without a video, it emits an image format, closes the output and stays finished.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

public final class MotionPhotoExtractor implements Extractor {

    /**
     * state defaults to 0, so read begins by reading markers. The finished state is the literal 6.
     */
    private static final int STATE_READING_MARKER = 0;
    private static final int STATE_READING_SEGMENT_LENGTH = 1;
    private static final int STATE_READING_SEGMENT = 2;
    private static final int STATE_SKIPPING_TO_VIDEO = 4;
    private static final int STATE_READING_MP4 = 5;

    /**
     * RESULT_SEEK asks the caller to reposition to positionHolder.value and call read again.
     */
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;

    public ExtractorInput extractorInput;
    public Mp4Extractor mp4Extractor;
    /**
     * Built on the input with videoStartPosition. read rebuilds it whenever it receives a
     * different input object.
     */
    public PositionReader positionReader;

    /**
     * Shared by sniff and read, and reset to the needed size before each use. Six bytes hold the
     * four Exif bytes plus the two zero bytes after them.
     */
    public final ByteReader scratch = new ByteReader(6);

    public int state;
    /**
     * read sets it at every marker before the segment states use it.
     */
    public int segmentMarker;
    public int segmentLength;

    @Nullable
    public MotionPhotoMetadata motionPhotoMetadata;

    /**
     * Stays -1 until XMP metadata gives a video offset. At start of scan it decides whether to
     * look for a video.
     */
    public long videoStartPosition = -1;

    public ViewportListener extractorOutput;

    public MotionPhotoExtractor() {
    }

    /**
     * Opens a track through openSession and gives it an image/jpeg format that carries the
     * entries. finishWithoutMotionPhoto calls it with no entries.
     */
    public void outputMetadata(Metadata.Entry... entries) {
        ViewportListener trackOutput = Objects.requireNonNull(extractorOutput);
        TrackOutput imageTrackOutput = trackOutput.openSession(1024, 4);
        Format.Builder format = new Format.Builder();
        format.setSampleMimeType("image/jpeg");
        format.setMetadata(new Metadata(entries));
        imageTrackOutput.format(format.build());
    }


    @Override
    public void init(ViewportListener output) {
        extractorOutput = output;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Any input that is not a DefaultExtractorInput throws ClassCastException here. Peeks move
        // only the peek position, so consecutive peekUnsignedShort calls read consecutive bytes
        // without consuming input.
        DefaultExtractorInput defaultCompatExtractorInput = ((DefaultExtractorInput) input);
        int segmentIdentifier = peekUnsignedShort(defaultCompatExtractorInput);
        if (segmentIdentifier != 0xffd8) { // SOI marker
            return false;
        }
        segmentMarker = peekUnsignedShort(defaultCompatExtractorInput);
        if (segmentMarker == 0xffe0) { // APP0 marker, JFIF format
            // The APP0 length field counts its own two bytes, hence the -2. For example, a length
            // of 16 skips the 14 remaining bytes.
            scratch.reset(2);
            defaultCompatExtractorInput.peekFully(scratch.data, /* offset= */ 0, 2, false);
            defaultCompatExtractorInput.advancePeekPosition(scratch.readUnsignedShort() - 2, false);
            segmentMarker = peekUnsignedShort(defaultCompatExtractorInput);
        }
        if (segmentMarker != 0xffe1) { // APP1 marker
            return false;
        }
        // Steps over the APP1 length field. The next six bytes must be the Exif identifier
        // followed by two zero bytes.
        defaultCompatExtractorInput.advancePeekPosition(2, false);
        scratch.reset(6);
        defaultCompatExtractorInput.peekFully(scratch.data, /* offset= */ 0, 6, false);
        return scratch.readUnsignedInt() == 0x45786966 // 'Exif'
                && scratch.readUnsignedShort() == 0x0000;
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder positionHolder) throws IOException {
        switch (state) {
            case STATE_READING_SEGMENT_LENGTH:
                scratch.reset(2);
                ((DefaultExtractorInput) input).readFully(scratch.data, /* offset= */ 0, 2, false);
                // The length counts its own two bytes, so a field of 0x0010 leaves 14 bytes of
                // segment body.
                segmentLength = scratch.readUnsignedShort() - 2;
                state = STATE_READING_SEGMENT;
                break;
            case STATE_READING_SEGMENT:
                if (segmentMarker == 0xffe1) {
                    byte[] xmpSegmentData = new byte[segmentLength];
                    ((DefaultExtractorInput) input).readFully(xmpSegmentData, 0, segmentLength, false);
                    // Only APP1 segments are parsed, and only while no metadata has been found.
                    // Later APP1 segments are still read in full but not parsed.
                    if (motionPhotoMetadata == null) {
                        int length = segmentLength;
                        MotionPhotoMetadata metadata = null;
                        String header;
                        int offset;
                        if (length == 0) {
                            header = null;
                            offset = 0;
                        } else {
                            // The header is the bytes before the first zero. offset then steps
                            // past that zero so the XMP text starts right after it.
                            for (offset = 0; offset < length && xmpSegmentData[offset] != 0; offset++) {
                            }
                            header = Util.fromUtf8Bytes(xmpSegmentData, 0, offset);
                            if (offset < length) {
                                offset++;
                            }
                        }
                        if ("http://ns.adobe.com/xap/1.0/".equals(header)) {
                            String xmpString;
                            // An empty remainder gives no XMP text. Otherwise the text runs to the
                            // next zero or to the end of the segment.
                            if (length - offset == 0) {
                                xmpString = null;
                            } else {
                                int end;
                                for (end = offset; end < length && xmpSegmentData[end] != 0; end++) {
                                }
                                xmpString = Util.fromUtf8Bytes(xmpSegmentData, offset, end - offset);
                            }
                            if (xmpString != null) {
                                // Items are located from the end of the file, so the total length
                                // must be known. An unknown length (-1) leaves metadata null.
                                long position = ((DefaultExtractorInput) input).getLength();
                                if (position != -1L) {
                                    MotionPhotoDescription description = null;
                                    try {
                                        description = XmpMotionPhotoParser.parse(xmpString);
                                    } catch (XmlPullParserException | ParserException | NumberFormatException e) {
                                        // Unparsable XMP is treated as a plain photo.
                                    }
                                    if (description != null) {
                                        List<MotionPhotoDescription.ContainerItem> items = description.items;
                                        // At least two items are required before any positions are
                                        // computed.
                                        if (items.size() >= 2) {
                                            // Walk the container items backwards from the end of the file
                                            // to find where the photo and the video are stored.
                                            int index = items.size() - 1;
                                            long photoStartPosition = -1L;
                                            long photoEndPosition = -1L;
                                            long videoStart = -1L;
                                            long videoSize = -1L;
                                            boolean isVideo = false;
                                            // Example: in a 1000-byte file with items [photo,
                                            // padding 0] and [video/mp4, length 300], index 1
                                            // spans 700..1000, so the video starts at 700 with
                                            // size 300. Index 0 takes off its padding and gives
                                            // the photo 0..700.
                                            for (; index >= 0; index--) {
                                                MotionPhotoDescription.ContainerItem item = items.get(index);
                                                // isVideo stays set until a non-empty range is
                                                // recorded. A zero-length mp4 item therefore hands
                                                // the video flag to the item before it.
                                                isVideo |= "video/mp4".equals(item.mime);
                                                long itemStartPosition;
                                                if (index == 0) {
                                                    // The first item always starts at 0. Its padding is
                                                    // taken off the end, so the photo range excludes it.
                                                    position -= item.padding;
                                                    itemStartPosition = 0L;
                                                } else {
                                                    itemStartPosition = position - item.length;
                                                }
                                                long itemEndPosition = position;
                                                position = itemStartPosition;
                                                if (isVideo && position != itemEndPosition) {
                                                    videoSize = itemEndPosition - position;
                                                    isVideo = false;
                                                    videoStart = position;
                                                }
                                                if (index == 0) {
                                                    photoEndPosition = itemEndPosition;
                                                    photoStartPosition = position;
                                                }
                                            }
                                            // Metadata is built only when both the photo range and
                                            // the video range were found.
                                            if (videoStart != -1L && videoSize != -1L
                                                    && photoStartPosition != -1L && photoEndPosition != -1L) {
                                                long presentationTimestampUs = description.photoPresentationTimestampUs;
                                                metadata = new MotionPhotoMetadata(photoStartPosition,
                                                        photoEndPosition, presentationTimestampUs, videoStart,
                                                        videoSize);
                                            }
                                        }
                                    }
                                }
                                // Stored even when null, so a later XMP APP1 segment can still be
                                // tried.
                                motionPhotoMetadata = metadata;
                                if (metadata != null) {
                                    videoStartPosition = metadata.videoStartPosition;
                                }
                            }
                        }
                    }
                } else {
                    ((DefaultExtractorInput) input).skipFully(segmentLength);
                }
                // On either branch the whole segment body has been consumed, so the next two bytes
                // are a marker.
                state = STATE_READING_MARKER;
                break;
            case STATE_READING_MARKER:
                scratch.reset(2);
                ((DefaultExtractorInput) input).readFully(scratch.data, 0, 2, false);
                segmentMarker = scratch.readUnsignedShort();
                // Header parsing ends at start of scan (0xffda). With a known video offset the
                // extractor goes on to the video; otherwise it finishes.
                if (segmentMarker == 0xffda) {
                    if (videoStartPosition != -1) {
                        state = STATE_SKIPPING_TO_VIDEO;
                    } else {
                        finishWithoutMotionPhoto();
                    }
                } else if ((segmentMarker < 0xffd0 || segmentMarker > 0xffd9) && segmentMarker != 0xff01) {
                    state = STATE_READING_SEGMENT_LENGTH;
                }
                break;
            case STATE_SKIPPING_TO_VIDEO:
                long inputPosition = ((DefaultExtractorInput) input).getPosition();
                // The first call requests a seek to the video start. The caller repositions and
                // calls again, and then this check passes.
                if (inputPosition != videoStartPosition) {
                    positionHolder.value = videoStartPosition;
                    return RESULT_SEEK;
                }
                // A one-byte peek that allows end of input tells whether any data exists at the
                // video offset. No data means there is no motion photo.
                if (!((DefaultExtractorInput) input).peekFully(scratch.data, /* offset= */ 0, 1, /* allowEndOfInput= */ true)) {
                    finishWithoutMotionPhoto();
                } else {
                    ((DefaultExtractorInput) input).resetPeekPosition();
                    if (mp4Extractor == null) {
                        mp4Extractor = new Mp4Extractor();
                    }
                    positionReader =
                            new PositionReader(((DefaultExtractorInput) input), videoStartPosition);
                    // Only a sniff-confirmed MP4 gets an output. That output is a
                    // MotionPhotoSeekMap built from the video start and extractorOutput, and the
                    // image metadata is emitted at this point.
                    if (mp4Extractor.sniff(positionReader)) {
                        mp4Extractor.output =
                                new MotionPhotoSeekMap(videoStartPosition, Objects.requireNonNull(extractorOutput));
                        outputMetadata(Objects.requireNonNull(motionPhotoMetadata));
                        state = STATE_READING_MP4;
                    } else {
                        finishWithoutMotionPhoto();
                    }
                }
                break;
            case STATE_READING_MP4:
                // Rebuilt on the first MP4 read, because extractorInput is still null then, and
                // whenever the caller passes a different input object.
                if (positionReader == null || input != extractorInput) {
                    extractorInput = input;
                    positionReader = new PositionReader(((DefaultExtractorInput) input), videoStartPosition);
                }
                Objects.requireNonNull(mp4Extractor);
                int result = mp4Extractor.read(positionReader, positionHolder);
                if (result == RESULT_SEEK) {
                    // The MP4 extractor's seek positions are taken as relative to the video and
                    // shifted by videoStartPosition. For example, 200 into a video at 700 becomes
                    // 900.
                    positionHolder.value += videoStartPosition;
                }
                return result;
            // Finished state set by finishWithoutMotionPhoto. Every later call returns -1.
            case 6:
                return -1;
            default:
                // Any other state value, such as 3, throws.
                throw new IllegalStateException();
        }
        return RESULT_CONTINUE;
    }

    public void finishWithoutMotionPhoto() {
        // Emits an image format with empty metadata, closes the output and reports a SeekMap.b
        // built from the Long.MIN_VALUE + 1 constant.
        outputMetadata();
        ViewportListener trackOutput = Objects.requireNonNull(extractorOutput);
        trackOutput.close();
        extractorOutput.handleEvent(new SeekMap.b(-9223372036854775807L));
        state = 6;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to 0 restarts parsing at the first marker and drops the MP4 extractor, which
        // read creates again at the video offset. Other positions are forwarded only while reading
        // MP4.
        if (position == 0) {
            state = STATE_READING_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_READING_MP4) {
            Objects.requireNonNull(mp4Extractor);
            mp4Extractor.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (mp4Extractor != null) {
            Objects.requireNonNull(mp4Extractor);
            mp4Extractor.release();
        }
    }

    /**
     * Peeks two bytes as one big-endian unsigned value without consuming them.
     */
    public int peekUnsignedShort(DefaultExtractorInput defaultCompatExtractorInput) throws IOException {
        scratch.reset(2);
        defaultCompatExtractorInput.peekFully(scratch.data, 0, 2, false);
        return scratch.readUnsignedShort();
    }
}
