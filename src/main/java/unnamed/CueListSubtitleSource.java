/*
 * A Subtitle with exactly one event at time 0. The same cue list is returned for every time asked
 * about, and the next-event index is always -1.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;
import com.google.android.exoplayer2.text.Subtitle;

public final class CueListSubtitleSource implements Subtitle {
    /**
     * The list is stored and returned as given, with no copy, so the caller's later changes show
     * up in getCues.
     */
    public final List<Cue> cues;

    public CueListSubtitleSource(List<Cue> list) {
        this.cues = list;
    }

    @Override // unnamed.Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        // No time has a later event, because the only event is at index 0.
        return -1;
    }

    @Override // unnamed.Subtitle
    public final List<Cue> getCues(long timeUs) {
        return this.cues;
    }

    @Override // unnamed.Subtitle
    public final long getEventTime(int index) {
        return 0;
    }

    @Override // unnamed.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }
}
