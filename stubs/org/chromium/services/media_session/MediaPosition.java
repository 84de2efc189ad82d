package org.chromium.services.media_session;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class MediaPosition {
}
