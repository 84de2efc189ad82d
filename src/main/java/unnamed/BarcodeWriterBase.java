/*
 * Abstract base that combines several unrelated roles: a one-dimensional barcode renderer, a
 * metadata decoder, a Firebase component container, a Cast session listener and an observer of
 * one-shot events. It also provides static byte-order, UTF-8 and big-integer packing helpers. The
 * barcode path runs from decode(String, ...) to the subclass's encodeBits, then scales the bits
 * into a BitGrid with a quiet zone taken from getDefaultMargin or the MARGIN hint. Cast callbacks
 * cast their Session and forward to overridable onItem* hooks, and metadata decoding checks the
 * buffer before delegating to decodeMetadata. The static helpers keep no shared state and can be
 * called in any order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.zxing.EncodeHintType;
import com.opera.android.bookmarks.BookmarkModel;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.chromium.device.bluetooth.Wrappers.BluetoothGattCharacteristicWrapper;
import org.chromium.device.bluetooth.Wrappers.BluetoothGattDescriptorWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

@SuppressLint("AddedAbstractMethod")
public abstract class BarcodeWriterBase implements BarcodeReader, com.google.firebase.components.ComponentContainer, BookmarkModel, Consumer3, com.google.android.exoplayer2.metadata.MetadataDecoder, com.google.android.gms.cast.framework.SessionManagerListener<Session> {
   public BarcodeWriterBase() {
   }

   public BarcodeWriterBase(int value) {
   }

   public BarcodeWriterBase(int first, int second) {
   }

   public abstract View findViewById(int id);

   public abstract void setTitle(String title);

   public abstract void setTypeface(Typeface typeface, boolean flag);

   public abstract void setColor(int color);

   public abstract void bind(Object item);

   public abstract Path createPath(float left, float top, float right, float bottom);

   public void onPause() {
   }

   public void onResume() {
   }

   public void onStart() {
   }

   public void onStop() {
   }

   public abstract void setAdapter(PayloadHolder holder);

   public abstract void onRangeChanged(int start, int count);

   public abstract void setState(int state);

   public abstract void setMode(int mode);

   public abstract String readString(int offset, int length, byte[] data) throws com.google.protobuf.InvalidProtocolBufferException;

   public abstract void writeBytes(int offset, int length, byte[] data) throws IOException;

   public abstract void writeRecord(int offset, int length, byte[] data) throws IOException;

   public abstract void onClear();

   public abstract void onCreate();

   public abstract void onRefresh();

   public void onDestroy() {
   }

   public void onReset() {
   }

   public abstract void onRelease();

   public abstract void onProgress(int current, int total);

   public abstract List findAll(String hostname, List chain) throws SSLPeerUnverifiedException;

   public abstract int readSegment(int offset, int length, byte[] data);

   public abstract void onError(Exception error);

   public abstract boolean isActive();

   public abstract void attachSuppressed(Throwable target, Throwable suppressed);

   public abstract void recordSuppressed(Throwable target, Throwable suppressed);

   public abstract void linkSuppressed(Throwable target, Throwable suppressed);

   public abstract void encodeInto(CharSequence chars, ByteBuffer buffer);

   public abstract void restoreState(StateSnapshot snapshot);

   public abstract void configureIntent(Intent intent);

   public abstract boolean[] encodeBits(String contents);

   public abstract Metadata decodeMetadata(MetadataInputBuffer input, ByteBuffer buffer);

   public abstract BookmarkItem getBookmark(long id);

   public void onAdClicked() {
   }

   public void onItemAdded(CastSession session) {
   }

   /**
    * Each Cast session callback casts its Session to CastSession, which throws ClassCastException
    * for any other type, and forwards to an onItem* hook whose default body is empty;
    * onSessionStarting only performs the cast.
    */
   @Override
   public void onSessionStarting(Session node) {
      CastSession session = (CastSession)node;
   }

   @Override
   public void onSessionEnded(Session node, int index) {
      this.onItemAdded((CastSession)node);
   }

   public void onItemSelected(CastSession session) {
   }

   @Override
   public void onSessionEnding(Session node) {
      this.onItemSelected((CastSession)node);
   }

   public void onItemFocused(CastSession session) {
   }

   @Override
   public void onSessionStarted(Session node, String rootDir) {
      this.onItemFocused((CastSession)node);
   }

   @Override
   public void onSessionStartFailed(Session node, int index) {
      this.onItemLongPressed((CastSession)node);
   }

   public void onItemHidden(CastSession session) {
   }

   @Override
   public void onSessionResumed(Session node, boolean visibility) {
      this.onItemHidden((CastSession)node);
   }

   @Override
   public void onSessionResumeFailed(Session node, int index) {
      this.onItemDeselected((CastSession)node);
   }

   public void onItemDeselected(CastSession session) {
   }

   @Override
   public void onSessionResuming(Session node, String name) {
      this.onItemShown((CastSession)node);
   }

   public abstract void onPreferenceChanged(String property, boolean flag);

   public void onItemLongPressed(CastSession session) {
   }

   /**
    * Default quiet-zone width, in modules, that decode(String, ...) adds to the encoded width when
    * no EncodeHintType.MARGIN hint is supplied; subclasses may override it.
    */
   public int getDefaultMargin() {
      return 10;
   }

   @Override
   public Metadata decode(MetadataInputBuffer input) {
      ByteBuffer buffer = input.data;

      // getClass() serves as an explicit null check, so an input without a data buffer fails here
      // with NullPointerException before the assertion.
      buffer.getClass();
      // The buffer must sit at position 0 and be backed by an accessible array starting at offset
      // 0; any other buffer makes checkArgument throw IllegalArgumentException.
      Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
      // Decode-only inputs yield null without calling decodeMetadata.
      return input.isDecodeOnly() ? null : this.decodeMetadata(input, buffer);
   }

   public boolean isSupported(RequestData request, byte[] junk) throws IOException {
      return false;
   }

   public boolean isAccepted(RequestData request, byte[] junk) {
      return false;
   }

   public abstract void fromJson(RequestData request, JSONObject json) throws JSONException;

   public abstract int encodeChars(CharSequence chars, byte[] bytes, int pos, int encodedBytes);

   /**
    * Maps a fixed set of code values to table indices; any value not listed, including 0 and
    * negatives, returns -1, so callers must check for it before using the result as an index.
    */
   public static int codeToIndex(int code) {
      int index;
      switch (code) {
         case 1:
            index = 2;
            break;
         case 2:
            index = 15;
            break;
         case 21:
            index = 3;
            break;
         case 22:
            index = 14;
            break;
         case 42:
            index = 4;
            break;
         case 43:
            index = 5;
            break;
         case 53:
            index = 8;
            break;
         case 54:
            index = 9;
            break;
         case 55:
            index = 13;
            break;
         case 56:
            index = 18;
            break;
         case 57:
            index = 25;
            break;
         case 77:
            index = 6;
            break;
         case 78:
            index = 7;
            break;
         case 79:
            index = 11;
            break;
         case 83:
            index = 10;
            break;
         case 91:
            index = 12;
            break;
         case 100:
            index = 16;
            break;
         case 101:
            index = 17;
            break;
         case 102:
            index = 19;
            break;
         case 103:
            index = 20;
            break;
         case 104:
            index = 21;
            break;
         case 105:
            index = 22;
            break;
         case 106:
            index = 23;
            break;
         case 107:
            index = 24;
            break;
         case 110:
            index = 27;
            break;
         case 33656:
            index = 0;
            break;
         case 71300:
            index = 1;
            break;
         default:
            index = -1;
      }

      return index;
   }

   /**
    * Splits a non-negative BigInteger into 32-bit words, least significant word first, in an array
    * of ceil(bitLength / 32) entries; for bitLength 64 and value 2^32 + 5 the result is {5, 1}.
    */
   public static int[] toIntArray(int bitLength, BigInteger bi) {
      // Negative values, or values wider than bitLength, throw IllegalArgumentException; this
      // guarantees that every bit fits in the array.
      if (bi.signum() >= 0 && bi.bitLength() <= bitLength) {
         int[] ints = new int[(bitLength + 31) / 32];

         for(int i = 0; i < ints.length; ++i) {
            // intValue keeps only the low 32 bits, and the shift then exposes the next word; once
            // the value reaches zero, the remaining entries stay 0.
            ints[i] = bi.intValue();
            bi = bi.shiftRight(32);
         }

         return ints;
      } else {
         throw new IllegalArgumentException();
      }
   }

   public abstract void onCharacteristicWrite(BluetoothGattCharacteristicWrapper chr, int status);

   public abstract void onCharacteristicChanged(BluetoothGattCharacteristicWrapper chr, int status);

   public abstract void onCharacteristicRead(BluetoothGattCharacteristicWrapper chr);

   public abstract void onDescriptorWrite(BluetoothGattDescriptorWrapper chr, int status);

   public abstract void onDescriptorRead(BluetoothGattDescriptorWrapper chr, int status);

   /**
    * Combines two little-endian ints, using the one at pos + 4 as the high half; each is masked to
    * 32 unsigned bits so a negative low half does not sign-extend into the high half. Eight bytes
    * from pos must exist.
    */
   public static long readLongLittleEndian(int pos, byte[] binary) {
      return ((long)readIntLittleEndian(pos + 4, binary) & 4294967295L) << 32 | (long)readIntLittleEndian(pos, binary) & 4294967295L;
   }

   @Override
   public Object get(Class classType) {
      // Returns null when no provider is registered for the type, rather than throwing.
      com.google.firebase.inject.Provider reader = getProvider(classType);
      return reader == null ? null : reader.get();
   }

   @Override
   public Set setOf(Class classType) {
      return (Set) setOfProvider(classType).get();
   }

   @Override
   public void onChanged(Object value) {
      // Null events are ignored. The handled flag is set before delivery, so a given event object
      // reaches the consumer at most once, even if it is observed again.
      SingleEvent event = (SingleEvent) value;
      if (event != null) {
         EventConsumer consumer = new EventConsumer2(this);
         if (!event.handled) {
            event.handled = true;
            consumer.accept(event.value);
         }
      }
   }

   public abstract int writeSegment(int offset, int packageID, byte[] data);

   /**
    * Writes a marker byte: 0 when content is null or empty, otherwise 1 followed by the content as
    * DataOutputStream.writeUTF data (a two-byte length plus modified UTF-8).
    */
   public static void writeSyncPushFile(Context context, String content) {
      FileOutputStream fos = null;
      DataOutputStream dos = null;

      try {
         // Mode 32768 is Context.MODE_APPEND, so each call appends a record to the private
         // .syncpush file instead of replacing it.
         fos = context.openFileOutput(".syncpush", 32768);
         if (TextUtils.isEmpty(content)) {
            fos.write(0);
            return;
         }

         fos.write(1);
         dos = new DataOutputStream(fos);
         dos.writeUTF(content);
      } catch (IOException ignored) {
      } finally {
         // I/O failures are swallowed by the empty catch; both streams are closed here, and dos is
         // still null on the empty-content path.
         IoUtils.closeQuietly(dos);
         IoUtils.closeQuietly(fos);
      }

   }

   /**
    * Reads four bytes at pos as a little-endian int; the top byte is not masked because shifting
    * it by 24 pushes its sign bits out. Bytes 78 56 34 12 give 0x12345678.
    */
   public static int readIntLittleEndian(int pos, byte[] binary) {
      return binary[pos++] & 255 | (binary[pos++] & 255) << 8 | (binary[pos++] & 255) << 16 | binary[pos] << 24;
   }

   /**
    * Paints consecutive runs into matrix starting at cursor and flips the color after each run,
    * beginning with the given color; it returns the total width written. Runs {2, 1} with color
    * true at cursor 5 set matrix[5] and matrix[6] true, set matrix[7] false, and return 3.
    */
   public static int fillRuns(boolean[] matrix, int cursor, int[] runs, boolean color) {
      int pos = 0;
      int offset = 0;
      int runCount = runs.length;

      int runIndex;
      for(runIndex = 0; runIndex < runCount; ++runIndex) {
         int j = runs[runIndex];

         for(int s = 0; s < j; ++offset) {
            matrix[offset + cursor] = color;
            ++s;
         }

         pos += j;
         color = !color;
      }

      return pos;
   }

   public abstract int encodeToBytes(CharSequence chars, byte[] bytes, int pos, int encodedBytes);

   /**
    * Big-endian counterpart of readIntLittleEndian: the first byte is the most significant, and
    * the lower three are masked to 0..255 to stop sign extension.
    */
   public static int readIntBigEndian(int pos, byte[] binary) {
      return binary[pos++] << 24 | (binary[pos++] & 255) << 16 | (binary[pos++] & 255) << 8 | binary[pos] & 255;
   }

   public void launchLauncherActivity() {
      Context activity = AppServices.appContext;
      Intent intent = IntentUtils.createLaunchIntent(activity);

      intent.setAction("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.LAUNCHER");
      // Runs after the MAIN action and LAUNCHER category are set, so a subclass can adjust the
      // finished intent before the activity starts.
      this.configureIntent(intent);
      activity.startActivity(intent);
   }

   @Override
   public BitGrid decode(String data, CodeFormat format, EnumMap results) throws BarcodeException {
      if (data.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      } else {
         // The quiet zone defaults to getDefaultMargin. A MARGIN hint is read through toString and
         // parseInt, so an Integer or a numeric String both work, and a non-numeric value throws
         // NumberFormatException.
         int quietZone = this.getDefaultMargin();
         EncodeHintType key = EncodeHintType.MARGIN;

         if (results.containsKey(key)) {
            quietZone = Integer.parseInt(results.get(key).toString());
         }

         boolean[] code = this.encodeBits(data);
         // Scales the code to at least 200 pixels wide: multiple is the whole-number pixel width
         // of each module, and the leftover width is split evenly as left padding. With 95 modules
         // and margin 10, codeWidth is 105, outputWidth 200, multiple 1 and leftPadding (200 - 95)
         // / 2 = 52; a codeWidth of 250 raises outputWidth to 250.
         int codeWidth = code.length + quietZone;
         int outputWidth = Math.max(200, codeWidth);
         // Height is always 200 rows, and each set module becomes a bar spanning the full height.
         int outputHeight = Math.max(1, 200);
         int multiple = outputWidth / codeWidth;
         int leftPadding = (outputWidth - code.length * multiple) / 2;
         BitGrid output = new BitGrid(outputWidth, outputHeight);
         int inputX = 0;
         for(int outX = leftPadding; inputX < code.length; outX += multiple) {
            if (code[inputX]) {
               output.setRegion(outX, 0, multiple, outputHeight);
            }
            inputX++;
         }

         return output;
      }
   }

   public void onItemShown(CastSession session) {
   }

   /**
    * Stores value at binary[pos..pos+3], most significant byte first; the byte cast keeps only the
    * low eight bits of each shifted part.
    */
   public static void writeIntBigEndian(int value, int pos, byte[] binary) {
      binary[pos++] = (byte)(value >>> 24);
      binary[pos++] = (byte)(value >>> 16);
      binary[pos++] = (byte)(value >>> 8);
      binary[pos] = (byte)value;
   }

   /**
    * Encodes in as UTF-8 into a direct buffer (Utf8.encodeUtf8): written with encodeUtf8.
    */
   public void writeUtf8(CharSequence in, ByteBuffer out) {
      encodeUtf8(in, out);
   }

   /**
    * Checks bytes[index..limit) as UTF-8: 0 when they are complete, well-formed UTF-8 (no overlong
    * forms, no surrogates, nothing above U+10FFFF), -1 otherwise.
    */
   public int validate(int index, int limit, byte[] bytes) {
      while (index < limit) {
         int b1 = bytes[index++];
         if (b1 >= 0) {
            continue;
         }
         // Bytes are compared as signed values: ASCII is 0..127 and continuation bytes 80..BF are
         // -128..-65. So anything greater than (byte) 0xBF is not a continuation byte, and a lead
         // below C2 is either a continuation byte or an overlong two-byte lead.
         if (b1 < (byte) 0xE0) {
            // Two bytes: C2..DF, then a continuation byte.
            if (index >= limit || b1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
               return -1;
            }
         } else if (b1 < (byte) 0xF0) {
            // Three bytes: no overlong form after E0, no surrogate after ED.
            if (index >= limit - 1) {
               return -1;
            }
            // At least two bytes remain here. After E0 the second byte must be A0 or above, and
            // after ED it must be below A0; this rejects overlong forms and the surrogate range
            // D800..DFFF.
            int b2 = bytes[index++];
            if (b2 > (byte) 0xBF
                  || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
                  || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
                  || bytes[index++] > (byte) 0xBF) {
               return -1;
            }
         } else {
            // Four bytes: F0..F4, no overlong form, nothing above U+10FFFF.
            if (index >= limit - 2) {
               return -1;
            }
            int b2 = bytes[index++];
            // The shift test checks both rules for the first continuation byte. For F0, b1 << 28
            // is 0, so b2 must be 90 or above; for F4 it is 0x40000000, which the sum brings under
            // 2^30 only when b2 is below 90. Leads F5 and higher always leave a nonzero result. F0
            // 90 passes, while F0 8F and F4 90 fail.
            if (b2 > (byte) 0xBF
                  || (((b1 << 28) + (b2 - (byte) 0x90)) >> 30) != 0
                  || bytes[index++] > (byte) 0xBF
                  || bytes[index++] > (byte) 0xBF) {
               return -1;
            }
         }
      }
      return 0;
   }

   /**
    * Writes in as UTF-8 using absolute puts starting at out.position(), and advances the position
    * only once the whole sequence has been written. Lone or reversed surrogates throw
    * UnpairedSurrogateException2.
    */
   public static void encodeUtf8(CharSequence in, ByteBuffer out) {
      int inLength = in.length();
      int outIx = out.position();

      int outIndex = 0;
      try {
         char c;
         // ASCII prefix is copied directly before the general loop
         while(outIndex < inLength && (c = in.charAt(outIndex)) < 128) {
            out.put(outIx + outIndex, (byte)c);
            ++outIndex;
         }

         // An all-ASCII input finishes here, with one byte per char.
         if (outIndex == inLength) {
            out.position(outIx + outIndex);
            return;
         }

         // From here on, outIx is the absolute write index, while outIndex keeps counting chars.
         outIx += outIndex;

         while(true) {
            if (outIndex >= inLength) {
               break;
            }

            c = in.charAt(outIndex);
            if (c < 128) {
               out.put(outIx, (byte)c);
            } else {
               // Two-byte form for U+0080..U+07FF: é (U+00E9) becomes C3 A9.
               if (c < 2048) {
                  out.put(outIx++, (byte)(192 | c >>> 6));
                  out.put(outIx, (byte)(128 | c & 63));
               } else {
                  char low;
                  // Both high and low surrogates land here. A high surrogate at the end of the
                  // input, or any surrogate not forming a valid pair with the next char (including
                  // a lone low surrogate), throws.
                  if (c >= '\ud800' && '\udfff' >= c) {
                     int lowIndex = outIndex + 1;
                     if (lowIndex == inLength) {
                        throw new UnpairedSurrogateException2(outIndex, inLength);
                     }

                     low = in.charAt(lowIndex);
                     // outIndex moves onto the low surrogate, so the shared increment below steps
                     // past the whole pair.
                     outIndex = lowIndex;
                     if (!Character.isSurrogatePair(c, low)) {
                        throw new UnpairedSurrogateException2(outIndex, inLength);
                     }

                     // A surrogate pair yields four bytes; U+1F600 becomes F0 9F 98 80.
                     int codePoint = Character.toCodePoint(c, low);
                     out.put(outIx++, (byte)(240 | codePoint >>> 18));
                     out.put(outIx++, (byte)(128 | codePoint >>> 12 & 63));
                     out.put(outIx++, (byte)(128 | codePoint >>> 6 & 63));
                     out.put(outIx, (byte)(128 | codePoint & 63));
                  } else {
                     // Remaining BMP chars take three bytes; € (U+20AC) becomes E2 82 AC.
                     out.put(outIx++, (byte)(224 | c >>> 12));
                     out.put(outIx++, (byte)(128 | c >>> 6 & 63));
                     out.put(outIx, (byte)(128 | c & 63));
                  }
               }
            }

            ++outIndex;
            ++outIx;
         }

         out.position(outIx);
         return;
      } catch (IndexOutOfBoundsException e) {
         // A put past the buffer limit lands here. The buffer position is still the starting one,
         // so bytes already written are not reflected in it, and the error is rethrown as
         // ArrayIndexOutOfBoundsException naming the char.
         int position = out.position();
         int failedIndex = Math.max(outIndex, outIx - out.position() + 1) + position;
         char charAccumulator = in.charAt(outIndex);
         StringBuilder sb = new StringBuilder(37);
         sb.append("Failed writing ").append(charAccumulator).append(" at index ").append(failedIndex);
         throw new ArrayIndexOutOfBoundsException(sb.toString());
      }
   }

   /**
    * Writes the high 32 bits at pos and the low 32 bits at pos + 4, giving eight bytes in
    * big-endian order.
    */
   public static void writeLongBigEndian(long value, int pos, byte[] binary) {
      writeIntBigEndian((int)(value >>> 32), pos, binary);
      writeIntBigEndian((int)value, pos + 4, binary);
   }

   // Repacks 32-bit input words into 30-bit output limbs
   public static void pack30Bits(int numBits, int[] input, int[] output) {
      long scratch = 0L;
      int outputCursor = 0;
      int outputOffset = 0;

      // Each pass emits one 30-bit output limb, so output needs ceil(numBits / 30) entries; a new
      // input word is pulled in only when fewer bits are buffered than that limb needs.
      for(int bitsLeftInScratch = 0; numBits > 0; numBits -= 30) {
         // With numBits 64: pass one loads word 0 and emits its low 30 bits, leaving 2; pass two
         // loads word 1 above those 2 bits and emits 30, leaving 4; pass three needs only 4 bits,
         // loads nothing and emits them.
         if (bitsLeftInScratch < Math.min(30, numBits)) {
            scratch |= ((long)input[outputCursor++] & 4294967295L) << bitsLeftInScratch;
            bitsLeftInScratch += 32;
         }

         // The mask 2^30 - 1 keeps the limb's 30 bits. scratch is a long, so the at most 61
         // buffered bits fit without overflow.
         output[outputOffset++] = (int)scratch & 1073741823;
         scratch >>>= 30;
         bitsLeftInScratch -= 30;
      }

   }
}
