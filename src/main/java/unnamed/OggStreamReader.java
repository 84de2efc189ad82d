package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads one logical stream of an ogg file packet by packet (VorbisPacketReader): its header
 * packets give the stream's format and seeker (SetupData), and every later packet's duration is
 * counted in granules. Subclasses read their codec's packets; the paging driver that feeds them is
 * not part of this base.
 */
public abstract class OggStreamReader {
    /** What the header packets gave; replaced on a reset that includes the headers. */
    public SetupData setupData = new SetupData();
    /** The granule a seek is heading for, -1 when none. */
    public long targetGranule = -1L;
    public long currentGranule;

    /** The packet's duration in granules, or -1 when it has none. */
    public abstract long getPacketDuration(ByteReader packet);

    /**
     * Reads a header packet at the granule position into setupData; true while more header
     * packets follow.
     */
    public abstract boolean readHeader(ByteReader packet, long position, SetupData setupData);

    /**
     * Resets the reading position; with headerData the header packets are read again, so what
     * they gave is dropped.
     */
    public void onReset(boolean headerData) {
        if (headerData) {
            setupData = new SetupData();
        }
        targetGranule = -1L;
        currentGranule = 0L;
    }

    /** The format and seeker a stream's header packets give. */
    public static final class SetupData {
        public Format format;
        public PacketSeeker seeker;
    }
}
