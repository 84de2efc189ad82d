/*
 * Loads media chunks one at a time and writes their samples into a primary SampleQueue plus one
 * queue per embedded track, then serves reads and skips from those queues. trySeek asks
 * chunkSource for the next chunk, records each queue's write index in it, appends it to
 * mediaChunks and starts the Loader. The Loader later calls onLoadCompleted, onLoadError or
 * onLoadCanceled; each clears loadingChunk, and each can ask sampleStreamCallback for more
 * loading. pendingResetPositionUs holds a position to restart from; while it is set, reads return
 * nothing and skips skip nothing. The recorded write indexes let discardBuffer, removeChunk and
 * the error paths drop chunks together with the samples they wrote.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class ChunkSampleStream<T extends ChunkSource>
        implements SampleStream, TimedSource, Loader.Callback, Loader.ReleaseCallback {

    // Read-only view of mediaChunks that is passed to chunkSource.
    public final List<SampledMediaChunk> readOnlyMediaChunks;

    /**
     * Sent with every load and format event, and stored as entry 0 of the track types given to
     * trackOutputProvider.
     */
    public final int primaryTrackType;
    /**
     * Index i here matches embeddedSampleQueues[i] and embeddedFormats[i], but index i + 1 in a
     * chunk's sample offsets, because offset 0 belongs to the primary queue.
     */
    public final int[] embeddedTrackIds;
    public final Format[] embeddedFormats;
    public final T chunkSource;
    public final TimedSource.SourceListener<ChunkSampleStream<T>> sampleStreamCallback;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    /**
     * trySeek and onLoadError cast this to DefaultLoadErrorHandlingPolicy, so the object passed in
     * must be one or those casts throw ClassCastException.
     */
    public final ChunkIndex loadErrorHandlingPolicy;
    public final Loader loader;
    /**
     * Reused out-parameter for getNextChunk: active flags end of stream and state carries the next
     * chunk; trySeek clears both after every call.
     */
    public final StateHolder3 nextChunkHolder;

    /**
     * Chunks started by trySeek and not yet removed, in load order; while a media chunk is loading
     * it is the last entry.
     */
    public final ArrayList<SampledMediaChunk> mediaChunks;
    // One sample queue per embedded track.
    public final SampleQueue[] embeddedSampleQueues;
    public final boolean[] embeddedTracksEnabled;

    public final SampleQueue primarySampleQueue;
    /**
     * Pairs the track types with the queues built in the constructor, primary at index 0, and is
     * handed to each chunk so the chunk writes into these queues.
     */
    public final TrackOutputProvider trackOutputProvider;

    /**
     * Set when the source reports end of stream; cleared again when discardBuffer removes chunks,
     * so loading can resume.
     */
    public boolean loadingFinished;
    /**
     * Set only from the constructor's position here; it becomes the reset position whenever
     * mediaChunks empties, and it is the lower bound of getDuration.
     */
    public long lastSeekPositionUs;

    /**
     * Chunk the loader is working on; set by trySeek and cleared by each of the three load
     * callbacks.
     */
    public Chunk loadingChunk;
    /**
     * Media chunk whose load discardBuffer canceled; reads and skips stop before its first sample
     * until onLoadCanceled clears it.
     */
    public SampledMediaChunk pendingChunk;
    /**
     * Position the next chunk must start from, or -9223372036854775807L when no reset is pending,
     * which is the value isPendingReset tests against.
     */
    public long pendingResetPositionUs;
    /**
     * Index of the next chunk whose format has not been reported; it is only ever raised.
     */
    public int notifiedChunkIndex;

    /**
     * Last format reported downstream, so consecutive chunks with an equal format send no new
     * event.
     */
    public Format downstreamFormat;

    /**
     * Read only in release; while null, release skips its last step.
     */
    public ReleaseCallback<T> callback;

    /**
     * Must run on a thread with a Looper and get non-null DRM arguments, or requireNonNull throws
     * before any queue exists.
     */
    public ChunkSampleStream(
            int primaryTrackType,
            int[] embeddedTrackIds,
            Format[] embeddedTrackFormats,
            com.google.android.exoplayer2.source.dash.DashChunkSource chunkSource,
            TimedSource.SourceListener sampleStreamCallback,
            Allocator allocator,
            long positionUs,
            com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager,
            com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher drmEventDispatcher,
            ChunkIndex loadErrorHandlingPolicy,
            MediaSourceEventListener.EventDispatcher eventDispatcher) {
        this.primaryTrackType = primaryTrackType;
        this.embeddedTrackIds = embeddedTrackIds;
        this.embeddedFormats = embeddedTrackFormats;
        // Unchecked cast: the DashChunkSource is treated as T with no runtime check.
        this.chunkSource = (T) chunkSource;
        this.sampleStreamCallback = sampleStreamCallback;
        this.eventDispatcher = eventDispatcher;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        loader = new Loader("ChunkSampleStream");
        nextChunkHolder = new StateHolder3();
        mediaChunks = new ArrayList<>();
        // A view over the same list, so later adds and removes on mediaChunks show through it
        // without rebuilding.
        readOnlyMediaChunks = Collections.unmodifiableList(mediaChunks);

        int embeddedTrackCount = embeddedTrackIds.length;
        embeddedSampleQueues = new SampleQueue[embeddedTrackCount];
        embeddedTracksEnabled = new boolean[embeddedTrackCount];
        // Index 0 is the primary track and index i + 1 is embedded track i; two embedded tracks
        // give arrays of length 3.
        int trackTypeCount = 1 + embeddedTrackCount;
        int[] trackTypes = new int[trackTypeCount];
        SampleQueue[] sampleQueues = new SampleQueue[trackTypeCount];

        primarySampleQueue =
                new SampleQueue(
                        allocator,
                        Objects.requireNonNull(Looper.myLooper()),
                        Objects.requireNonNull(drmSessionManager),
                        Objects.requireNonNull(drmEventDispatcher));
        trackTypes[0] = primaryTrackType;
        sampleQueues[0] = primarySampleQueue;

        for (int i = 0; i < embeddedTrackCount; i++) {
            // Embedded queues get no Looper or DRM arguments, unlike the primary queue.
            SampleQueue sampleQueue = new SampleQueue(allocator, null, null, null);
            embeddedSampleQueues[i] = sampleQueue;
            sampleQueues[i + 1] = sampleQueue;
            trackTypes[i + 1] = embeddedTrackIds[i];
        }

        trackOutputProvider = new TrackOutputProvider(trackTypes, sampleQueues);

        // Starting with a pending reset makes the first trySeek ask the source for a chunk at
        // positionUs with no earlier chunks.
        pendingResetPositionUs = positionUs;
        lastSeekPositionUs = positionUs;
    }

    @Override
    public boolean isPlaying() {
        return loader.isLoading();
    }

    /**
     * Returns the reset position while one is pending, Long.MIN_VALUE once loading has finished,
     * and otherwise the end of the newest chunk, which needs mediaChunks to be non-empty.
     */
    @Override
    public long getPosition() {
        if (isPendingReset()) {
            return pendingResetPositionUs;
        } else {
            return loadingFinished ? Long.MIN_VALUE : getLastChunk().endTimeUs;
        }
    }

    /**
     * Starts at most one load: returns false while a load runs, after loading finished or after a
     * fatal error, and true when a chunk starts or end of stream is reached. positionUs is passed
     * to the source as the playback position; the load start comes from the pending reset or the
     * end of the last chunk.
     */
    @Override
    public boolean trySeek(long positionUs) {
        if (loadingFinished || loader.isLoading() || loader.hasFatalError()) {
            return false;
        }

        boolean isPendingReset = isPendingReset();
        List<SampledMediaChunk> readOnlyMediaChunks;
        long startTimeUs;
        if (isPendingReset) {
            startTimeUs = pendingResetPositionUs;
            // With a reset pending the source sees no earlier chunks, so it picks the chunk as if
            // starting fresh at that position.
            readOnlyMediaChunks = Collections.emptyList();
        } else {
            startTimeUs = getLastChunk().endTimeUs;
            readOnlyMediaChunks = this.readOnlyMediaChunks;
        }

        chunkSource.getNextChunk(positionUs, startTimeUs, readOnlyMediaChunks, nextChunkHolder);
        boolean endOfStream = nextChunkHolder.active;
        Chunk loadable = nextChunkHolder.state;
        // Clearing the holder keeps a stale chunk or end-of-stream flag from leaking into the next
        // call.
        nextChunkHolder.state = null;
        nextChunkHolder.active = false;

        if (endOfStream) {
            // End of stream drops any pending reset and sets loadingFinished, so later calls
            // return false at once.
            pendingResetPositionUs = -9223372036854775807L;
            loadingFinished = true;
            return true;
        }

        // The source has nothing to load yet: no state changes beyond the cleared holder.
        if (loadable == null) {
            return false;
        }

        loadingChunk = loadable;
        if (loadingChunk instanceof SampledMediaChunk) {
            SampledMediaChunk mediaChunk = (SampledMediaChunk) loadingChunk;
            if (isPendingReset) {
                long chunkStartTimeUs = mediaChunk.firstTimeUs;
                // The queues get a start time only when the chunk does not begin exactly at the
                // reset position, for example reset at 5000000 us and chunk at 4000000 us gives
                // all queues a start time of 5000000 us.
                if (chunkStartTimeUs != pendingResetPositionUs) {
                    primarySampleQueue.setStartTimeUs(pendingResetPositionUs);
                    for (SampleQueue embeddedSampleQueue : embeddedSampleQueues) {
                        embeddedSampleQueue.setStartTimeUs(pendingResetPositionUs);
                    }
                }
                // The reset is consumed once a media chunk starts, so the next call continues from
                // that chunk's end instead.
                pendingResetPositionUs = -9223372036854775807L;
            }
            mediaChunk.sampleInfo = trackOutputProvider;

            SampleQueue[] trackOutputs = trackOutputProvider.sampleQueues;
            // Each queue's write index is taken before loading begins, so the offsets mark where
            // this chunk's samples start in each queue.
            int[] sampleOffsets = new int[trackOutputs.length];
            for (int i = 0; i < trackOutputs.length; i++) {
                SampleQueue trackOutput = trackOutputs[i];
                sampleOffsets[i] = trackOutput.getWriteIndex();
            }
            mediaChunk.sampleOffsets = sampleOffsets;

            // Appended before loading starts, which keeps the chunk in flight last in mediaChunks,
            // the position discardBuffer, onLoadError and onLoadCanceled expect.
            mediaChunks.add(mediaChunk);
        } else if (loadingChunk instanceof TrackOutputChunk) {
            ((TrackOutputChunk) loadingChunk).trackOutputProvider = trackOutputProvider;
        }

        // This stream is the callback, and the retry count comes from the policy for the chunk's
        // type; the returned elapsed time goes into the load-started event.
        long elapsedRealTimeMs =
                loader.startLoading(
                        loadingChunk,
                        this,
                        ((DefaultLoadErrorHandlingPolicy) loadErrorHandlingPolicy).getMinimumLoadableRetryCount(loadingChunk.type));
        eventDispatcher.loadStarted(
                new RequestHeaders(loadingChunk.loadTaskId, loadingChunk.dataSpec, elapsedRealTimeMs),
                loadingChunk.type,
                primaryTrackType,
                loadingChunk.trackFormat,
                loadingChunk.trackSelectionReason,
                loadingChunk.trackSelectionData,
                loadingChunk.firstTimeUs,
                loadingChunk.endTimeUs);
        return true;
    }

    /**
     * Returns Long.MIN_VALUE after loading finished, the reset position while pending, and
     * otherwise the largest of lastSeekPositionUs, the end of the newest fully loaded chunk and
     * the primary queue's largest timestamp; for example a loading last chunk ending at 8 s, an
     * earlier one ending at 6 s and a largest timestamp of 6.5 s give 6.5 s.
     */
    @Override
    public long getDuration() {
        if (loadingFinished) {
            return Long.MIN_VALUE;
        }

        if (isPendingReset()) {
            return pendingResetPositionUs;
        }

        long leadingChunkEndTimeUs = lastSeekPositionUs;
        SampledMediaChunk lastMediaChunk = getLastChunk();
        // A chunk still loading has not written all its samples, so the chunk before it is used,
        // or none when it is the only one.
        if (!lastMediaChunk.isLoadCompleted()) {
            lastMediaChunk = mediaChunks.size() > 1
                    ? mediaChunks.get(mediaChunks.size() - 2)
                    : null;
        }
        if (lastMediaChunk != null) {
            leadingChunkEndTimeUs = Math.max(leadingChunkEndTimeUs, lastMediaChunk.endTimeUs);
        }

        long largestQueuedTimestampUs;
        synchronized (primarySampleQueue) {
            largestQueuedTimestampUs = primarySampleQueue.getLargestQueuedTimestampUs();
        }
        return Math.max(leadingChunkEndTimeUs, largestQueuedTimestampUs);
    }

    /**
     * While a chunk loads, this may cancel it if the source allows; while idle, it trims chunks
     * beyond the source's preferred queue size. It does nothing after a fatal error or while a
     * reset is pending.
     */
    @Override
    public void discardBuffer(long positionUs) {
        if (loader.hasFatalError() || isPendingReset()) {
            return;
        }

        boolean isLoading = loader.isLoading();
        ArrayList<SampledMediaChunk> mediaChunks = this.mediaChunks;
        List<SampledMediaChunk> readOnlyMediaChunks = this.readOnlyMediaChunks;
        T chunkSource = this.chunkSource;

        // Cancel any ongoing loading if appropriate.
        if (isLoading) {
            Chunk currentLoadable = loadingChunk;
            Objects.requireNonNull(currentLoadable);
            boolean cancelable = currentLoadable instanceof SampledMediaChunk;
            // Don't cancel a media chunk that has already been read from.
            if (cancelable && canDiscardChunk(mediaChunks.size() - 1)) {
                return;
            }
            // The canceled media chunk becomes pendingChunk so reads halt at its first sample
            // until onLoadCanceled removes it.
            if (chunkSource.canCancelLoad(positionUs, currentLoadable, readOnlyMediaChunks)) {
                loader.cancelLoading();
                if (cancelable) {
                    pendingChunk = (SampledMediaChunk) currentLoadable;
                }
            }
            // The trimming below never runs while a load is in flight.
            return;
        }

        // Discard queued chunks beyond the preferred queue size, starting at the first one not yet read from.
        int preferredQueueSize = chunkSource.getPreferredQueueSize(positionUs, readOnlyMediaChunks);
        if (preferredQueueSize < mediaChunks.size()) {
            Assertions.checkState(!loader.isLoading());
            int toQueueSize = mediaChunks.size();
            while (true) {
                // Moves the cut past chunks that have been read past their first sample; -1 means
                // every chunk from the preferred size on was read, so nothing is removed. With 4
                // chunks, preferred size 2, chunk 2 read and chunk 3 unread, the cut moves to 3
                // and only chunk 3 goes.
                if (preferredQueueSize >= toQueueSize) {
                    preferredQueueSize = -1;
                    break;
                }
                if (!canDiscardChunk(preferredQueueSize)) {
                    break;
                }
                preferredQueueSize++;
            }
            if (preferredQueueSize == -1) {
                return;
            }

            // Taken before removal, as the end of the span reported below.
            long endTimeUs = getLastChunk().endTimeUs;
            Chunk firstRemovedChunk = removeChunk(preferredQueueSize);

            // An empty list would leave getLastChunk nothing to return, so a reset to
            // lastSeekPositionUs is restored.
            if (mediaChunks.isEmpty()) {
                pendingResetPositionUs = lastSeekPositionUs;
            }
            // Chunks were dropped, so loading has to resume even if end of stream had been
            // reached.
            loadingFinished = false;

            MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
            int trackType = primaryTrackType;
            long firstRemovedChunkStartTimeMs =
                    com.google.android.exoplayer2.util.Util.usToMs(firstRemovedChunk.firstTimeUs);
            long endTimeMs = com.google.android.exoplayer2.util.Util.usToMs(endTimeUs);
            // Reports the discarded span in milliseconds, from the first removed chunk's start to
            // the old last chunk's end.
            LoadData mediaLoadData =
                    new LoadData(
                            1,
                            trackType,
                            null,
                            3,
                            null,
                            firstRemovedChunkStartTimeMs,
                            endTimeMs);
            eventDispatcher.dispatch(mediaLoadData);
        }
    }

    /**
     * Loader errors are thrown first, then the primary queue's, and the chunk source's only when
     * no load is in flight.
     */
    @Override
    public void maybeThrowError() throws IOException {
        loader.maybeThrowError();
        primarySampleQueue.maybeThrowError();
        if (!loader.isLoading()) {
            chunkSource.maybeThrowError();
        }
    }

    /**
     * Clears loadingChunk before asking for more, so the next trySeek is not blocked by this
     * finished load.
     */
    @Override
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        Chunk chunk = (Chunk) loadable;
        loadingChunk = null;
        chunkSource.onChunkLoadCompleted(chunk);
        RequestHeaders loadEventInfo =
                new RequestHeaders(chunk.dataSource.lastResponseHeaders);
        loadErrorHandlingPolicy.getClass();
        eventDispatcher.loadCompleted(
                loadEventInfo,
                chunk.type,
                primaryTrackType,
                chunk.trackFormat,
                chunk.trackSelectionReason,
                chunk.trackSelectionData,
                chunk.firstTimeUs,
                chunk.endTimeUs);
        sampleStreamCallback.onContinueLoadingRequested(this);
    }

    /**
     * Returns -3 without reading while a reset is pending or once the primary read index reaches
     * pendingChunk's first sample; otherwise reports format changes up to the read position, then
     * reads from the primary queue.
     */
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        if (isPendingReset()) {
            return -3;
        }

        SampledMediaChunk currentChunk = pendingChunk;
        if (currentChunk != null
                && currentChunk.getFirstSampleIndex(0)
                <= primarySampleQueue.getReadIndex()) {
            return -3;
        }

        maybeNotifyDownstreamFormatChanges();

        return primarySampleQueue.read(formatHolder, buffer, readFlags, loadingFinished);
    }

    /**
     * A failure may be silenced when no bytes were loaded, the chunk is not a media chunk, or the
     * last chunk has not been read past its first sample; canDiscardChunk is only reached for a
     * media chunk, which is in the list, so its index is valid.
     */
    @Override
    public Loader.LoadErrorAction onLoadError(
            Loader.Loadable loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount) {
        Chunk chunk = (Chunk) loadable;
        long totalBytesLoaded = chunk.dataSource.bytesRead;
        boolean isMediaChunk = chunk instanceof SampledMediaChunk;
        int lastChunkIndex = mediaChunks.size() - 1;
        boolean errorCanBeSilenced = totalBytesLoaded == 0 || !isMediaChunk || !canDiscardChunk(lastChunkIndex);

        RequestHeaders loadEventInfo =
                new RequestHeaders(chunk.dataSource.lastResponseHeaders);
        PlayerUtil.usToMs(chunk.firstTimeUs);
        PlayerUtil.usToMs(chunk.endTimeUs);
        ChunkIndex.LoadError loadErrorInfo =
                new ChunkIndex.LoadError(
                        error, errorCount);

        Loader.LoadErrorAction loadErrorAction = null;

        // Only when the source handled the error and it may be silenced is the chunk dropped and
        // DONT_RETRY returned. The failed chunk must be the last in mediaChunks.
        if (chunkSource.onChunkLoadError(
                chunk,
                errorCanBeSilenced,
                loadErrorInfo,
                loadErrorHandlingPolicy)
                && errorCanBeSilenced) {
            // The chunk source handled the error.
            if (isMediaChunk) {
                Chunk discarded = removeChunk(lastChunkIndex);
                Assertions.checkState(discarded == chunk);
                if (mediaChunks.isEmpty()) {
                    pendingResetPositionUs = lastSeekPositionUs;
                }
            }
            loadErrorAction = Loader.DONT_RETRY;
        }

        // Otherwise the policy gives a retry delay, and -9223372036854775807L turns into a fatal
        // no-retry, after which loader.hasFatalError stops trySeek and discardBuffer.
        if (loadErrorAction == null) {
            long retryDelayMs =
                    ((DefaultLoadErrorHandlingPolicy) loadErrorHandlingPolicy).getRetryDelayMsFor(
                            loadErrorInfo);
            loadErrorAction =
                    retryDelayMs != -9223372036854775807L
                            ? Loader.createRetryAction(false, retryDelayMs)
                            : Loader.DONT_RETRY_FATAL;
        }

        // Any non-retry outcome is reported as canceled and ends this load: loadingChunk is
        // cleared and more loading is requested.
        boolean canceled = !loadErrorAction.isRetry();
        eventDispatcher.loadError(
                loadEventInfo,
                chunk.type,
                primaryTrackType,
                chunk.trackFormat,
                chunk.trackSelectionReason,
                chunk.trackSelectionData,
                chunk.firstTimeUs,
                chunk.endTimeUs,
                error,
                canceled);

        if (canceled) {
            loadingChunk = null;
            loadErrorHandlingPolicy.getClass();
            sampleStreamCallback.onContinueLoadingRequested(this);
        }

        return loadErrorAction;
    }

    /**
     * Releases every sample queue, then the chunk source, and only when callback is set does it
     * remove this stream's entry from the callback under a lock on it.
     */
    @Override
    public void release() {
        primarySampleQueue.release();
        for (SampleQueue sampleQueue : embeddedSampleQueues) {
            sampleQueue.release();
        }
        chunkSource.release();
        if (callback != null) {
            com.google.android.exoplayer2.source.dash.b dashMediaPeriod =
                    (com.google.android.exoplayer2.source.dash.b) callback;
            // Remove references to this stream in the dash media period.
            synchronized (dashMediaPeriod) {
                com.google.android.exoplayer2.source.dash.d.c sampleStreamInfo = dashMediaPeriod.o.remove(this);
                if (sampleStreamInfo != null) {
                    sampleStreamInfo.a.reset(true);
                    com.google.android.exoplayer2.drm.DrmSession drmSession1 = sampleStreamInfo.a.currentDrmSession;
                    if (drmSession1 != null) {
                        drmSession1.b(sampleStreamInfo.a.drmEventDispatcher);
                        sampleStreamInfo.a.currentDrmSession = null;
                        sampleStreamInfo.a.downstreamFormat = null;
                    }
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        // Never ready while a reset is pending, whatever the queue holds.
        return !isPendingReset() && primarySampleQueue.isReady(loadingFinished);
    }

    /**
     * Skips toward positionUs but never into pendingChunk: a skip count of 10, read index 4 and a
     * pending first sample of 9 skip 5.
     */
    @Override
    public int skipData(long positionUs) {
        if (isPendingReset()) {
            return 0;
        }
        int skipCount = primarySampleQueue.getSkipCount(positionUs, loadingFinished);

        SampledMediaChunk currentChunk = pendingChunk;
        if (currentChunk != null) {
            skipCount = Math.min(skipCount, currentChunk.getFirstSampleIndex(0)
                    - (primarySampleQueue.getReadIndex()));
        }

        primarySampleQueue.skip(skipCount);
        maybeNotifyDownstreamFormatChanges();
        return skipCount;
    }

    /**
     * Removes the chunk at index and every later one, then drops from each queue the samples
     * written from that chunk's offset on; returns the first removed chunk. notifiedChunkIndex is
     * never lowered here.
     */
    public SampledMediaChunk removeChunk(int index) {
        SampledMediaChunk removed = mediaChunks.get(index);
        PlayerUtil.removeRange(index, mediaChunks.size(), mediaChunks);
        notifiedChunkIndex = Math.max(notifiedChunkIndex, mediaChunks.size());

        primarySampleQueue.discardUpstreamSamples(removed.getFirstSampleIndex(0));
        for (int i = 0; i < embeddedSampleQueues.length; i++) {
            embeddedSampleQueues[i].discardUpstreamSamples(removed.getFirstSampleIndex(i + 1));
        }

        return removed;
    }

    /**
     * Throws IndexOutOfBoundsException when mediaChunks is empty.
     */
    public SampledMediaChunk getLastChunk() {
        return mediaChunks.get(mediaChunks.size() - 1);
    }

    /**
     * True once any queue's read index is past this chunk's first sample for that queue, that is
     * once the chunk has been read from; embedded queue i is checked against offset i + 1.
     */
    public boolean canDiscardChunk(int index) {
        SampledMediaChunk mediaChunk = mediaChunks.get(index);
        if (primarySampleQueue.getReadIndex() > mediaChunk.getFirstSampleIndex(0)) {
            return true;
        }
        for (int i = 0; i < embeddedSampleQueues.length; i++) {
            SampleQueue embeddedSampleQueue = embeddedSampleQueues[i];
            if (embeddedSampleQueue.getReadIndex()
                    > mediaChunk.getFirstSampleIndex(i + 1)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    /**
     * Walks from notifiedChunkIndex to the chunk holding the primary read position and sends an
     * event for each format that differs from the last one sent; with notifiedChunkIndex 1 and the
     * read position in chunk 3, chunks 1 to 3 are visited and the index ends at 4.
     */
    public void maybeNotifyDownstreamFormatChanges() {
        int primarySampleIndex = primarySampleQueue.getReadIndex();
        int chunkIndex = findChunkIndex(primarySampleIndex, notifiedChunkIndex - 1);
        while (notifiedChunkIndex <= chunkIndex) {
            int currentNotifyIndex = notifiedChunkIndex++;
            SampledMediaChunk currentChunk = mediaChunks.get(currentNotifyIndex);
            Format trackFormat = currentChunk.trackFormat;
            if (!trackFormat.equals(downstreamFormat)) {
                eventDispatcher.downstreamFormatChanged(
                        primaryTrackType, trackFormat, currentChunk.trackSelectionReason,
                        currentChunk.trackSelectionData, currentChunk.firstTimeUs);
            }
            downstreamFormat = trackFormat;
        }
    }

    /**
     * pendingChunk is cleared in every case. Unless released, a pending reset empties all queues;
     * otherwise a canceled media chunk, last in the list, is removed with its samples and a reset
     * restored if the list empties; then more loading is requested.
     */
    @Override
    public void onLoadCanceled(
            Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        Chunk chunk = (Chunk) loadable;
        loadingChunk = null;
        pendingChunk = null;
        RequestHeaders loadEventInfo =
                new RequestHeaders(chunk.dataSource.lastResponseHeaders);
        loadErrorHandlingPolicy.getClass();
        eventDispatcher.loadCanceled(
                loadEventInfo,
                chunk.type,
                primaryTrackType,
                chunk.trackFormat,
                chunk.trackSelectionReason,
                chunk.trackSelectionData,
                chunk.firstTimeUs,
                chunk.endTimeUs);
        if (!released) {
            if (isPendingReset()) {
                primarySampleQueue.reset(false);
                for (SampleQueue embeddedSampleQueue : embeddedSampleQueues) {
                    embeddedSampleQueue.reset(false);
                }
            } else if (chunk instanceof SampledMediaChunk) {
                removeChunk(mediaChunks.size() - 1);
                if (mediaChunks.isEmpty()) {
                    pendingResetPositionUs = lastSeekPositionUs;
                }
            }
            sampleStreamCallback.onContinueLoadingRequested(this);
        }
    }

    /**
     * Scans from minChunkIndex + 1 for the first chunk starting after sampleIndex and returns the
     * one before it, or the last index if none does; first samples 0, 10, 20 with sampleIndex 15
     * and minChunkIndex -1 give 1.
     */
    public int findChunkIndex(int sampleIndex, int minChunkIndex) {
        for (int i = minChunkIndex + 1; i < mediaChunks.size(); i++) {
            if (mediaChunks.get(i).getFirstSampleIndex(0) > sampleIndex) {
                return i - 1;
            }
        }
        return mediaChunks.size() - 1;
    }

    public interface ReleaseCallback<T extends ChunkSource> {
    }

    /**
     * A SampleStream that reads and skips one embedded track through its own {@link SampleQueue}.
     */
    public final class EmbeddedStream implements SampleStream {

        public final ChunkSampleStream<T> parent;

        public final SampleQueue sampleQueue;
        /**
         * Index into the embedded arrays of the enclosing stream; this track's offset in a chunk
         * is at trackGroupIndex + 1.
         */
        public final int trackGroupIndex;

        /**
         * Set after the first event, so each embedded stream reports its format once.
         */
        public boolean notifiedFormat;

        public EmbeddedStream(
                ChunkSampleStream<T> parent,
                SampleQueue sampleQueue,
                int trackGroupIndex) {
            this.parent = parent;
            this.sampleQueue = sampleQueue;
            this.trackGroupIndex = trackGroupIndex;
        }

        @Override
        public boolean isReady() {
            // Reset state and loadingFinished come from the enclosing instance.
            return !isPendingReset() && sampleQueue.isReady(loadingFinished);
        }

        @Override
        public void maybeThrowError() {
            // Do nothing.
        }

        /**
         * Same gating as the primary read, checked against this track's offset in pendingChunk.
         */
        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
            if (isPendingReset()) {
                return -3;
            }

            SampledMediaChunk currentChunk = pendingChunk;
            if (currentChunk != null
                    && currentChunk.getFirstSampleIndex(trackGroupIndex + 1)
                    <= sampleQueue.getReadIndex()) {
                return -3;
            }

            notifyDownstreamFormat();

            return sampleQueue.read(formatHolder, buffer, readFlags, loadingFinished);
        }

        /**
         * Capped at pendingChunk's first sample for this track; a format event is sent only when
         * something was skipped.
         */
        @Override
        public int skipData(long positionUs) {
            if (isPendingReset()) {
                return 0;
            }

            int skipCount = sampleQueue.getSkipCount(positionUs, loadingFinished);

            SampledMediaChunk currentChunk = pendingChunk;
            if (currentChunk != null) {
                int mediaChunkReadIndex = currentChunk.getFirstSampleIndex(trackGroupIndex + 1);
                skipCount = Math.min(skipCount, mediaChunkReadIndex - (sampleQueue.getReadIndex()));
            }

            sampleQueue.skip(skipCount);
            if (skipCount > 0) {
                notifyDownstreamFormat();
            }
            return skipCount;
        }

        /**
         * Reports this track's fixed format at lastSeekPositionUs the first time only.
         */
        public void notifyDownstreamFormat() {
            if (!notifiedFormat) {
                eventDispatcher.downstreamFormatChanged(embeddedTrackIds[trackGroupIndex],
                                embeddedFormats[trackGroupIndex],
                                0,
                                null,
                                lastSeekPositionUs);
                notifiedFormat = true;
            }
        }
    }
}
