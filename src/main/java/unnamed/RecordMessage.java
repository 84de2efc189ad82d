/*
 * Reads and writes one record struct in a binary layout of fixed byte offsets, with nested
 * structs, byte arrays and an array of SampleBox entries reached through pointers. parse and write
 * must use the same offsets and flags, field for field. The header sits at 8, the version at 16,
 * and the eight flags are bits of byte 20. The remaining pointer and byte fields follow every 8
 * bytes from 24 to 72.
 */
package unnamed;

public final class RecordMessage extends ProtoBase {
  /**
   * The sole version entry, pairing 80 with version 0; readHeader matches incoming data against
   * it, and write begins its struct with it.
   */
  public static final IntPair3[] typeArray = { new IntPair3(80, 0) };
  public static final IntPair3 type = typeArray[0];

  public RecordHeader header;
  public int version;
  public boolean compressed;
  public boolean encrypted;
  public boolean signed;
  public boolean shared;
  public boolean archived;
  public boolean deleted;
  public boolean hidden;
  public boolean locked;
  public byte[] signature;
  public byte[] payload;
  public SampleBox[] entries;
  public RecordMetadata metadata;
  public byte[] checksum;
  public byte[] nonce;
  public RecordFooter footer;

  public RecordMessage() {
    this(0);
  }

  public RecordMessage(int version2) {
    super(80, version2, 1);
  }

  public static RecordMessage parse(ProtoReader reader) {
    // A null reader yields null rather than an empty message.
    if (reader == null) {
      return null;
    }
    // enter and leave bracket the read, and the catch calls leave before rethrowing so a failed
    // parse still balances the pair.
    reader.enter();
    RecordMessage result;
    try {
      ProtoReader subReader;
      IntPair3 current = reader.readHeader(typeArray);
      result = new RecordMessage(current.elementsOrVersion);
      result.header = RecordHeader.parse(reader.readPointer(8, false));
      result.version = reader.readInt(16);
      ArrayUtils.checkValidEnum(result.version);
      result.version = result.version;
      // The flags share byte 20, one bit each: compressed is bit 0 and locked is bit 7.
      result.compressed = reader.readBoolean(20, 0);
      result.encrypted = reader.readBoolean(20, 1);
      result.signed = reader.readBoolean(20, 2);
      result.shared = reader.readBoolean(20, 3);
      result.archived = reader.readBoolean(20, 4);
      result.deleted = reader.readBoolean(20, 5);
      result.hidden = reader.readBoolean(20, 6);
      result.locked = reader.readBoolean(20, 7);
      result.signature = reader.readBytes(24, 0, -1);
      result.payload = reader.readBytes(32, 1, -1);
      subReader = reader.readPointer(40, true);
      if (subReader == null) {
        result.entries = null;
      } else {
        int elementIndex;
        // Each entry is an 8-byte pointer after an 8-byte array header, so entry 2 sits at offset
        // 8 * 2 + 8 = 24, the same offset write uses.
        IntPair3 vehicle = subReader.readArrayHeader(-1);
        int count = vehicle.elementsOrVersion;
        result.entries = new SampleBox[count];
        for (elementIndex = 0; elementIndex < count; elementIndex++) {
          ProtoReader elementReader = ConstantNames.seekTo(elementIndex, 8, 8, subReader, false);
          result.entries[elementIndex] = SampleBox.parse(elementReader);
        }
      }
      result.metadata = RecordMetadata.parse(reader.readPointer(48, true));
      result.checksum = reader.readBytes(56, 1, -1);
      result.nonce = reader.readBytes(64, 1, -1);
      result.footer = RecordFooter.parse(reader.readPointer(72, true));
    } catch (Throwable error) {
      reader.leave();
      throw error;
    }
    reader.leave();
    return result;
  }

  @Override
  public final void write(ProtoWriter writer) {
    ProtoWriter subWriter = writer.beginStruct(type);
    subWriter.writeStruct(header, 8, false);
    subWriter.writeInt(version, 16);
    subWriter.writeBoolean(20, 0, compressed);
    subWriter.writeBoolean(20, 1, encrypted);
    subWriter.writeBoolean(20, 2, signed);
    subWriter.writeBoolean(20, 3, shared);
    subWriter.writeBoolean(20, 4, archived);
    subWriter.writeBoolean(20, 5, deleted);
    subWriter.writeBoolean(20, 6, hidden);
    subWriter.writeBoolean(20, 7, locked);
    subWriter.writeBytes(24, 0, -1, signature);
    subWriter.writeBytes(32, 1, -1, payload);
    // A null entries array is written as a null pointer at 40, which parse turns back into null.
    if (entries != null) {
      ProtoWriter vehicle = subWriter.beginPointerArray(entries.length, 40);
      int i = 0;
      while (i < entries.length) {
        vehicle.writeStruct(entries[i], (8 * i) + 8, false);
        i++;
      }
    } else {
      subWriter.writeNullPointer(40, true);
    }
    subWriter.writeStruct(metadata, 48, true);
    subWriter.writeBytes(56, 1, -1, checksum);
    subWriter.writeBytes(64, 1, -1, nonce);
    subWriter.writeStruct(footer, 72, true);
  }
}
