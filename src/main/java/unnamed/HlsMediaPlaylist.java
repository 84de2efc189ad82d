/*
 * Immutable model of an HLS media playlist: its segments, trailing partial segments, rendition
 * reports and server control values, all fixed at construction. SegmentBase holds the timing,
 * encryption and byte-range data shared by full segments and partial segments. Segment adds a
 * title and its parts, and PartialSegment adds independence and preload flags. The playlist
 * constructor copies the lists and the map into Guava immutable collections. It then derives
 * durationUs from the last trailing part or the last segment and clamps the start offset against
 * that duration.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

public final class HlsMediaPlaylist extends NamedValueList {

  /**
   * A full segment; parts holds the partial segments it is made of.
   */
  public static final class Segment extends SegmentBase {
    public final String title;

    public final ImmutableList parts;

    /**
     * Short form for a segment with only a URL, a byte range and encryption data: no init segment,
     * empty title, zero duration, discontinuity -1, start time unset, no DRM, no gap tag and no
     * parts.
     */
    public Segment(
        String uri,
        long byteRangeOffset,
        long byteRangeLength,
        String encryptionKeyUri,
        String encryptionIV) {
      this(
          uri,
          null,
          "",
          0L,
          -1,
          C.TIME_UNSET,
          null,
          encryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          false,
          ImmutableList.of());
    }

    public Segment(
        String url,
        Segment initSegment,
        String title,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String encryptionKeyUri,
        String encryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        List<PartialSegment> parts) {
      super(
          url,
          initSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          encryptionKeyUri,
          encryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.title = title;
      // copyOf takes a snapshot, so later changes to the caller's list do not show here, and a
      // null element throws a NullPointerException.
      this.parts = ImmutableList.copyOf(parts);
    }
  }

  /**
   * Comparable against a Long start time rather than another segment, so a segment list can be
   * searched with a Long key, e.g. through Collections.binarySearch.
   */
  public static class SegmentBase implements Comparable {

    public final String url;

    public final Segment initSegment;

    public final long durationUs;

    public final int relativeDiscontinuitySequence;

    public final long relativeStartTimeUs;

    public final DrmInitData drmInitData;

    public final String encryptionKeyUri;

    public final String encryptionIV;

    public final long byteRangeOffset;

    public final long byteRangeLength;

    public final boolean hasGapTag;

    public SegmentBase(
        String url,
        Segment initSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String encryptionKeyUri,
        String encryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.url = url;
      this.initSegment = initSegment;
      this.durationUs = durationUs;
      this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.drmInitData = drmInitData;
      this.encryptionKeyUri = encryptionKeyUri;
      this.encryptionIV = encryptionIV;
      this.byteRangeOffset = byteRangeOffset;
      this.byteRangeLength = byteRangeLength;
      this.hasGapTag = hasGapTag;
    }

    @Override
    public final int compareTo(Object relativeStartTimeUs) {
      // The argument must be a Long: another type throws a ClassCastException and null throws a
      // NullPointerException on unboxing. E.g. a segment starting at 4,000,000 compared with
      // 6,000,000 returns -1.
      Long startTimeUs = (Long) relativeStartTimeUs;
      return this.relativeStartTimeUs > startTimeUs
          ? 1
          : (this.relativeStartTimeUs < startTimeUs ? -1 : 0);
    }
  }

  /**
   * A partial segment, as held in a Segment's parts or in the playlist's trailingParts.
   */
  public static final class PartialSegment extends SegmentBase {

    public final boolean isIndependent;

    public final boolean isPreload;

    public PartialSegment(
        String uri,
        Segment initSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        DrmInitData drmInitData,
        String fullSegmentEncryptionKeyUri,
        String fullSegmentEncryptionIV,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        boolean isIndependent,
        boolean isPreload) {
      super(
          uri,
          initSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          fullSegmentEncryptionKeyUri,
          fullSegmentEncryptionIV,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.isIndependent = isIndependent;
      this.isPreload = isPreload;
    }
  }

  /**
   * Last media sequence and part index of another rendition, stored under its URI in
   * renditionReports.
   */
  public static final class RenditionReport {

    public final Uri uri;

    public final long lastMediaSequence;

    public final int lastPartIndex;

    public RenditionReport(Uri uri, long lastMediaSequence, int lastPartIndex) {
      this.uri = uri;
      this.lastMediaSequence = lastMediaSequence;
      this.lastPartIndex = lastPartIndex;
    }
  }

  public static final class ServerControl {

    public final long skipUntilUs;

    public final boolean canSkipDateRanges;

    public final long holdBackUs;

    public final long partHoldBackUs;

    public final boolean canBlockReload;

    public ServerControl(
        long skipUntilUs,
        boolean canSkipDateRanges,
        long holdBackUs,
        long partHoldBackUs,
        boolean canBlockReload) {
      this.skipUntilUs = skipUntilUs;
      this.canSkipDateRanges = canSkipDateRanges;
      this.holdBackUs = holdBackUs;
      this.partHoldBackUs = partHoldBackUs;
      this.canBlockReload = canBlockReload;
    }
  }

  public final int playlistType;

  public final long startTimeUs;

  public final boolean hasProgramDateTime;

  public final boolean hasDiscontinuitySequence;

  public final int discontinuitySequence;

  public final long mediaSequence;

  public final int version;

  public final long targetDurationUs;

  public final long partTargetDurationUs;

  public final boolean hasEndTime;

  public final boolean hasDiscontinuitySequenceTag;

  public final DrmInitData drmInitData;

  public final ImmutableList segments;

  public final ImmutableList trailingParts;

  public final com.google.common.collect.ImmutableMap renditionReports;

  // End of the last segment or trailing part, relative to the playlist start.
  public final long durationUs;

  // Start offset clamped to [0, durationUs]; negative offsets count from the end.
  public final long startOffsetUs;

  public final boolean hasNonNegativeStartOffset;

  public final ServerControl serverControl;

  public HlsMediaPlaylist(
      int playlistType,
      String baseUri,
      List<String> tags,
      long startOffsetUs,
      boolean hasProgramDateTime,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long mediaSequence,
      int version,
      long targetDurationUs,
      long partTargetDurationUs,
      boolean hasIndependentSegments,
      boolean hasEndTime,
      boolean hasDiscontinuitySequenceTag,
      DrmInitData protectionSchemes,
      List<Segment> segments,
      List<PartialSegment> trailingParts,
      ServerControl serverControl,
      Map<Uri, RenditionReport> renditionReports) {
    // The base URI, the tags and the independent-segments flag are kept by NamedValueList.
    super(baseUri, tags, hasIndependentSegments);
    this.playlistType = playlistType;
    this.startTimeUs = startTimeUs;
    this.hasProgramDateTime = hasProgramDateTime;
    this.hasDiscontinuitySequence = hasDiscontinuitySequence;
    this.discontinuitySequence = discontinuitySequence;
    this.mediaSequence = mediaSequence;
    this.version = version;
    this.targetDurationUs = targetDurationUs;
    this.partTargetDurationUs = partTargetDurationUs;
    this.hasEndTime = hasEndTime;
    this.hasDiscontinuitySequenceTag = hasDiscontinuitySequenceTag;
    this.drmInitData = protectionSchemes;
    this.segments = ImmutableList.copyOf(segments);
    this.trailingParts = ImmutableList.copyOf(trailingParts);
    this.renditionReports = com.google.common.collect.ImmutableMap.copyOf(renditionReports);
    // Trailing parts take precedence over segments whenever both exist; e.g. a last part starting
    // at 18,000,000 with duration 1,000,000 gives 19,000,000, whatever the segments hold.
    if (!trailingParts.isEmpty()) {
      PartialSegment lastPartialSegment = ViewFinder.last(trailingParts);
      this.durationUs = lastPartialSegment.relativeStartTimeUs + lastPartialSegment.durationUs;
    } else if (!segments.isEmpty()) {
      Segment lastSegment = ViewFinder.last(segments);
      this.durationUs = lastSegment.relativeStartTimeUs + lastSegment.durationUs;
    } else {
      // With no segments or parts the duration is 0, so a start offset in either direction clamps
      // to 0.
      this.durationUs = 0;
    }
    // C.TIME_UNSET marks an unset offset and passes through. With durationUs 20,000,000,
    // offset 25,000,000 gives 20,000,000, -5,000,000 gives 15,000,000 and -30,000,000 gives 0.
    this.startOffsetUs = startOffsetUs != C.TIME_UNSET
        ? startOffsetUs >= 0 ? Math.min(this.durationUs, startOffsetUs)
        : Math.max(0L, this.durationUs + startOffsetUs)
        : C.TIME_UNSET;
    // Uses the raw offset, not the clamped one; C.TIME_UNSET is negative, so an unset offset gives
    // false, as does -5,000,000, even though that clamps to 15,000,000.
    this.hasNonNegativeStartOffset = startOffsetUs >= 0;
    this.serverControl = serverControl;
  }

  @Override
  public final HlsMediaPlaylist createFromKeys(List<StreamKey> keys) {
    return this;
  }
}
