/*
 * Writes a fixed 136-byte struct through ProtoWriter, with each field at a set byte offset rather
 * than in declaration order. Scalars sit inline, while nested structs go through pointer slots.
 * Arrays of structs or strings are written as pointer arrays, and a null array becomes a null
 * pointer in its slot. The string map becomes a separate struct holding a key array and a value
 * array.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SerializedBundle extends ProtoBase {
    public static final IntPair3[] sizes;
    public static final IntPair3 type;
    public int flags;
    public int offset = 0;
    public String[] strings;
    public HashMap map; // actually map<string, string>
    public int[] ints1;
    public int[] ints2;
    public int[] ints3;
    public StringListStruct[] groups;
    public CompactMessage[] objects;
    public StructUnion structRef;
    public ObjectUnion objectRef;
    public TextStruct textRef;
    public RefStruct unionRef;
    public ListStruct[] lists;
    public TailStruct tailRef;

    static {
        // The single size entry, 136, matches the end of the last field, tailRef at 128 plus 8,
        // and the constructor passes the same size.
        IntPair3[] sizes0 = new IntPair3[1];
        IntPair3 size = new IntPair3(136, 0);
        sizes0[0] = size;
        sizes = sizes0;
        type = size;
    }

    public SerializedBundle(int index) {
        super(136, index, 1);
    }

    @Override
    public final void write(ProtoWriter output) {
        ProtoWriter writer = output.beginStruct(SerializedBundle.type);
        CompactMessage[] messages = objects;
        if(messages != null) {
            ProtoWriter writer1 = writer.beginPointerArray(messages.length, 8);
            for(int objectsIdx = 0; objectsIdx < objects.length; ++objectsIdx) {
                // Element slots are 8 bytes each after the array's first 8 bytes, so index 0 sits
                // at 8 and index 3 at 32.
                int pos = objectsIdx * 8 + 8;
                writer1.writeStruct(objects[objectsIdx], pos, false);
            }
        }
        else {
            writer.writeNullPointer(8, false);
        }
        // Unions take 16 bytes: objectRef spans 16 to 32 and structRef 80 to 96, which is why the
        // next fields start at 32 and 96.
        writer.writeUnion(objectRef, 16, true);
        writer.writeStruct(unionRef, 32, false);
        writer.writeStruct(textRef, 40, false);
        // flags and offset are 4-byte ints sharing the 8 bytes at 48.
        writer.writeInt(flags, 48);
        writer.writeInt(offset, 52);
        writer.writeIntArray(56, 1, ints1);
        writer.writeIntArray(64, 1, ints2);
        ListStruct[] lists0 = lists;
        if(lists0 != null) {
            ProtoWriter writer2 = writer.beginPointerArray(lists0.length, 72);
            for(int listsIdx = 0; listsIdx < lists.length; ++listsIdx) {
                int pos1 = listsIdx * 8 + 8;
                writer2.writeStruct(lists[listsIdx], pos1, false);
            }
        }
        else {
            writer.writeNullPointer(72, false);
        }

        writer.writeUnion(structRef, 80, true);
        writer.writeIntArray(96, 0, ints3);
        if(map == null) {
            writer.writeNullPointer(104, true);
        }
        else {
            // The map pointer holds the distance from its own slot, at baseOffset plus 104, to the
            // buffer's current end, where the map struct begins. It must be written before
            // beginStruct appends that struct.
            writer.writeLong(104, (long) writer.buffer.size - (writer.baseOffset + 104));
            ProtoWriter writer5 = writer.beginStruct(StructLayouts.MAP_HEADER);
            int mapSize = map.size();
            String[] mapKeys = new String[mapSize];
            String[] mapValues = new String[mapSize];
            int mapIdx = 0;
            // Keys and values are copied in one pass over the entries, so index i in both arrays
            // comes from the same entry. The casts require every key and value to be a String.
            for (Object elem: map.entrySet()) {
                mapKeys[mapIdx] = (String)((Map.Entry)elem).getKey();
                mapValues[mapIdx] = (String)((Map.Entry)elem).getValue();
                ++mapIdx;
            }
            // Keys go in the array at offset 8 of the map struct and values at 16, each element at
            // 8 plus 8 times its index.
            ProtoWriter r = writer5.beginPointerArray(mapSize, 8);
            for(int i = 0; i < mapSize; ++i) {
                r.writeString(mapKeys[i], 8 + i * 8, false);
            }
            ProtoWriter r3 = writer5.beginPointerArray(mapSize, 16);
            for(int i = 0; i < mapSize; ++i) {
                r3.writeString(mapValues[i], 8 + i * 8, false);
            }
        }

        StringListStruct[] groups0 = groups;
        if(groups0 != null) {
            ProtoWriter length = writer.beginPointerArray(groups0.length, 112);
            for(int groupsIdx = 0; groupsIdx < groups.length; ++groupsIdx) {
                int pos3 = groupsIdx * 8 + 8;
                length.writeStruct(groups[groupsIdx], pos3, false);
            }
        }
        else {
            writer.writeNullPointer(112, true);
        }

        String[] strings0 = strings;
        if(strings0 != null) {
            ProtoWriter length1 = writer.beginPointerArray(strings0.length, 120);
            for(int stringsIdx = 0; stringsIdx < strings.length; ++stringsIdx) {
                int pos4 = stringsIdx * 8 + 8;
                length1.writeString(strings[stringsIdx], pos4, false);
            }
        }
        else {
            writer.writeNullPointer(120, true);
        }

        writer.writeStruct(tailRef, 128, true);
    }
}
