package unnamed;

import java.security.MessageDigest;

/**
 * Content whose bytes feed message digests a range at a time (as an APK signature check reads
 * its sections): its size, and updateDigests(digests, offset, length) feeds that range to each.
 */
public interface DigestableBuffer {
    long size();

    void updateDigests(MessageDigest[] digests, long offset, int length) throws java.io.IOException;
}
