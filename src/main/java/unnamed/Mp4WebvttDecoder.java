/*
 * Decodes one sample of MP4-embedded WebVTT into cues. The data is read as size-prefixed top-level
 * boxes: cue boxes are opened and their child boxes are split into settings and text, and all
 * other boxes are skipped. Each cue box yields one Cue, built from its settings when present or
 * from default settings otherwise, with empty text when it has no text box. Sizes that do not fit
 * the buffer raise MessageException2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

public final class Mp4WebvttDecoder extends SubtitleDecoder {

    /**
     * Reused across decode calls; reset points it at each new buffer, so one decoder handles one
     * buffer at a time.
     */
    public final ByteReader reader = new ByteReader();

    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset)
            throws MessageException2 {
        reader.reset(size, data);
        ArrayList<Cue> cues = new ArrayList<>();
        while (this.reader.limit - this.reader.position > 0) {
            if (this.reader.limit - this.reader.position < 8) {
                throw new MessageException2("Incomplete Mp4Webvtt Top Level box header found.");
            }
            int boxSize = this.reader.readInt();
            // The box size includes its own 8-byte header, and the type word still to be read
            // takes 4 of the remaining bytes, so a size of 8 means an empty body. For example, a
            // size of 20 needs at least 16 readable bytes after the size word.
            if (boxSize < 8 || boxSize - 8 > this.reader.limit - this.reader.position - 4) {
                throw new MessageException2("Invalid Mp4Webvtt Top Level box size found.");
            }
            // 'vttc' box
            if (this.reader.readInt() == 1987343459) {
                int payloadSize = boxSize - 8;
                CharSequence cueText = null;
                Cue.Builder cueBuilder = null;
                // payloadSize counts the cue box's unread bytes. Each child uses its 8-byte header
                // plus its body; for example, 40 bytes with a 20-byte child leaves 20.
                while (payloadSize > 0) {
                    if (payloadSize < 8) {
                        throw new MessageException2("Incomplete vtt cue box header found.");
                    }
                    int childBoxSize = this.reader.readInt();
                    int childBoxType = this.reader.readInt();
                    int bodySize = childBoxSize - 8;
                    if (childBoxSize < 8
                            || bodySize > payloadSize - 8
                            || bodySize > this.reader.limit - this.reader.position) {
                        throw new MessageException2("Invalid vtt cue box size found.");
                    }
                    // The body is decoded as UTF-8 from the current position and then skipped,
                    // which leaves the reader at the next child header.
                    String boxText = Utf8Decoder.decode(this.reader.position, bodySize, this.reader.data);
                    this.reader.skipBytes(bodySize);
                    payloadSize = (payloadSize - 8) - bodySize;
                    // 'sttg' box holds the cue settings, 'payl' box the cue text
                    if (childBoxType == 1937011815) {
                        WebvttParser.Builder builder = new WebvttParser.Builder();
                        WebvttParser.parseCueHeader(boxText, builder);
                        cueBuilder = builder.build();
                    } else if (childBoxType == 1885436268) {
                        cueText = WebvttParser.parseCueText(null, boxText.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a text box still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cues.add(cueBuilder.build());
                } else {
                    Pattern cuePattern = WebvttParser.CUE_PATTERN;
                    WebvttParser.Builder builder = new WebvttParser.Builder();
                    builder.text = cueText;
                    cues.add(builder.build().build());
                }
            } else {
                // The size and type words have already been read, so only the body is skipped.
                this.reader.skipBytes(boxSize - 8);
            }
        }
        return new CueListSubtitleSource(cues);
    }
}
