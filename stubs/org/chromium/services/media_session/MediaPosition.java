package org.chromium.services.media_session;

/** Stands in for the browser engine's media playback position. */
public class MediaPosition {
}
