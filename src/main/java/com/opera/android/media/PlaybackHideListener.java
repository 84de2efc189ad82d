/*
 * Closes the media player fragment with no exit animation once playback stops, then stops
 * listening.
 */
package com.opera.android.media;

public final class PlaybackHideListener implements MediaSession2.PlaybackListener
{
  public final MediaPlayerFragment fragment;
  public final MediaSession2 playbackSession;

  public PlaybackHideListener(MediaPlayerFragment fragment, MediaSession2 playbackSession)
  {
    this.fragment = fragment;
    this.playbackSession = playbackSession;
  }

  @Override
  public final void onPlaybackStopped(MediaSession2.TrackItem trackItem)
  {
    // Unregisters first, so one stop closes the fragment only once.
    playbackSession.listeners.removeObserver(this);
    // Must be set before close() so onCreateAnimator sees it.
    fragment.skipExitAnimation = true;
    fragment.close();
  }
}
