/*
 * Parses an MPEG-4 LOAS/LATM audio stream into AAC samples for one track. consume runs a
 * four-state machine: state 0 looks for the byte 0x56, state 1 expects a byte with its top three
 * bits set, state 2 reads the 13-bit frame length, and state 3 gathers that many bytes into
 * sampleBuffer. A complete frame is read through bitReader, which wraps the same byte array. An
 * optional stream configuration in the frame updates the Format, then the payload goes to output
 * with a timestamp. createTracks must run before consume, because consume requires output.
 */
package unnamed;

import java.util.Collections;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

public final class AacReader implements StreamReader {
   public Format format;
   public String language;
   /**
    * Timestamp for the next sample; -9223372036854775807 means no time is known, and then sample
    * data is appended without metadata.
    */
   public long nextTimeUs;
   public TrackOutput output;
   /**
    * Parser state 0 to 3 as traced in consume; it persists across calls, so a frame split over
    * several inputs resumes where it stopped.
    */
   public int state;
   public final ByteReader sampleBuffer;
   /**
    * Reads bits from sampleBuffer's array, so bytes copied into sampleBuffer are visible to it
    * without copying.
    */
   public final BitBuffer bitReader;
   public final String trackId;
   public int frameSize;
   public int header;
   public boolean hasConfig;
   public String codecName;
   public int sampleRate;
   public int channelCount;
   public long frameDurationUs;
   /**
    * Count of trailing bits after each payload, filled from the configuration and skipped after
    * the payload is written.
    */
   public long skipBits;
   public int extensionFlag;
   public int numSubframes;
   public boolean hasTimestampTail;
   public int frameLengthType;
   /**
    * Bytes of the current frame gathered so far, from 0 up to frameSize.
    */
   public int bufferPos;

   public AacReader(String trackId) {
      this.trackId = trackId;
      // Initial capacity of 1024 bytes; state 2 grows the buffer when a frame is larger.
      this.sampleBuffer = new ByteReader(1024);
      byte[] data = this.sampleBuffer.data;
      this.bitReader = new BitBuffer(data, data.length);
      this.nextTimeUs = -9223372036854775807L;
   }

   @Override
   public final void createTracks(ViewportListener extractorOutput, Connection2.IdSequence idSequence) {
      // A new id is generated before checkInitialized and before the ids are read.
      idSequence.generateNewId();
      idSequence.checkInitialized();
      this.output = extractorOutput.openSession(idSequence.trackId, 1);
      idSequence.checkInitialized();
      // The formatId is kept in language and later passed to setId, while the constructor's
      // trackId is passed to setLanguage.
      this.language = idSequence.formatId;
   }

   @Override
   public final void seekTo(int flags, long timeUs) {
      // A seek with the unset time keeps the previous next timestamp.
      if(timeUs != -9223372036854775807L) {
         this.nextTimeUs = timeUs;
      }

   }

