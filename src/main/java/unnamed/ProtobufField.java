package unnamed;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A field's protobuf form, kept among a FieldDescriptor's properties under this class: its tag
 * and how an int is written (ProtobufEncoder). ProtobufTag is the instance code builds.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufField {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
