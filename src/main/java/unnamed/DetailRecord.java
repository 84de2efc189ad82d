package unnamed;

/**
 * A record kept in TypedMessage2's field 2; a merge keeps the newer record whole (mergeLast), it
 * does not merge the two field by field.
 */
public abstract class DetailRecord extends SerializableRecord {
    public DetailRecord(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
