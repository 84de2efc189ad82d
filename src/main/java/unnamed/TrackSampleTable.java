/*
 * Holds a track's per-sample offsets, sizes, timestamps and flags as parallel arrays; the
 * constructor checks that they all have the same length. findSyncSampleIndex looks up a time among
 * the timestamps and scans forward to the first sample whose flag bit 1 is set.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackSampleTable {
   public final int maximumSize;
   public final int sampleCount;
   public final int[] sizes;
   public final long[] offsets;
   public final long[] timestamps;
   public final int[] flags;
   public final long durationUs;
   public final Track format;

   public TrackSampleTable(Track format, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
      FaqItemStyleable.checkArgument(sizes.length == timestamps.length);
      FaqItemStyleable.checkArgument(offsets.length == timestamps.length);
      FaqItemStyleable.checkArgument(flags.length == timestamps.length);
      this.format = format;
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSize = maximumSize;
      this.timestamps = timestamps;
      this.flags = flags;
      this.durationUs = durationUs;
      // sampleCount comes from offsets.length, which the checks tie to the other arrays.
      this.sampleCount = offsets.length;
      if(flags.length > 0) {
         // Mark the last sample
         int last = flags.length + -1;
         // ORs 536870912 into the last entry of the caller's own flags array, because the array is
         // stored rather than copied.
         flags[last] |= 536870912;
      }
   }

   public final int findSyncSampleIndex(long timeUs) {
      long[] timestamps = this.timestamps;
      // binarySearchCeil with true gives the starting index for timeUs. The loop then skips
      // samples without bit 1 and returns -1 if none remains. With flags [1,0,0,1] and a start of
      // 1, the result is 3.
      int index = SearchUtils.binarySearchCeil(timestamps, timeUs, true);

      while(index < timestamps.length) {
         if((this.flags[index] & 1) != 0) {
            return index;
         }

         ++index;
      }

      return -1;
   }
}
