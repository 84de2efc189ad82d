package unnamed;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.lang.annotation.Annotation;

/**
 * A ProtobufField built in code (ProtobufEncoder's map entry key and value fields): equal to, and
 * hashed like, an annotation with the same tag and int encoding.
 */
@SuppressWarnings("ClassExplicitlyAnnotation")
public final class ProtobufTag implements ProtobufField {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufField.class;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProtobufField)) {
            return false;
        }
        ProtobufField other = (ProtobufField) o;
        return tag == other.tag() && intEncoding.equals(other.intEncoding());
    }

    /** The hash java.lang.annotation.Annotation defines: each member's name hash times 127, xor its value's hash. */
    @Override
    public final int hashCode() {
        return ((127 * "tag".hashCode()) ^ tag) + ((127 * "intEncoding".hashCode()) ^ intEncoding.hashCode());
    }

    @Override
    public final String toString() {
        return "@" + ProtobufField.class.getName() + "(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
