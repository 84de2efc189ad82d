/*
 * Keeps the player's play queue as one concatenating media source and carries out the queue editor
 * operations on it. The constructor hands that source to the player once, so each later insert,
 * move or removal edits the player's timeline directly, and most edits lock on the playlist object
 * while they do it. Inserted queue items become media items through the inner item factory, which
 * fills in a generated id when none is given. They then become media sources, picked by stream
 * type from factories that share one data source factory. Each item's description and source info
 * are stored in the media info store under its final media id.
 */
package com.opera.android.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.ArrayList;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import unnamed.FieldType2;
import unnamed.IndexedConsumer;
import com.google.android.exoplayer2.MediaItem;
import unnamed.MediaQueueCallback;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ExoPlayer;
import unnamed.SessionQueueHost;
import com.google.android.exoplayer2.source.ShuffleOrder;

public final class MediaPlayerQueue implements MediaInfoStore.QueueEditor {
    /**
     * One shared instance, passed to every navigator built by createMediaSource.
     */
    public final Owner eventListener = new Owner() {
    };
    public final Context context;
    @NonNull
    public final ExoPlayer player;
    @NonNull
    public final ConcatenatingMediaSource playlist;
    /**
     * Source of ids for items that arrive without a media id; see createItem.
     */
    @NonNull
    public final FieldType2 idGenerator;
    @NonNull
    public final MediaInfoStore mediaInfoStore;
    public final MediaItemFactory mediaItemFactory;
    public final MediaSourceFactories sourceFactories;

    public MediaPlayerQueue(
            Context context,
            @NonNull ExoPlayer player,
            @NonNull FieldType2 idGenerator,
            @NonNull MediaInfoStore mediaInfoStore)
    {
        this.context = context;
        this.player = player;
        // The player is given this one playlist here; later calls edit it in place instead of
        // setting a new source.
        playlist = new ConcatenatingMediaSource();
        player.setMediaSource(playlist);
        this.idGenerator = idGenerator;
        this.mediaInfoStore = mediaInfoStore;
        mediaItemFactory = new MediaItemFactory();
        // Built after context is set, because the factories read the app name and package version
        // from it.
        sourceFactories = new MediaSourceFactories();
    }

    @Override
    public final void resetTimeline()
    {
        ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(0);
        synchronized (playlist)
        {
            playlist.setShuffleOrder(shuffleOrder);
        }
    }

    @Override
    public final void moveItem(int from, int to)
    {
        synchronized (playlist)
        {
            // Both indices are positions in the playlist's own order, not in any shuffled order.
            playlist.moveMediaSource(from, to);
        }
    }

    @Override
    public final void clear()
    {
        synchronized (playlist)
        {
            // Removes the whole range from 0 up to the size; on an empty playlist the range is
            // empty.
            playlist.removeMediaSourceRange(0, playlist.getSize());
        }
    }

    @Override
    public final void forEachItem(@NonNull IndexedConsumer<Integer, MediaItem> consumer,
            boolean forward)
    {
        // Hands each index with its media item to the consumer, ascending when forward, otherwise
        // from the last index down to 0; with an empty playlist the consumer is not called.
        if (forward)
        {
            for (int i = 0; i < playlist.getSize(); i++)
            {
                consumer.accept(i, playlist.getMediaSource(i).getMediaItem());
            }
        } else
        {
            // Pre-decrement: for size 3 this visits 2, 1 and 0, then stops before -1.
            for (int i = playlist.getSize(); --i >= 0; )
            {
                consumer.accept(i, playlist.getMediaSource(i).getMediaItem());
            }
        }
    }

    @Override
    public final void destroy()
    {

    }

    @Override
    public final void setQueueAndSeek(MediaInfoStore.QueueItem[] items, int startIndex, long startPosition)
    {
        // Clearing first makes startIndex count from the start of the new items only; with three
        // items and startIndex 1, playback starts at the second one.
        clear();
        insertItems(0, items);
        // startPosition goes straight to the player, which takes it in milliseconds.
        player.seekTo(startIndex, startPosition);
    }

    @NonNull
    @Override
    public final SessionQueueHost.Navigator createMediaSource(@NonNull SessionQueueHost item)
    {
        // The navigator works on the session's controller and shares this queue's listener and
        // item factory, so items it creates get ids from the same generator.
        return new MediaQueueCallback(item.session.controller, eventListener, mediaItemFactory);
    }

