package unnamed;

/**
 * The general base of the small merge records (ObjectFieldTable1415, PartialMessage ...): a
 * SerializableRecord whose subclass merges another record of its own class into itself. The
 * first-commit ProtoMessage is one 21-field message of schema 1415 with its own tables and merge
 * rules; the records that named it as their base (decompiler name clash) take this one.
 */
public abstract class ProtoMessage3 extends SerializableRecord {
    public ProtoMessage3(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }

    /** Merges other (a record of the same class) into this one and returns this. */
    public abstract ProtoMessage3 mergeWith(ProtoMessage3 other);

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // A record of another class fails this cast, as the subclasses' own casts would.
        return mergeWith((ProtoMessage3) other);
    }
}
