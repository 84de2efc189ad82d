/*
 * Protobuf schema for messages made only of unknown fields and extensions, using the MessageSet
 * wire format. Hashing, equality and merging combine the unknown-field set with the extension set,
 * and skip extensions when the default instance has none. Serialization writes each extension as a
 * MessageSet item and then the unknown fields in MessageSet form, and the size sums the same two
 * parts. Parsing reads item groups and keeps their payloads as length-delimited unknown fields,
 * because parsing into a known extension is not supported.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import com.google.protobuf.MessageLite;

public final class GeneratedMessageSchema<T> implements Schema<T> {
    /**
     * The default instance: newInstance builds from it, and extension lookups use it as the
     * containing type.
     */
    public final MessageLite messageInfo;
    public final MessageSchema3<?, ?> unknownFieldSchema;
    /**
     * Computed once from the default instance; when false, hashing, equality, merging and size
     * ignore extensions.
     */
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;

    public GeneratedMessageSchema(
            MessageSchema3<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema,
            MessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.messageInfo = defaultInstance;
    }

    @Override
    public int hashCode2(T message) {
        // The hash starts from the unknown fields; the extension hash is folded in with multiplier
        // 53 only when extensions exist.
        int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
        if (hasExtensions) {
            hashCode = hashCode * 53 + extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public boolean equals2(T message, T other) {
        // Unknown fields are compared first, and a mismatch returns false without looking at
        // extensions.
        if (!unknownFieldSchema.getFromMessage(message).equals(unknownFieldSchema.getFromMessage(other))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(message).equals(extensionSchema.getExtensions(other));
        }
        return true;
    }

    @Override
    public void mergeFrom(T msg, T other) {
        MessageSchema3 schema = unknownFieldSchema;
        // The merged unknown-field set is written back into msg, replacing its own set.
        schema.setToMessage(msg, schema.merge(schema.getFromMessage(msg), schema.getFromMessage(other)));
        if (hasExtensions) {
            SchemaUtil.mergeExtensions(extensionSchema, msg, other);
        }
    }

    @Override
    public T newInstance() {
        // A GeneratedMessage default instance supplies a fresh mutable instance; any other type is
        // built from a new builder with buildPartial, which does not check required fields.
        if (messageInfo instanceof GeneratedMessage) {
            return (T)
                    ((GeneratedMessage)
                            messageInfo).dynamicMethod(GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE);
        }
        return (T) messageInfo.newBuilderForType().buildPartial();
    }

    @Override
    public void makeImmutable(T message) {
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public boolean isInitialized(T message) {
        // Only the extensions decide initialization; the unknown fields are not consulted.
        FieldSet extensions = extensionSchema.getExtensions(message);
        return extensions.isInitialized();
    }

    /**
     * Writes all of the values of the MessageSet extensions to the given writer. MessageSet extensions are serialized with a special wire format.
     */
    @Override
    public void writeTo(Object message, ParseWriter writer) throws IOException {
        // All extensions are iterated here without checking hasExtensions.
        Iterator<?> iterator = extensionSchema.getExtensions(message).iterator();
        while (iterator.hasNext()) {
            Map.Entry<?, ?> extension = (Map.Entry<?, ?>) iterator.next();
            OrderedItem fieldDescriptor = (OrderedItem) extension.getKey();
            // Every extension must be message-typed; earlier items may already have been written
            // when this throws.
            if (fieldDescriptor.getDescriptor().javaType != JavaType.MESSAGE) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            fieldDescriptor.isComplete();
            fieldDescriptor.isPacked();
            // Lazy entries are written as their still-encoded bytes without parsing; other entries
            // pass the value object to the writer.
            if (extension instanceof LazyField.LazyEntry) {
                fieldDescriptor.getSortKey();
                writer.writeMessageSetItem(0, ((LazyField) ((LazyField.LazyEntry) extension).entry.getValue()).toByteString());
            } else {
                fieldDescriptor.getSortKey();
                writer.writeMessageSetItem(0, extension.getValue());
            }
        }

        MessageSchema3 unknownFieldSchema = this.unknownFieldSchema;
        // Unknown fields come last, in MessageSet form.
        unknownFieldSchema.writeAsMessageSetTo(unknownFieldSchema.getFromMessage(message), writer);
    }

    @Override
    public int getSerializedSize(T message) {
        MessageSchema3 unknownFieldSchema = this.unknownFieldSchema;
        // Size is the unknown fields in MessageSet form plus the MessageSet size of each
        // extension.
        int size = unknownFieldSchema.getSerializedSizeAsMessageSet(unknownFieldSchema.getFromMessage(message));
        if (hasExtensions) {
            FieldSet extensions = extensionSchema.getExtensions(message);
            int messageSetSize = 0;
            // The field map keeps entries in an array part and an overflow part; both loops are
            // needed so every extension is counted.
            for (int i = 0; i < extensions.fields.getNumArrayEntries(); i++) {
                Map.Entry extension = extensions.fields.getArrayEntryAt(i);
                messageSetSize += FieldSet.getMessageSetSerializedSize(extension);
            }
            for (Map.Entry extension : extensions.fields.getOverflowEntries()) {
                messageSetSize += FieldSet.getMessageSetSerializedSize(extension);
            }
            size += messageSetSize;
        }
        return size;
    }

    @Override
    public void mergeFromBytes(T message, byte[] data, int p, int limit, WireReader.ParseContext ctx)
            throws IOException {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        // The shared DEFAULT set must not be written into, so a fresh set is installed before any
        // field is stored.
        if (unknownFieldSet == UnknownFieldSet.DEFAULT) {
            unknownFieldSet = new UnknownFieldSet();
            generatedMessage.unknownFields = unknownFieldSet;
        }
        GeneratedMessage.ExtendableMessage extendableMessage = (GeneratedMessage.ExtendableMessage) message;
        FieldSet extensions = extendableMessage.extensions;
        // An immutable extension set is replaced by a clone, so the message owns a writable copy.
        if (extensions.isImmutable) {
            extendableMessage.extensions = extensions.clone();
        }
        GeneratedMessage.Extension extensionInfo = null;
        while (p < limit) {
            p = WireReader.readVarint(data, p, ctx);
            // Tag 11 is field 1 with wire type 3 (start group), since (1 << 3) | 3 = 11, which
            // opens a MessageSet item.
            final int tag = ctx.intValue;
            MessageLite serverMessageInfo2 = messageInfo;
            if (tag == 11) {
                // The wire format for MessageSet is:
                //   message MessageSet {
                //     repeated group Item = 1 {
                //       required int32 typeId = 2;
                //       required bytes message = 3;
                //     }
                //   }
                // "typeId" is the extension's field number. The extension can only be a message type,
                // where "message" contains the encoded bytes of that message.
                //
                // In practice, we will probably never see a MessageSet item in which the
                // message appears before the type ID, or where either field does not
                // appear exactly once.  However, in theory such cases are valid, so we
                // should be prepared to accept them.
                int typeId = 0;
                ByteString rawBytes = null; // If we encounter "message" before "typeId"
                while (p < limit) {
                    p = WireReader.readVarint(data, p, ctx);
                    int fieldTag = ctx.intValue;
                    // Field number is the tag without its low three bits, and wire type is those
                    // bits: tag 16 is field 2 as a varint, and tag 26 is field 3 length-delimited.
                    int fieldNumber = fieldTag >>> 3;
                    int wireType = fieldTag & 7;
                    switch (fieldNumber) {
                        case 2:
                            if (wireType == 0) {
                                p = WireReader.readVarint(data, p, ctx);
                                typeId = ctx.intValue;
                                extensionInfo =
                                        extensionSchema.findExtensionByNumber(
                                                ctx.extensionRegistry, serverMessageInfo2, typeId);
                                // Continuing skips the end-group check and skipField, because the
                                // value has already been consumed.
                                continue;
                            }
                            break;
                        case 3:
                            // throw null raises a NullPointerException.
                            if (extensionInfo != null) {
                                // Parsing into a known extension is not supported
                                throw null;
                            }
                            if (wireType == 2) {
                                p = WireReader.readBytes(data, p, ctx);
                                rawBytes = (ByteString) ctx.objectValue;
                                continue;
                            }
                            break;
                        default:
                            break;
                    }
                    // Tag 12 is field 1 with wire type 4 (end group), which closes the item;
                    // unknown fields and wrong wire types fall through to be skipped.
                    if (fieldTag == 12) {
                        break;
                    }

                    p = WireReader.skipField(fieldTag, data, p, limit, ctx);
                }

                if (rawBytes != null) {
                    // Payloads are stored as a length-delimited field numbered typeId, for example
                    // typeId 5 gives tag (5 << 3) | 2 = 42. An item with no message bytes stores
                    // nothing.
                    unknownFieldSet.storeField(typeId << 3 | 2, rawBytes);
                }
            } else if ((tag & 7) == 2) {
                // A length-delimited field outside an item is looked up as an extension by its
                // field number; if none is found, it is decoded into the unknown fields.
                extensionInfo =
                        extensionSchema.findExtensionByNumber(
                                ctx.extensionRegistry,
                                serverMessageInfo2,
                                tag >>> 3);
                if (extensionInfo != null) {
                    // Parsing into a known extension is not supported
                    throw null;
                } else {
                    p = WireReader.decodeUnknownField(tag, data, p, limit, unknownFieldSet, ctx);
                }
            } else {
                // Fields with any other wire type are skipped.
                p = WireReader.skipField(tag, data, p, limit, ctx);
            }
        }
        // The position must land exactly on limit; running past it means the last field overran
        // the buffer, which is reported as a truncated message.
        if (p != limit) {
            throw InvalidProtocolBuffer.truncatedMessage();
        }
    }
}
