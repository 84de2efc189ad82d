package unnamed;

import com.google.android.exoplayer2.util.UriUtil;

/**
 * Defines a range of data located at a reference URI.
 */
public final class RangedUri {

  /** The reference URI. */
  public final String referenceUri;
  /** The position (inclusive) of the first byte of the range. */
  public final long start;
  /** The length of the range, or -1 to indicate that the range is unbounded. */
  public final long length;

  /**
   * Hash cached lazily; 0 means not yet computed, so a real hash of 0 is recomputed on every call.
   */
  public int cachedHash;

  /**
   * @param referenceUri The reference URI, or null for an empty one.
   * @param start See {@link #start}.
   * @param length See {@link #length}.
   */
  public RangedUri(String referenceUri, long start, long length) {
    // A null reference becomes "", so equals and hashCode never see null.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }

  /**
   * Attempts to merge this {@link RangedUri} instance with another.
   * <p>
   * If both reference URIs, resolved against {@code cacheKey}, are equal and the ranges are
   * adjacent, a merged {@link RangedUri} instance is returned. Otherwise, null is returned.
   *
   * @param other The {@link RangedUri} instance to attempt to merge with this one, or null.
   * @param cacheKey The value against which both reference URIs are resolved before comparing.
   * @return The merged {@link RangedUri}, or null.
   */
  public final RangedUri attemptMerge(RangedUri other, String cacheKey) {
    // The merged range keeps the resolved URI, not this range's own reference.
    String resolvedUri = UriUtil.resolve(cacheKey, referenceUri);
    if (other == null || !resolvedUri.equals(UriUtil.resolve(cacheKey, other.referenceUri))) {
      // Merging ranges with different reference URIs is not supported.
      return null;
    }
    // Example: start 0 length 100 followed by start 100 length 50 gives start 0 length 150. An
    // unbounded range can only be the later one, and the merged range is then unbounded.
    if (length != -1L && start + length == other.start) {
      // Other immediately follows this within the same resource.
      return new RangedUri(
          resolvedUri,
          start,
          other.length == -1L ? -1L : length + other.length);
    } else if (other.length != -1L && other.start + other.length == start) {
      // This immediately follows other within the same resource.
      return new RangedUri(
          resolvedUri,
          other.start,
          length == -1L ? -1L : other.length + length);
    }
    // We can't merge the ranges.
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    RangedUri other = (RangedUri) o;
    // Compares the stored references unresolved, so two ranges that resolve to the same URI can
    // still be unequal.
    return start == other.start
        && length == other.length
        && referenceUri.equals(other.referenceUri);
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      int result = 17;
      // The int casts keep only the low 32 bits of start and length; equal ranges still hash
      // equally.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      cachedHash = result;
    }
    return cachedHash;
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length
            + ")";
  }
}
