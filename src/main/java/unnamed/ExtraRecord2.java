package unnamed;

/**
 * A record kept in TypedMessage2's field 3; a merge keeps the newer record whole (mergeLast).
 * (ExtraRecord is CompactMessage's extra struct, read from a mojo message: another class.)
 */
public abstract class ExtraRecord2 extends SerializableRecord {
    public ExtraRecord2(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
