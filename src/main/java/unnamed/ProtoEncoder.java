package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Writes a record of numbered fields (SerializableRecord) to a data stream: its schema id, then
 * each field that holds a value as (field number, type code, value), then 0xFF. Type codes are
 * SerializableRecord.typeOf's (1 boolean, 2 int, 3 long, 4 float, 5 double, 6 string), and
 * 7 a nested record, 8 a list, 9 a map, 10 bytes. An enum is written as its ordinal. A value of
 * any other kind cannot be written: IOException.
 */
public final class ProtoEncoder {
    public static final int END = 0xFF;

    private ProtoEncoder() {
    }

    public static void write(DataOutputStream out, SerializableRecord record) throws IOException {
        out.writeInt(record.schemaId);
        int count = record.fieldCount();
        for (int n = 0; n < count; n++) {
            Object value = record.getValue2(n);
            if (value == null) {
                continue;
            }
            out.writeByte(n);
            writeValue(out, value);
        }
        out.writeByte(END);
    }

    public static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Enum) {
            value = ((Enum<?>) value).ordinal();
        }
        byte type = SerializableRecord.typeOf(value);
        if (type != 0) {
            out.writeByte(type);
        }
        switch (type) {
            case 1:
                out.writeBoolean((Boolean) value);
                return;
            case 2:
                out.writeInt((Integer) value);
                return;
            case 3:
                out.writeLong((Long) value);
                return;
            case 4:
                out.writeFloat((Float) value);
                return;
            case 5:
                out.writeDouble((Double) value);
                return;
            case 6:
                out.writeUTF((String) value);
                return;
            default:
                break;
        }
        if (value instanceof SerializableRecord) {
            out.writeByte(7);
            write(out, (SerializableRecord) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.writeByte(8);
            out.writeInt(list.size());
            for (Object element : list) {
                writeValue(out, element);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.writeByte(9);
            out.writeInt(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            out.writeByte(10);
            out.writeInt(bytes.length);
            out.write(bytes);
        } else {
            throw new IOException("Cannot write a field of " + value.getClass().getName());
        }
    }
}
