package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

import android.net.Uri;

import java.io.IOException;

/**
 * Tracks playlists. {@link #start(Uri, MediaSourceEventListener.EventDispatcher, Marker)} starts the
 * tracker and {@link #stop()} stops it.
 */
public interface DataSource {

  /** A listener for playlist events. */
  interface PlaylistEventListener {

    /**
     * Called when the primary playlist changes.
     */
    void onPlaylistChanged();

    /**
     * Called when an error is encountered while loading a playlist.
     *
     * @param url The {@link Uri} of the playlist whose load caused the error.
     * @param loadError The load error.
     * @param forceRetry An additional flag passed with the error.
     */
    boolean onPlaylistError(Uri url, LoadRetryInfo.LoadError loadError, boolean forceRetry);
  }

  /**
   * Checked IOException subtypes with no message or cause, so they can be caught together with
   * other I/O failures.
   */
  final class PlaylistStuckException extends IOException { }

  final class PlaylistNotFoundException extends IOException { }

  /** Tag passed when starting the tracker. */
  interface Marker {}

  /**
   * Starts the playlist tracker.
   *
   * @param initialPlaylistUri The {@link Uri} of the first playlist.
   * @param eventDispatcher A dispatcher to notify of events.
   * @param marker The marker.
   */
  void start(Uri initialPlaylistUri, MediaSourceEventListener.EventDispatcher eventDispatcher, Marker marker);

  /**
   * Stops the playlist tracker.
   */
  void stop();

  /**
   * Adds a listener for playlist changes.
   *
   * @param listener The listener.
   */
  void addListener(PlaylistEventListener listener);

  /**
   * Removes a listener for playlist changes.
   *
   * @param listener The listener to be removed.
   */
  void removeListener(PlaylistEventListener listener);

  /**
   * Returns the master playlist.
   */
  HlsMultivariantPlaylist getMasterPlaylist();

  /**
   * Returns the snapshot of the playlist referenced by the provided {@link Uri}.
   *
   * @param url The {@link Uri} of the playlist whose snapshot is requested.
   * @param isForPlayback Whether the snapshot is needed for playback.
   */
  HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

  /**
   * The Us suffix follows the microsecond naming convention, unlike the millisecond exclusion
   * duration below.
   */
  long getInitialStartTimeUs();

  /** Returns whether this is live content. */
  boolean isLive();

  /**
   * Excludes the playlist with the given {@link Uri}.
   *
   * @param url The {@link Uri} of the playlist.
   * @param exclusionDurationMs The exclusion duration in milliseconds.
   */
  boolean excludeMediaPlaylist(Uri url, long exclusionDurationMs);

  /**
   * Refreshes the playlist with the given {@link Uri}.
   *
   * @param url The url of the playlist.
   */
  void refreshPlaylist(Uri url);

  /**
   * Declared as checked, so callers must handle a refresh error of the primary playlist.
   */
  void maybeThrowPrimaryPlaylistRefreshError() throws IOException;

  /**
   * Same as above, but for the playlist at url.
   */
  void maybeThrowPlaylistRefreshError(Uri url) throws IOException;

  /** Returns whether the snapshot of the playlist with the given {@link Uri} is valid. */
  boolean isSnapshotValid(Uri url);
}
