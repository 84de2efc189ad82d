/*
 * Record with one list field. mergeWith concatenates the other record's list before this record's
 * own list and stores the result, leaving the field unchanged when concatLists returns null.
 */
package unnamed;

import java.util.List;

public final class SingleLongRecord extends SerializableRecord
{
	public static final FieldType[] fieldTypes
			= new FieldType[1];

	public SingleLongRecord() {
		super(1_415, 1, 1);
	}

	@Override
	public final TypedValue2 loadField(int fieldIndex) {
		return fieldEncodings[fieldIndex];
	}

	@Override
	public final FieldType getFieldInfo(int fieldIndex) {
		return fieldTypes[fieldIndex];
	}

	@Override
	@SuppressWarnings("unchecked")
	public final SerializableRecord mergeWith(SerializableRecord record) {
		// Throws ClassCastException unless record is a SingleLongRecord.
		SingleLongRecord other = (SingleLongRecord) record;

		List<Long> left = (List<Long>) other.getValue2(0);
		List<Long> right = (List<Long>) getValue2(0);
		List<Long> merged = concatLists(left, right);
		if (merged != null) {
			setField(0, 1, merged);
		}

		return this;
	}

	/**
	 * This declaration must stay above the static block that fills it.
	 */
	public static final TypedValue2[] fieldEncodings
			= new TypedValue2[1];

	static {
		fieldTypes[0] = FieldType.LIST;

		fieldEncodings[0] = TypedValue2.EMPTY;
	}
}
