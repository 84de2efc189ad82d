// Stand-in for the measurement SDK's message base (its copy of the lite protobuf generated-message
// base): the message answers its dynamic method p(int) as the app's MessageBuilder uses it.
package com.google.android.gms.internal.measurement;

public abstract class f0<MessageType extends f0<MessageType, BuilderType>, BuilderType> {
    /**
     * The message's dynamic method, by number: 1 the initialized memo (a Byte: 1 yes, 0 no, else
     * unknown), 2 sets that memo, 4 a new mutable instance of the message, 5 a new builder for it,
     * 6 the default instance.
     */
    public abstract Object p(int method);

    /**
     * Merges other's set fields into this message (set scalars replace, lists append); a message
     * with no fields merges nothing.
     */
    public void mergeFields(f0 other) {
    }
}
