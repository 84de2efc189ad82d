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
            // The reader is closed even when decoding throws.
            reader.close();
        }
        PresetSettings settings = new PresetSettings();
        PresetPayload payload = new PresetPayload();
        settings.payload = payload;
        // A payload is sent only when flags is zero. Any other value sends a null payload.
        if (decoded.flags == 0) {
            SizedDrawable sd = new SizedDrawable();
            payload.status = 0;
            payload.drawable = sd;
            listener.prepare();
            sd.radius = 0;
        } else {
            settings.payload = null;
        }
        // The reply reuses the incoming request id so that the caller can match it.
        return handler.accept(settings.serialize(vm, new MessageHeader(-1, 2, message.header.requestId)));
    }
}
