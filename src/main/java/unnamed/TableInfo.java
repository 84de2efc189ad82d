/*
 * Reads and writes a fixed 240-byte record holding two text tables, an extra struct, two strings,
 * a count, an enabled bit and three timestamps. read decodes only the offsets that map to fields.
 * write lays out every slot up to offset 232 and fills the unmapped ones with nulls and zeros, so
 * a read followed by a write keeps the mapped fields and blanks the rest.
 */
package unnamed;

public final class TableInfo extends ProtoBase {
   public static final IntPair3[] defaultArray;
   public static final IntPair3 defaultItem;
   public TimestampTable titleText;
   public TimestampTable bodyText;
   public ExtraStruct extraData;
   public String name;
   public String url;
   public int count;
   public boolean enabled;
   public long createdTime;
   public long modifiedTime;
   public long accessedTime;
   public int primaryFlags;
   public int secondaryFlags;
   public int typeCode;

   /**
    * The 240 passed up matches the size in the shared header. The defaults are timestamps of -1,
    * both flag ints 3, typeCode 2 and enabled true, and read replaces each of them with the stored
    * value.
    */
   public TableInfo(int version) {
      super(240, version, 1);
      this.createdTime = -1L;
      this.modifiedTime = -1L;
      this.accessedTime = -1L;
      this.primaryFlags = 3;
      this.secondaryFlags = 3;
      this.typeCode = 2;
      this.enabled = true;
   }

   /**
    * A null reader gives null; otherwise fields are read in offset order, as write puts them.
    */
   public static TableInfo read(ProtoReader reader) {
      if (reader == null) {
         return null;
      } else {
         reader.beginRead();

         TableInfo info;
         try {
            int version = reader.readHeader(defaultArray).second;
            info = new TableInfo(version);
            info.titleText = TimestampTable.parseFrom(reader.readNested(8, false));
            info.bodyText = TimestampTable.parseFrom(reader.readNested(16, false));
            // The extra struct is decoded inline and keeps only its header version.
            ProtoReader nested = reader.readNested(24, false);
            ExtraStruct extra;
            if (nested == null) {
               extra = null;
            } else {
               nested.beginRead();

               try {
                  version = nested.readHeader(ExtraStruct.HEADERS).second;
                  extra = new ExtraStruct(version);
               } finally {
                  nested.endRead();
               }
            }

            info.extraData = extra;
            info.name = reader.readString(32, false);
            info.url = reader.readString(40, false);
            info.count = reader.readInt(48);
            // enabled is bit 4 of the byte at offset 54, matching the writeBit call in write.
            info.enabled = reader.readBoolean(54, 4);
            info.createdTime = reader.readLong(56);
            info.modifiedTime = reader.readLong(64);
            info.accessedTime = reader.readLong(72);
            // Offsets 80 through 111 hold nothing that is read into this object, so reading jumps
            // to 112.
            info.primaryFlags = reader.readInt(112);
            info.secondaryFlags = reader.readInt(116);
            info.typeCode = reader.readInt(144);
         } finally {
            // endRead runs on every exit, including a rejected header.
            reader.endRead();
         }

         return info;
      }
   }

   @Override
   public final void write(ProtoWriter writer) {
      ProtoWriter struct = writer.beginStruct(defaultItem);
      struct.writeNested(this.titleText, 8, false);
      struct.writeNested(this.bodyText, 16, false);
      struct.writeNested(this.extraData, 24, false);
      struct.writeString(this.name, 32, false);
      struct.writeString(this.url, 40, false);
      struct.writeInt(this.count, 48);
      struct.writeBit(54, 4, this.enabled);
      struct.writeLong(56, this.createdTime);
      struct.writeLong(64, this.modifiedTime);
      struct.writeLong(72, this.accessedTime);
      // Slots from offset 80 on that have no field are written as null pointers or zeros so that
      // every offset keeps its place. The last slot, at 232, ends at 240, the declared size.
      struct.writeNested(null, 80, false);
      struct.writeInt(0, 88);
      struct.writeInt(0, 92);
      struct.writeString(null, 96, false);
      struct.writeNested(null, 104, false);
      struct.writeInt(this.primaryFlags, 112);
      struct.writeInt(this.secondaryFlags, 116);
      struct.writeInt(0, 120);
      struct.writeInt(0, 124);
      struct.writeNested(null, 128, false);
      struct.writeNullPointer(136, false);
      struct.writeInt(this.typeCode, 144);
      struct.writeInt(0, 148);
      struct.writeLong(152, 0L);
      struct.writeString(null, 160, false);
      struct.writeNested(null, 168, true);
      struct.writeNullPointer(176, false);
      struct.writeNested(null, 184, true);
      struct.writeNested(null, 192, false);
      struct.writeNested(null, 200, false);
      struct.writeNested(null, 208, true);
      struct.writeNested(null, 216, true);
      struct.writeNullPointer(224, false);
      struct.writeNested(null, 232, false);
   }

   static {
      // A single header of 240 bytes at version 0, shared as the array that readHeader checks and
      // the item that beginStruct writes.
      IntPair3[] headers = new IntPair3[1];
      IntPair3 header = new IntPair3(240, 0);
      headers[0] = header;
      defaultArray = headers;
      defaultItem = header;
   }
}