   @Override
   public final void consume(ByteReader data) throws ParserException {
      // output is set only by createTracks, so that call must come first.
      FaqItemStyleable.checkNotNull(this.output);

      while(data.limit - data.position > 0) {
         int currentState = this.state;
         if(currentState != 0) {
            if(currentState == 1) {
               int value = data.readUnsignedByte();
               // The 0x56 byte and the top three bits of this byte form the sync; the low five
               // bits stay in header as the high part of the length.
               if((value & 224) == 224) {
                  this.header = value;
                  this.state = 2;
               } else if(value != 86) {
                  this.state = 0;
               }
            } else {
               ByteReader sampleBuffer = this.sampleBuffer;
               BitBuffer bits = this.bitReader;
               if(currentState == 2) {
                  // 13-bit length from the low five header bits and this byte: header 0xE1 and
                  // byte 0x20 give (1 << 8) | 0x20 = 288 bytes.
                  int size = (this.header & ~0xe0) << 8 | data.readUnsignedByte();
                  this.frameSize = size;
                  if(size > sampleBuffer.data.length) {
                     sampleBuffer.reset(size);
                     byte[] buffer = sampleBuffer.data;
                     // The bit reader is pointed at sampleBuffer's current array so both keep
                     // reading the same bytes.
                     bits.reset(buffer.length, buffer);
                  }

                  this.bufferPos = 0;
                  this.state = 3;
                  continue;
               }

               if(currentState != 3) {
                  throw new IllegalStateException();
               }

               // Copies no more than the frame still needs; any later bytes of data stay in data
               // for the next frame.
               int count = Math.min(data.limit - data.position, this.frameSize - this.bufferPos);
               data.readBytes(this.bufferPos, count, bits.data);
               this.bufferPos += count;
               if(this.bufferPos == this.frameSize) {
                  bits.setPosition(0);
                  // A clear first bit means this frame carries a new stream configuration; a set
                  // bit reuses the last one read.
                  if(!bits.readBit()) {
                     this.hasConfig = true;
                     int muxVersion = bits.readBits(1);
                     int muxVersionA;
                     if(muxVersion == 1) {
                        muxVersionA = bits.readBits(1);
                     } else {
                        muxVersionA = 0;
                     }

                     this.extensionFlag = muxVersionA;
                     if(muxVersionA != 0) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     if(muxVersion == 1) {
                        // For mux version 1 a value is skipped whose width is (2-bit count + 1)
                        // bytes, e.g. a count of 1 gives 16 bits.
                        bits.readBits((bits.readBits(2) + 1) * 8);
                     }

                     // This bit must be set, or the stream is rejected.
                     if(!bits.readBit()) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     this.numSubframes = bits.readBits(6);
                     int programCount = bits.readBits(4);
                     int layerCount = bits.readBits(3);
                     // Only a single program with a single layer is accepted.
                     if(programCount != 0 || layerCount != 0) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     if(muxVersion == 0) {
                        // The position is saved so that, once parse has shown how many bits the
                        // configuration takes, those bits can be read again and copied.
                        int configStart = bits.byteOffset * 8 + bits.bitOffset;
                        int bitsLeft = bits.bitsLeft();
                        AacConfigParser.Config config = AacConfigParser.parse(bits, true);
                        this.codecName = config.codecs;
                        this.sampleRate = config.sampleRate;
                        this.channelCount = config.channelCount;
                        int configBits = bitsLeft - bits.bitsLeft();
                        bits.setPosition(configStart);
                        // Rounds up to whole bytes: 21 configuration bits give (21 + 7) / 8 = 3
                        // bytes.
                        byte[] configData = new byte[(configBits + 7) / 8];
                        bits.readBitsToArray(configBits, configData);
                        Format.Builder builder = new Format.Builder();
                        builder.setId(this.language);
                        builder.setSampleMimeType("audio/mp4a-latm");
                        builder.setCodecs(this.codecName);
                        builder.setChannelCount(this.channelCount);
                        builder.setSampleRate(this.sampleRate);
                        builder.setInitializationData(Collections.singletonList(configData));
                        builder.setLanguage(this.trackId);
                        Format newFormat = builder.build();
                        // A configuration that repeats in later frames builds an equal Format and
                        // triggers nothing.
                        if(!newFormat.equals(this.format)) {
                           this.format = newFormat;
                           // 1024 samples per AAC frame in microseconds: at 48000 Hz each frame
                           // lasts 1024000000 / 48000 = 21333 µs.
                           this.frameDurationUs = 1024000000L / (long)newFormat.sampleRate;
                           this.output.setFormat(newFormat);
                        }
                     } else {
                        // Version 1 states the configuration length in bits, so whatever parse did
                        // not read is skipped.
                        int configLength = bits.readBits((bits.readBits(2) + 1) * 8);
                        int bitsLeft = bits.bitsLeft();
                        AacConfigParser.Config config = AacConfigParser.parse(bits, true);
                        this.codecName = config.codecs;
                        this.sampleRate = config.sampleRate;
                        this.channelCount = config.channelCount;
                        bits.skip(configLength - (bitsLeft - bits.bitsLeft()));
                     }

                     this.frameLengthType = bits.readBits(3);
                     int lengthType = this.frameLengthType;
                     // Skip widths by frame length type: 0 skips 8 bits, 1 skips 9, 3 to 5 skip 6,
                     // 6 and 7 skip 1, and any other value throws.
                     if(lengthType != 0) {
                        if(lengthType != 1) {
                           if(lengthType != 3 && lengthType != 4 && lengthType != 5) {
                              if(lengthType != 6 && lengthType != 7) {
                                 throw new IllegalStateException();
                              }

                              bits.skip(1);
                           } else {
                              bits.skip(6);
                           }
                        } else {
                           bits.skip(9);
                        }
                     } else {
                        bits.skip(8);
                     }

                     this.hasTimestampTail = bits.readBit();
                     this.skipBits = 0L;
                     if(this.hasTimestampTail) {
                        if(muxVersion == 1) {
                           this.skipBits = bits.readBits((bits.readBits(2) + 1) * 8);
                        } else {
                           boolean more;
                           // Each byte is shifted in while a continuation bit is set: bytes 0x01
                           // then 0x02 give 258.
                           do {
                              more = bits.readBit();
                              this.skipBits = (this.skipBits << 8) + (long)bits.readBits(8);
                           } while(more);
                        }
                     }

                     // A set flag is followed by an 8-bit field that is skipped.
                     if(bits.readBit()) {
                        bits.skip(8);
                     }
                  }

                  // Without a stream configuration the payload cannot be read and is dropped.
                  if(this.hasConfig) {
                     // A payload is read only when the values stored in these three fields are all
                     // 0.
                     if(this.extensionFlag != 0) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     if(this.numSubframes != 0) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     if(this.frameLengthType != 0) {
                        throw ParserException.createForMalformedContainer(null, null);
                     }

                     int payloadLength = 0;

                     int lengthByte;
                     // The length is a sum of bytes up to the first byte below 255: 255, 255, 10
                     // give 520 bytes.
                     do {
                        lengthByte = bits.readBits(8);
                        payloadLength += lengthByte;
                     } while(lengthByte == 255);

                     int bitPosition = bits.byteOffset * 8 + bits.bitOffset;
                     // A byte-aligned payload is read in place; otherwise its bits are copied to
                     // the start of the array first.
                     if((bitPosition & 7) == 0) {
                        sampleBuffer.setPosition(bitPosition >> 3);
                     } else {
                        bits.readBitsToArray(payloadLength * 8, sampleBuffer.data);
                        sampleBuffer.setPosition(0);
                     }

                     this.output.appendSampleData(payloadLength, sampleBuffer);
                     // Sample metadata needs a known time; each written sample moves the next time
                     // on by one frame duration.
                     long timeUs = this.nextTimeUs;
                     if(timeUs != -9223372036854775807L) {
                        this.output.writeSampleMetadata(timeUs, 1, payloadLength, 0, null);
                        this.nextTimeUs += this.frameDurationUs;
                     }

                     if(this.hasTimestampTail) {
                        // Skips the trailing bits counted in skipBits.
                        bits.skip((int)this.skipBits);
                     }
                  }

                  // After every complete frame, whether or not a payload was written, the search
                  // for the next sync starts again.
                  this.state = 0;
               }
            }
         } else if(data.readUnsignedByte() == 86) {
            this.state = 1;
         }
      }

   }

   @Override
   public final void packetFinished() {
      // Nothing is needed here, because each frame carries its own length.
      ;
   }

   @Override
   public final void resetState() {
      // The configuration is forgotten, so frames are dropped until one carries a new
      // configuration.
      this.state = 0;
      this.nextTimeUs = -9223372036854775807L;
      this.hasConfig = false;
   }
}