    @Override
    public final void insertItems(int atIdx, MediaInfoStore.QueueItem[] input)
    {
        MediaSourceFactories factories = sourceFactories;
        // All sources are built before the playlist is touched, so the lock is held only for the
        // single add.
        ArrayList sources = new ArrayList<>(input.length);
        for (MediaInfoStore.QueueItem item : input)
        {
            // A null mediaId gets the next generated id here, before the source is made.
            MediaItem mediaItem = mediaItemFactory.createItem(item.description, item.mediaId);
            com.google.android.exoplayer2.source.MediaSource mediaSource;
            if (item.sourceInfo != null)
            {
                // Stream type ordinal 3 picks the DASH factory and 4 the HLS factory; any other
                // type, or no source info at all, falls back to the progressive factory.
                int ordinal = item.sourceInfo.getStreamType().ordinal();
                if (ordinal == 3)
                {
                    mediaSource = factories.dashFactory.createMediaSource(mediaItem);
                } else if (ordinal == 4)
                {
                    mediaSource = factories.hlsFactory.createMediaSource(mediaItem);
                } else
                {
                    mediaSource = factories.mediaSourceFactory.createMediaSource(mediaItem);
                }
            } else
            {
                mediaSource = factories.mediaSourceFactory.createMediaSource(mediaItem);
            }
            sources.add(mediaSource);
        }
        // The id is read back from the built source rather than from the input, so items that came
        // without an id are stored under their generated one.
        for (int i = 0; i < input.length; i++)
        {
            MediaInfoStore.QueueItem item = input[i];
            String mediaId = ((com.google.android.exoplayer2.source.MediaSource) sources.get(i)).getMediaItem().mediaId;
            mediaInfoStore.descriptions.put(mediaId, item.description);
            mediaInfoStore.sourceInfos.put(mediaId, item.sourceInfo);
        }
        // -1 appends at the current end; any other value is the insert index in the playlist.
        if (atIdx == -1)
        {
            synchronized (playlist)
            {
                // The size is read inside the lock so the append position matches the list being
                // edited.
                playlist.addMediaSources(playlist.getSize(), sources);
            }
        } else
        {
            synchronized (playlist)
            {
                playlist.addMediaSources(atIdx, sources);
            }
        }
    }

    @Override
    public final boolean isEmpty()
    {
        return playlist.getSize() == 0;
    }

    @Override
    public final void remove(int index)
    {
        synchronized (playlist)
        {
            playlist.getMediaSource(index);
            playlist.removeMediaSourceRange(index, index + 1);
        }
    }

    /** The queue's side of its session navigator (MediaQueueCallback reaches the queue through it). */
    public class Owner implements MediaQueueCallback.QueueCallback
    {
        public final MediaPlayerQueue queue = MediaPlayerQueue.this;
    }

    public final class MediaItemFactory implements MediaQueueCallback.ItemProvider
    {
        /** createItem under the name MediaQueueCallback calls. */
        @NonNull
        public final MediaItem create(@NonNull MediaDescriptionCompat description, @Nullable String mediaId)
        {
            return createItem(description, mediaId);
        }

        @NonNull
        public final MediaItem createItem(@NonNull MediaDescriptionCompat description, @Nullable String mediaId)
        {
            // Only the URI and media id go into the item; the title and other metadata stay in the
            // description that insertItems stores.
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(description.getMediaUri());
            if (mediaId == null)
                mediaId = String.valueOf(idGenerator.nextId++);
            builder.setMediaId(mediaId);
            return builder.build();
        }
    }

    public final class MediaSourceFactories
    {
        @NonNull
        public final ProgressiveMediaSource.Factory mediaSourceFactory;
        @NonNull
        public final DashMediaSource.Factory dashFactory;
        @NonNull
        public final HlsMediaSource.Factory hlsFactory;

        public MediaSourceFactories()
        {
            // Builds a user agent of the form name/version (Linux;Android release) followed by the
            // player library tag, and all three factories share one data source factory made from
            // it.
            String name = context.getString(R.string.app_name_title);
            String version = "?";
            try
            {
                String packageName = context.getPackageName();
                // If the package cannot be found the version stays "?".
                version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e)
            {
                // keep the placeholder version
            }
            String platform = "Android " + Build.VERSION.RELEASE;
            String userAgent = name + "/" + version + " ("+ "Linux;" + platform + ")"
                    + " ExoPlayerLib/2.16.1";

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
            dashFactory = new DashMediaSource.Factory(dataSourceFactory);
            hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
        }
    }
}
