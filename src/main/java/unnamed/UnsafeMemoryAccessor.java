/*
 * Reads and writes primitive values at raw offsets in an object through sun.misc.Unsafe. Doubles
 * and floats move as their raw 64-bit or 32-bit patterns. Booleans and bytes go through
 * UnsafeSupport's byte-order-specific helpers, chosen by UnsafeSupport.bigEndian.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe, 1);
   }

   @Override
   public final double getDouble(long offset, Object target) {
      // The stored bits are reinterpreted without conversion, so putDouble followed by getDouble
      // at the same offset gives back the stored double.
      long bits = this.unsafe.getLong(target, offset);
      return Double.longBitsToDouble(bits);
   }

   @Override
   public final float getFloat(long offset, Object target) {
      int bits = this.getInt(offset, target);
      return Float.intBitsToFloat(bits);
   }

   @Override
   public final void putBoolean(long offset, Object target, boolean value) {
      if (UnsafeSupport.bigEndian) {
         byte bigEndianByte;
         // Stores true as 1 and false as 0, and getBoolean reads any nonzero byte as true.
         if (value) {
            bigEndianByte = 1;
         } else {
            bigEndianByte = 0;
         }

         UnsafeSupport.putByteBigEndian(target, offset, bigEndianByte);
      } else {
         byte littleEndianByte;
         if (value) {
            littleEndianByte = 1;
         } else {
            littleEndianByte = 0;
         }

         UnsafeSupport.putByteLittleEndian(target, offset, littleEndianByte);
      }

   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      if (UnsafeSupport.bigEndian) {
         UnsafeSupport.putByteBigEndian(target, offset, value);
      } else {
         UnsafeSupport.putByteLittleEndian(target, offset, value);
      }

   }

   @Override
   public final void putDouble(long offset, Object target, double value) {
      long bits = Double.doubleToLongBits(value);
      this.unsafe.putLong(target, offset, bits);
   }

   @Override
   public final void putFloat(float value, long offset, Object target) {
      int bits = Float.floatToIntBits(value);
      this.unsafe.putInt(target, offset, bits);
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      boolean bigEndian = UnsafeSupport.bigEndian;
      boolean trueValue = true;
      boolean result;
      // Reads the aligned int holding the byte and shifts that byte out.
      if (bigEndian) {
         // Reads the aligned int at offset & ~3 and shifts the wanted byte down. Big-endian puts
         // byte index i at bits (3 - i) * 8, so offset 13 reads the int at 12 and shifts by 16.
         int word = UnsafeSupport.accessor.getInt(-4L & offset, target);
         int shift = (int)((~offset & 3L) << 3);
         byte value = (byte)(255 & word >>> shift);
         if (value == 0) {
            result = false;
         } else {
            result = true;
         }

         return result;
      } else {
         // Little-endian puts byte index i at bits i * 8, so offset 13 reads the int at 12 and
         // shifts by 8.
         int word = UnsafeSupport.accessor.getInt(-4L & offset, target);
         int shift = (int)((offset & 3L) << 3);
         byte value = (byte)(255 & word >>> shift);
         if (value == 0) {
            result = false;
         } else {
            result = trueValue;
         }

         return result;
      }
   }
}
