/*
 * Supplies an ExoPlayer DRM session manager for the given media item.
 */
package unnamed;

public interface DrmFactoryProvider {
    com.google.android.exoplayer2.drm.DrmSessionManager createDrmSession(com.google.android.exoplayer2.MediaItem drmInfo);
}
