/*
 * A struct of one byte array and two strings, read from and written to a proto stream at offsets
 * 8, 16 and 24 under the header schema (32, 0). write stores the fields in the same order that
 * read loads them.
 */
package unnamed;

public final class MetadataBox extends ProtoBase {
   public static final IntPair3[] schemas = {new IntPair3(32, 0)};
   public static final IntPair3 schema;
   public byte[] payload;
   public String name;
   public String description;

   static {
      schema = schemas[0];
   }

   public MetadataBox(int version) {
      super(32, version, 1);
   }

   public static MetadataBox read(ProtoReader reader) {
      if(reader == null) {
         // A null reader gives a null box instead of an exception.
         return null;
      } else {
         reader.beginRead();

         MetadataBox box;
         try {
            IntPair3 header = reader.readHeader(schemas);
            // The box's version comes from the second value of the header read.
            box = new MetadataBox(header.second);
            box.payload = reader.readBytes(8, 0, -1);
            box.name = reader.readString(16, false);
            box.description = reader.readString(24, false);
         } finally {
            // endRead runs in finally, so the read is closed even when a field read throws.
            reader.endRead();
         }

         return box;
      }
   }

   @Override
   public final void write(ProtoWriter writer) {
      ProtoWriter structWriter = writer.writeHeader(schema);
      structWriter.writeBytes(8, 0, -1, this.payload);
      structWriter.writeString(this.name, 16, false);
      structWriter.writeString(this.description, 24, false);
   }
}
