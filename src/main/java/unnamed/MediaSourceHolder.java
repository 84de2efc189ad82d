package unnamed;

public final class MediaSourceHolder
        extends SourceHolderBase<MediaItem.Key>
{
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Runs once at class load; the key it creates is not stored.
     */
    static
    {
        new MediaItem.Key(new Object());
    }

    public final class ItemListener
            implements SourceObserver
    {
    }

    public final class ItemHolder
    {
    }
}
