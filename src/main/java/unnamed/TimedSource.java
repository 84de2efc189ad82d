package unnamed;

/**
 * A seekable source reporting its duration and position, and whether it is playing.
 */
public interface TimedSource {
    
    public long getDuration();

    public long getPosition();

    public boolean isPlaying();

    public void seekTo(long position);

    public boolean trySeek(long position);

    public interface SourceListener<T extends TimedSource> {

        void onSourceChanged(T source);

        /** The source wants to load more (ChunkSampleStream asks after each chunk and on reload). */
        void onContinueLoadingRequested(T source);

    }

}
