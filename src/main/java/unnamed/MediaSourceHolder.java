/*
 * Specializes SourceHolderBase with MediaPeriodId keys; its static block builds one MediaPeriodId
 * around a fresh Object and keeps no reference to it.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceHolder
        extends SourceHolderBase<MediaSource.MediaPeriodId>
{
    public static final int DEFAULT_FLAGS = 0;

    static
    {
        new MediaSource.MediaPeriodId(new Object());
    }

    public final class ItemListener
            implements SourceObserver
    {
    }

    public final class ItemHolder
    {
    }
}
