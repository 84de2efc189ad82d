/*
 * Reads and writes a union of two string arrays. flags holds the tag: 0 selects strings and 1
 * selects stringsAlt, and the tag decides which array is written.
 */
package unnamed;

public final class StringArrayUnion extends MojomStruct {
    public String[] strings;
    public String[] stringsAlt;

    public static final StringArrayUnion fromReader(ProtoReader reader) {
        IntPair3 header = reader.readUnionHeader(8);
        // A header whose first value is zero means the union is absent, and null is returned.
        if(header.first == 0) {
            return null;
        }

        StringArrayUnion union = new StringArrayUnion();
        // For a tag other than 0 or 1, the union comes back with both arrays null and flags left
        // at its default.
        switch(header.second) {
            case 0: {
                // The array data sits behind a pointer at offset 16. Element pointers are 8 bytes
                // each and follow an 8-byte array header, so element 2 is read at 2*8+8 = 24.
                ProtoReader arrayReader = reader.readPointer(16, false);
                int count = arrayReader.readArrayHeader(-1).second;
                union.strings = new String[count];
                for(int i = 0; i < count; ++i) {
                    union.strings[i] = arrayReader.readString(i * 8 + 8, false);
                }

                union.flags = 0;
                break;
            }
            case 1: {
                ProtoReader arrayReader = reader.readPointer(16, false);
                int count = arrayReader.readArrayHeader(-1).second;
                union.stringsAlt = new String[count];
                for(int i = 0; i < count; ++i) {
                    union.stringsAlt[i] = arrayReader.readString(i * 8 + 8, false);
                }

                union.flags = 1;
                break;
            }
        }

        return union;
    }

    @Override
    public final void encode(ProtoWriter writer, int offset) {
        // The value 16 goes at offset, the tag at offset+4, and the array pointer at offset+8. The
        // pointer is written as null when the chosen array is null.
        writer.writeInt(16, offset);
        writer.writeInt(this.flags, offset + 4);
        int index = 0;
        // Only the array that matches flags is written; the other array is ignored even when it is
        // set.
        switch(this.flags) {
            case 0: {
                if(this.strings == null) {
                    writer.writeNullPointer(offset + 8, false);
                }
                else {
                    ProtoWriter arrayWriter = writer.writePointerArray(this.strings.length, offset + 8);
                    while(index < this.strings.length) {
                        arrayWriter.writeString(this.strings[index], index * 8 + 8, false);
                        ++index;
                    }
                }

                break;
            }
            case 1: {
                if(this.stringsAlt == null) {
                    writer.writeNullPointer(offset + 8, false);
                    return;
                }

                ProtoWriter arrayWriter = writer.writePointerArray(this.stringsAlt.length, offset + 8);
                for(int i = 0; i < this.stringsAlt.length; ++i) {
                    arrayWriter.writeString(this.stringsAlt[i], i * 8 + 8, false);
                }
            }
        }
    }
}
