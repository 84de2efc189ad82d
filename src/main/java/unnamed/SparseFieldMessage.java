/*
 * A protocol-buffer style message with five repeated fields: strings at field numbers 1 and 2, and
 * varint numbers at 3, 4 and 5, plus the unknown fields kept by the base class.
 * computeSerializedSize and writeTo walk the fields the same way, so the predicted size matches
 * the bytes written. equals and hashCode treat a null array and an empty one alike. clone gives
 * the copy its own non-empty arrays.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class SparseFieldMessage extends FieldMessageBase implements Cloneable {
    public String[] names;
    public String[] labels;
    public int[] intValues;
    public long[] longValues;
    public long[] bigValues;

    public SparseFieldMessage() {
        // Fields start as the shared empty arrays from HashUtils rather than null, so nothing is
        // written until they are replaced.
        this.names = HashUtils.EMPTY_STRINGS;
        this.labels = HashUtils.EMPTY_STRINGS;
        this.intValues = HashUtils.EMPTY_INTS;
        this.longValues = HashUtils.EMPTY_LONGS;
        this.bigValues = HashUtils.EMPTY_LONGS;
        this.unknownFields = null;
        this.cachedSize = -1;
    }


    @Override
    public int computeSerializedSize() {
        // The base class's total comes first, then each field adds a tag plus a payload per
        // element.
        int size = super.computeSerializedSize();
        
        // Null elements are skipped here just as in writeTo, so they cost nothing. A string costs
        // a length varint plus its bytes: one whose stringSize is 2 costs 1 + 2 = 3 bytes, plus
        // one tag byte.
        if (names != null && names.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < names.length; i++) {
                String element = names[i];
                if (element != null) {
                    dataCount++;
                    int elementSize = ProtoOutput.stringSize(element);
                    dataSize += ProtoOutput.varint32Size(elementSize) + elementSize;
                }
            }
            size += dataSize;
            // Tags for field numbers below 16 fit in one byte, so the tag cost is one byte per
            // written element.
            size += 1 * dataCount;
        }
        
        if (labels != null && labels.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < labels.length; i++) {
                String element = labels[i];
                if (element != null) {
                    dataCount++;
                    int elementSize = ProtoOutput.stringSize(element);
                    dataSize += ProtoOutput.varint32Size(elementSize) + elementSize;
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        
        if (intValues != null && intValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < intValues.length; i++) {
                int i32 = intValues[i];
                // Negative ints are written as sign-extended 64-bit varints, which take 10 bytes.
                // For example, {5, -1} costs 1 + 10 bytes of payload plus 2 tag bytes, 13 in all.
                dataSize += i32 >= 0 ? ProtoOutput.varint32Size(i32) : 10;
            }
            size += dataSize;
            size += 1 * intValues.length;
        }
        
        if (longValues != null && longValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < longValues.length; i++) {
                long i64 = longValues[i];
                dataSize += ProtoOutput.varint64Size(i64);
            }
            size += dataSize;
            size += 1 * longValues.length;
        }
        
        // Field 5 is sized exactly like field 4.
        if (bigValues != null && bigValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < bigValues.length; i++) {
                long i64 = bigValues[i];
                dataSize += ProtoOutput.varint64Size(i64);
            }
            size += dataSize;
            size += 1 * bigValues.length;
        }
        return size;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SparseFieldMessage cloned;
        try {
            // Calls the base class's cloneMessage, not this class's override, which itself calls
            // clone and would loop back here.
            cloned = (SparseFieldMessage) super.cloneMessage();
        } catch (CloneNotSupportedException e) {
            // Should never happen
            throw new AssertionError(e);
        }

        // Non-empty arrays are copied, so changing a slot in the clone leaves the original alone.
        // Empty arrays stay shared because they have no slots to change. String elements are
        // shared.
        if (names != null && names.length > 0) {
            cloned.names = names.clone();
        }
        if (labels != null && labels.length > 0) {
            cloned.labels = labels.clone();
        }
        if (intValues != null && intValues.length > 0) {
            cloned.intValues = intValues.clone();
        }
        if (longValues != null && longValues.length > 0) {
            cloned.longValues = longValues.clone();
        }
        if (bigValues != null && bigValues.length > 0) {
            cloned.bigValues = bigValues.clone();
        }
        return cloned;
    }

    @Override
    public FieldMessageBase copyMessage() throws CloneNotSupportedException {
        // Behaves the same as cloneMessage: both return the result of clone().
        return (SparseFieldMessage) clone();
    }

    @Override
    public void writeTo(ProtoOutput output) throws IOException {
        // Fields are written in number order from 1 to 5, then the base class writes its own data;
        // computeSerializedSize counts the same parts.
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++) {
                String element = names[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (labels != null && labels.length > 0) {
            for (int i = 0; i < labels.length; i++) {
                String element = labels[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (intValues != null && intValues.length > 0) {
            for (int i = 0; i < intValues.length; i++) {
                int element = intValues[i];
                // Before each value, the tag is written separately with wire type 0.
                output.writeTag(3, 0);
                if (element >= 0) {
                    output.writeVarint32(element);
                } else {
                    // Negative values are written as 64-bit varints, matching the 10 bytes counted
                    // in computeSerializedSize.
                    output.writeVarint64(element);
                }
            }
        }
        if (longValues != null && longValues.length > 0) {
            for (int i = 0; i < longValues.length; i++) {
                long element = longValues[i];
                output.writeTag(4, 0);
                output.writeVarint64(element);
            }
        }
        if (bigValues != null && bigValues.length > 0) {
            for (int i = 0; i < bigValues.length; i++) {
                long element = bigValues[i];
                output.writeTag(5, 0);
                output.writeVarint64(element);
            }
        }
        super.writeTo(output);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SparseFieldMessage)) {
            return false;
        }
        SparseFieldMessage other = (SparseFieldMessage) o;
        // The arrays count as different only if Arrays.equals fails and they are not both
        // null-or-empty, so a null array equals an empty one.
        if (!(java.util.Arrays.equals(names, other.names)) && !((names == null || names.length == 0) && (other.names == null || other.names.length == 0))) {
            return false;
        }
        if (!(java.util.Arrays.equals(labels, other.labels)) && !((labels == null || labels.length == 0) && (other.labels == null || other.labels.length == 0))) {
            return false;
        }
        if (intValues == null || intValues.length == 0) {
            if (other.intValues != null && other.intValues.length != 0) {
                return false;
            }
        } else {
            if (!(Arrays.equals(intValues, other.intValues))) {
                return false;
            }
        }
        if (longValues == null || longValues.length == 0) {
            if (other.longValues != null && other.longValues.length != 0) {
                return false;
            }
        } else {
            if (!(Arrays.equals(longValues, other.longValues))) {
                return false;
            }
        }
        if (bigValues == null || bigValues.length == 0) {
            if (other.bigValues != null && other.bigValues.length != 0) {
                return false;
            }
        } else {
            if (!(Arrays.equals(bigValues, other.bigValues))) {
                return false;
            }
        }
        // Unknown fields follow the same rule: null and empty count as equal.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return (other.unknownFields == null || other.unknownFields.isEmpty());
        } else {
            return unknownFields.equals(other.unknownFields);
        }
    }

    @Override
    public FieldMessageBase cloneMessage() throws CloneNotSupportedException {
        return (SparseFieldMessage) clone();
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + SparseFieldMessage.class.getName().hashCode();
        // Null and empty arrays both contribute 0, which keeps hashCode consistent with equals,
        // since equals treats them alike.
        result = 31 * result + ((names == null || names.length == 0) ? 0 : java.util.Arrays.hashCode(names));
        result = 31 * result + ((labels == null || labels.length == 0) ? 0 : java.util.Arrays.hashCode(labels));
        result = 31 * result + ((intValues == null || intValues.length == 0) ? 0 : Arrays.hashCode(intValues));
        result = 31 * result + ((longValues == null || longValues.length == 0) ? 0 : Arrays.hashCode(longValues));
        result = 31 * result + ((bigValues == null || bigValues.length == 0) ? 0 : Arrays.hashCode(bigValues));
        result = 31 * result + ((unknownFields == null || unknownFields.isEmpty()) ? 0 : unknownFields.hashCode());
        return result;
    }
}
