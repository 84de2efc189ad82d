package unnamed;

import java.util.List;
import java.util.Map;

public final class DeviceInfoRecord extends SerializableRecord {

    /**
     * Eight entries each, one per field position 0 to 7. loadField and getFieldInfo index these
     * directly, so other positions throw.
     */
    public static final FieldType[] fieldTypes = {
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
            FieldType.DEFAULT,
    };

    public static final TypedValue2[] fieldDescriptors = {
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
            TypedValue2.EMPTY,
    };

    public DeviceInfoRecord() {
        super(1416, 1, 8);
    }

    @Override
    public final TypedValue2 loadField(int position) {
        return fieldDescriptors[position];
    }

    @Override
    public final FieldType getFieldInfo(int field) {
        return fieldTypes[field];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // other must be a DeviceInfoRecord, or the cast throws ClassCastException.
        other = (DeviceInfoRecord) other;
        // Each field passes other's value before this record's. A null merge result leaves this
        // record's field unchanged.
        Long sessionId = sumLongs((Long) other.getValue2(0), (Long) getValue2(0));
        if (sessionId != null) {
            setField(0, 1, sessionId);
        }

        String idfa = mergeLast((String) other.getValue2(1), (String) getValue2(1));
        if (idfa != null) {
            setField(1, 1, idfa);
        }

        String idfaTrackingEnabled = mergeLast((String) other.getValue2(2), (String) getValue2(2));
        if (idfaTrackingEnabled != null) {
            setField(2, 1, idfaTrackingEnabled);
        }

        List<String> timezone = concatLists((List<String>) other.getValue2(3), (List<String>) getValue2(3));
        if (timezone != null) {
            setField(3, 1, timezone);
        }

        String osVersion = mergeLast((String) other.getValue2(4), (String) getValue2(4));
        if (osVersion != null) {
            setField(4, 1, osVersion);
        }

        String deviceManufacturer = mergeLast((String) other.getValue2(5), (String) getValue2(5));
        if (deviceManufacturer != null) {
            setField(5, 1, deviceManufacturer);
        }

        Map<String, String> wmmpc = mergeStringMaps((Map<String, String>) other.getValue2(6), (Map<String, String>) getValue2(6));
        if (wmmpc != null) {
            setField(6, 1, wmmpc);
        }

        Integer fonts = sumIntegers((Integer) other.getValue2(7), (Integer) getValue2(7));
        if (fonts != null) {
            setField(7, 1, fonts);
        }

        // The merge is done in place, and this record is returned.
        return this;
    }
}
