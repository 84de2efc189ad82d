package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.io.IOException;

/**
 * The one default track extractor of a tab's media (EnumHelpers.getDefaultTracks): reads MP4
 * streams, as the other track provider's default (NewsFeedCallbacks) does.
 */
public final class BasicTrackExtractor implements Extractor {
    private final Mp4Extractor extractor = new Mp4Extractor();

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public final void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public final void release() {
        extractor.release();
    }
}
