package unnamed;
import com.google.android.exoplayer2.ParserException;

/** Reads one elementary stream's payload from transport packets into a track. */
public interface StreamReader {
    void createTracks(ViewportListener extractorOutput, Connection2.IdSequence idSequence);

    /** A packet starts at timeUs. */
    void seekTo(int flags, long timeUs);

    void consume(ByteReader data) throws ParserException;

    void packetFinished();

    /** Forgets any partly read sample, after a seek. */
    void resetState();
}
