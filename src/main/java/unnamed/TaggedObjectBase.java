package unnamed;

/**
 * An ASN.1 tagged object: a context-specific tag number over one object, tagged explicitly (the
 * object keeps its own identifier and length inside) or implicitly (the tag replaces the object's
 * identifier). Two tagged objects are equal when tag number, tagging and object are.
 */
public abstract class TaggedObjectBase extends ByteBody {
    public final boolean explicit;
    public final int tagNumber;
    public final Encodable object;

    public TaggedObjectBase(boolean explicit, int tagNumber, Encodable object) {
        this.explicit = explicit;
        this.tagNumber = tagNumber;
        this.object = object;
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        if (!(other instanceof TaggedObjectBase)) {
            return false;
        }
        TaggedObjectBase tagged = (TaggedObjectBase) other;
        return this.tagNumber == tagged.tagNumber && this.explicit == tagged.explicit
                && this.object.toPrimitive().equals(tagged.object.toPrimitive());
    }

    @Override
    public final int hashCode() {
        // The tagging flag flips every bit, so explicit and implicit tagging hash apart.
        return (this.tagNumber ^ (this.explicit ? 15 : 240)) ^ this.object.toPrimitive().hashCode();
    }
}
