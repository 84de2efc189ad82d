/*
 * Protobuf lite message metadata built from a default instance, an info string and an object
 * array. The constructor decodes the string's leading value into flags: bit 0 chooses syntax 1
 * when set and 2 otherwise, and bit 1 marks a message set.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo implements Adapter2 {
   public final MessageLite defaultInstance;
   public final String info;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
      char first = info.charAt(0);
      if (first < '\ud800') {
         this.flags = first;
         return;
      }

      // Values at or above 0xD800 continue into the next chars, 13 bits per char.
      int value = first & 0x1fff;
      int index = 1;
      int shift = 13;
      char next;
      while(true) {
         int nextIndex = index + 1;
         next = info.charAt(index);
         if (next < '\ud800') {
            break;
         }

         value |= (next & 0x1fff) << shift;
         shift += 13;
         index = nextIndex;
      }

      // The last char, below 0xD800, supplies the top bits. Example: chars 0xE001 then 0x0002 give
      // 1 | 2 << 13 = 16385.
      this.flags = value | next << shift;
   }

   @Override
   public final boolean hasMessageSetFlag() {
      return (this.flags & 2) == 2;
   }

   @Override
   public final MessageLite getDefaultInstance() {
      return this.defaultInstance;
   }

   @Override
   public final int getSyntax() {
      return (this.flags & 1) == 1 ? 1 : 2;
   }
}
