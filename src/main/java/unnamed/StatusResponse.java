/*
 * Decodes and encodes a four-way union inside a binary message. read takes the union header, picks
 * the variant by its tag, decodes that variant's nested struct and sets flags to the tag. Each
 * path that builds a response ends in withTag, which mirrors flags and variant zero's int into the
 * alias fields. encode writes the same tag and one nested pointer back.
 */
package unnamed;

/**
 * Union of four variants; the value of the flags field tells which one is set.
 */
public final class StatusResponse extends MojomStruct {
   public IntWriter variantZero;
   public ValueStruct variantOne;
   public EmptyStruct variantTwo;
   public PtAttributeList variantThree;
   /** The union's tag (flags), under the names the interface control replies read it by: 0 is the required-version variant. */
   public int code;
   public int status;
   public int tag;
   public int kind;
   /** Variant zero's required version (null for the other variants), under the names the replies read it by. */
   public RequiredVersion details;
   public RequiredVersion detail;
   public RequiredVersion requireVersion;
   public RequiredVersion versionRequirement;

   /** The version a run-or-close-pipe reply requires (variant zero's int). */
   public static final class RequiredVersion {
      public final int value;
      public final int count;
      public final int size;
      public final int version;
      public final int requiredVersion;

      public RequiredVersion(int value) {
         this.value = value;
         this.count = value;
         this.size = value;
         this.version = value;
         this.requiredVersion = value;
      }
   }

   /** Copies the tag and variant zero's version into the fields callers read. */
   private static StatusResponse withTag(StatusResponse response) {
      // All four tag aliases get the same value. For example, a tag-1 read leaves each at 1 and
      // all four version aliases null.
      response.code = response.status = response.tag = response.kind = response.flags;
      RequiredVersion version = response.variantZero == null ? null : new RequiredVersion(response.variantZero.value);
      response.details = response.detail = response.requireVersion = response.versionRequirement = version;
      return response;
   }

   public static final StatusResponse read(ProtoReader reader) {
      // first is the union's size and second its tag. A size of 0 marks an absent union, which is
      // read as null.
      IntPair3 header = reader.readUnionHeader(8);
      int size = header.first;
      if (size == 0) {
         return null;
      } else {
         StatusResponse response = new StatusResponse();
         int tag = header.second;
         if (tag != 0) {
            if (tag != 1) {
               if (tag != 2) {
                  if (tag != 3) {
                     // An unknown tag yields a response with no variant set, and this method never
                     // assigns flags on that path, so the aliases copy whatever flags already
                     // held.
                     return withTag(response);
                  } else {
                     // Each variant's struct sits behind a pointer at offset 16. A null pointer
                     // leaves the variant null while flags still records the tag.
                     ProtoReader nested = reader.readNested(16, false);
                     PtAttributeList attributes;
                     if (nested == null) {
                        attributes = null;
                     } else {
                        nested.beginRead();

                        try {
                           // Variants two and three carry only a version, taken from the nested
                           // header. beginRead and endRead bracket the read even when the header
                           // is rejected.
                           int version = nested.readHeader(PtAttributeList.specs).second;
                           attributes = new PtAttributeList(version);
                        } finally {
                           nested.endRead();
                        }
                     }

                     response.variantThree = attributes;
                     response.flags = 3;
                     return withTag(response);
                  }
               } else {
                  EmptyStruct empty;
                  ProtoReader nested = reader.readNested(16, false);
                  if (nested == null) {
                     empty = null;
                  } else {
                     nested.beginRead();

                     try {
                        int version = nested.readHeader(EmptyStruct.HEADERS).second;
                        empty = new EmptyStruct(version);
                     } finally {
                        nested.endRead();
                     }
                  }

                  response.variantTwo = empty;
                  response.flags = 2;
                  return withTag(response);
               }
            } else {
               ValueStruct valueStruct;
               ProtoReader nested = reader.readNested(16, false);
               if (nested == null) {
                  valueStruct = null;
               } else {
                  nested.beginRead();

                  try {
                     int version = nested.readHeader(ValueStruct.HEADERS).second;
                     valueStruct = new ValueStruct(version);
                     // Variant one holds a long read at offset 8 of its nested struct.
                     valueStruct.value = nested.readLong(8);
                  } finally {
                     nested.endRead();
                  }
               }

               response.variantOne = valueStruct;
               response.flags = 1;
               return withTag(response);
            }
         } else {
            ProtoReader nested = reader.readNested(16, false);
            IntWriter intStruct;
            if (nested == null) {
               intStruct = null;
            } else {
               nested.beginRead();

               try {
                  int version = nested.readHeader(IntWriter.sharedArray).second;
                  intStruct = new IntWriter(version);
                  // Variant zero holds an int at offset 8 of its nested struct, which withTag
                  // wraps in a RequiredVersion.
                  intStruct.value = nested.readInt(8);
               } finally {
                  nested.endRead();
               }
            }

            response.variantZero = intStruct;
            response.flags = 0;
         }

         // Tag 0 reaches this return instead of returning inside its own branch.
         return withTag(response);
      }
   }

   @Override
   public final void encode(ProtoWriter writer, int offset) {
      // Writes the union as 16 bytes: the size, the tag at offset+4 and the variant pointer at
      // offset+8. A tag outside 0 to 3 leaves the pointer slot unwritten.
      writer.writeInt(16, offset);
      writer.writeInt(this.flags, offset + 4);
      int tag = this.flags;
      if (tag != 0) {
         if (tag != 1) {
            if (tag != 2) {
               if (tag == 3) {
                  writer.writeNested(this.variantThree, offset + 8, false);
               }
            } else {
               writer.writeNested(this.variantTwo, offset + 8, false);
            }
         } else {
            writer.writeNested(this.variantOne, offset + 8, false);
         }
      } else {
         writer.writeNested(this.variantZero, offset + 8, false);
      }
   }
}
