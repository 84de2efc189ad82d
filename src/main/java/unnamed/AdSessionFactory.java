/*
 * Creates ad sessions from ad content and media sessions from media content.
 */
package unnamed;

public interface AdSessionFactory {
  AdSessionHandle createAdSession(AdContent adContent);

  BackendResponse createMediaSession(MediaContent mediaContent);
}
