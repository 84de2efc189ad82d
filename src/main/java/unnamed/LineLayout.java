/*
 * Declares line start and end offsets, a length, Format segments by index with reverse lookup, and
 * a TrackGroup.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface LineLayout {
    int getLineStart(int line);

    int getLineEnd(int line);

    int length();

    Format getSegment(int index);

    int indexOfSegment(Format segment);

    TrackGroup getStyle();
}
