/*
 * Record of eight long fields whose mergeWith folds another record into this one, field by field.
 * Fields 4 and 5 are combined with sumLongs; the other six go through abstract hooks that
 * subclasses define. Each hook receives the other record's value first and this record's value
 * second.
 */
package unnamed;

public abstract class LongRecord8 extends SerializableRecord {
	public static final FieldType[] fieldTypes = new FieldType[8];

	public LongRecord8() {
		super(1_415, 1, 8);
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
	public final SerializableRecord mergeWith(SerializableRecord other) {
		// other must be a LongRecord8, or the cast throws ClassCastException.
		LongRecord8 otherLongRecord4 = (LongRecord8) other;
		Long field0 = (Long) otherLongRecord4.getValue2(0);
		field0 = adjustField0(field0, (Long) getValue2(0));
		if (field0 != null) {
			// A null result leaves this record's field unchanged; this record is changed in place
			// and then returned.
			setField(0, 1, field0);
		}

		field0 = (Long) otherLongRecord4.getValue2(1);
		field0 = adjustField1(field0, (Long) getValue2(1));
		if (field0 != null) {
			setField(1, 1, field0);
		}

		field0 = (Long) otherLongRecord4.getValue2(2);
		field0 = adjustField2(field0, (Long) getValue2(2));
		if (field0 != null) {
			setField(2, 1, field0);
		}

		field0 = (Long) otherLongRecord4.getValue2(3);
		field0 = adjustField3(field0, (Long) getValue2(3));
		if (field0 != null) {
			setField(3, 1, field0);
		}

		field0 = sumLongs((Long) otherLongRecord4.getValue2(4), (Long) getValue2(4));
		if (field0 != null) {
			setField(4, 1, field0);
		}

		field0 = sumLongs((Long) otherLongRecord4.getValue2(5), (Long) getValue2(5));
		if (field0 != null) {
			setField(5, 1, field0);
		}

		field0 = (Long) otherLongRecord4.getValue2(6);
		field0 = adjustField6(field0, (Long) getValue2(6));
		if (field0 != null) {
			setField(6, 1, field0);
		}

		field0 = (Long) otherLongRecord4.getValue2(7);
		field0 = adjustField7(field0, (Long) getValue2(7));
		if (field0 != null) {
			setField(7, 1, field0);
		}

		return this;
	}

	public abstract Long adjustField0(Long other, Long mine);

	public abstract Long adjustField1(Long other, Long mine);

	public abstract Long adjustField2(Long other, Long mine);

	public abstract Long adjustField3(Long other, Long mine);

	public abstract Long adjustField6(Long other, Long mine);

	public abstract Long adjustField7(Long other, Long mine);

	/**
	 * This declaration must stay above the static block that fills it, because Java runs static
	 * initializers in textual order.
	 */
	public static final TypedValue2[] fieldEncodings = new TypedValue2[8];

	static {
		for (int i = 0; i < 8; i++) {
			fieldTypes[i] = FieldType.LONG;
			fieldEncodings[i] = TypedValue2.EMPTY;
		}
	}
}
