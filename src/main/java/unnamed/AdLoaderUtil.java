/*
 * Decodes a control message's union tag and answers it with preset settings. The reader is closed
 * in a finally block, so it is released before any decoding exception propagates. A zero tag
 * yields a payload with status 0 and a zero-radius SizedDrawable, with listener.prepare() called
 * while it is built. Any other tag sends the settings with a null payload. The reply reuses the
 * request's id, and the handler's acceptance of it is the return value.
 */
package unnamed;

public final class AdLoaderUtil {
    public static <I extends BindingBase, P extends BindingBase.Proxy2> boolean loadAd(MojoRuntime vm,
            BindingBase.ProxyFactory<I, P> listener, MessageFrame message, MessageReceiver handler) {
        MessageReader reader = MojoCodec.readerFor(message.getPayload());
        DecodedParams decoded;
        try {
            reader.readDataHeader(StructVersions.DEFAULT);
            decoded = ParamsDecoder.decode(reader);
        } finally {
            reader.close();
        }
        PresetSettings settings = new PresetSettings();
        PresetPayload payload = new PresetPayload();
        settings.payload = payload;
        if (decoded.flags == 0) {
            SizedDrawable sd = new SizedDrawable();
            payload.status = 0;
            payload.drawable = sd;
            listener.prepare();
            sd.radius = 0;
        } else {
            settings.payload = null;
        }
        return handler.accept(settings.serialize(vm, new MessageHeader(-1, 2, message.header.requestId)));
    }

    /** The struct versions of a control message's parameters: the header and its 16-byte union. */
    public static final class StructVersions {
        public static final IntPair3[] DEFAULT = {new IntPair3(24, 0)};
    }

    /** Reads a control message's parameters: the tag of the union at offset 8. */
    public static final class ParamsDecoder {
        public static DecodedParams decode(ProtoReader reader) {
            DecodedParams params = new DecodedParams();
            params.flags = reader.readUnionHeader(8).second;
            return params;
        }
    }
}
