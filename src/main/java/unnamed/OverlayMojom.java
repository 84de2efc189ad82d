/*
 * Mojo binding for the media.mojom.AndroidOverlay interface, which has one message, ordinal 0,
 * carrying a Rect. FACTORY makes the sending side, OverlayImpl, which packs a bounds change into
 * Params and hands the serialized message to the connection's receiver. It also makes the
 * receiving side, OverlayReceiver, which validates incoming messages and decodes the Rect to call
 * onBoundsChanged on its implementation. The receiver also handles two negative message types:
 * accept passes type -1 to AdLoaderUtil.loadAd with this factory, and handle checks type -2
 * against a version requirement.
 */
package unnamed;

import org.chromium.gfx.mojom.Rect;

public final class OverlayMojom {
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime runtime, AsyncReceiver handle) {
            return new OverlayImpl(runtime, handle);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime runtime, BindingBase callback) {
            // The callback is cast to RectListener, so a stub can be built only around an
            // implementation of that interface; any other type fails with ClassCastException.
            return new OverlayReceiver(runtime, (RectListener) callback);
        }

        @Override
        public final String getName() {
            return "media.mojom.AndroidOverlay";
        }

        @Override
        public final void onRelease() {
        }
    };

    public static final class OverlayImpl extends BindingBase.ProxyBase implements RectListener {
        @Override
        public final void onBoundsChanged(Rect bounds) {
            Params _message = new Params(0);
            _message.rect = bounds;
            // Sent with header type 0, the same type that handle decodes back into an
            // onBoundsChanged call.
            state.receiver.handle(_message.serializeWithHeader(state.runtime, new MessageHeader(0)));
        }

        @Override
        public final BindingBase.ProxyBase.ProxyState getBinding() {
            return state;
        }

        public OverlayImpl(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }
    }

    public static final class Params extends ProtoBase {
        public static final IntPair3[] ELEMENTS;
        public static final IntPair3 HEADER;
        public Rect rect;

        public Params(int args) {
            // A 16-byte struct whose only field, the rect pointer, sits at offset 8.
            super(16, args, 1);
        }

        static {
            IntPair3[] args = {new IntPair3(16, 0)};
            ELEMENTS = args;
            HEADER = args[0];
        }

        @Override
        public final void write(ProtoWriter protoWriter) {
            // The rect goes to offset 8 with false as the last argument, the same offset and flag
            // that handle passes to readPointer when decoding.
            protoWriter.getEncoderAtDataOffset(HEADER).encodeStruct(rect, 8, false);
        }
    }

    public static final class OverlayReceiver extends BindingBase.StubBase<RectListener> {
        public OverlayReceiver(MojoRuntime runtime, RectListener callback) {
            super(runtime, callback);
        }

        @Override
        public final boolean accept(PrintableTab isHot, MessageReceiver bodyTypeCode) {
            try {
                MessageFrame print = isHot.getPrintSession();
                MessageHeader protoVersion = print.header;
                // The value given to validateHeader depends on header flag 4: 5 when it is set, 1
                // when it is not; a header that fails validation returns false.
                if (!protoVersion.validateHeader((protoVersion.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                int channel = protoVersion.type;
                // accept handles only type -1; every other type, 0 included, returns false here.
                if (channel != -1) {
                    return false;
                }
                return AdLoaderUtil.loadAd(runtime, FACTORY, print, bodyTypeCode);
            } catch (ParseException2 e) {
                // A parse error is printed to standard error and reported as false instead of
                // being thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public final boolean handle(PrintableTab isHot) {
            MessageFrame print;
            MessageHeader protoVersion;
            try {
                print = isHot.getPrintSession();
                protoVersion = print.header;
                // In handle the value given to validateHeader is 4 when flag 4 is set and 0
                // otherwise.
                if (!protoVersion.validateHeader(!protoVersion.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int channel = protoVersion.type;
                // Type 0 carries Params and type -2 carries a status; any other type returns
                // false.
                if (channel != -2) {
                    if (channel != 0) {
                        return false;
                    }
                    PrintableTab payload = print.getPayload();
                    ProtoReader reader = new ProtoReader(payload);
                    // The depth is raised before the header read and lowered in finally, so a bad
                    // payload does not leave it raised.
                    reader.increaseStackDepth();
                    Rect orDefault;
                    try {
                        reader.readAndValidateDataHeader(Params.ELEMENTS);
                        // Read from offset 8, matching where Params.write encodes the rect.
                        orDefault = Rect.decode(reader.readPointer(8, false));
                    } finally {
                        reader.decreaseStackDepth();
                    }
                    // Reached only after decoding succeeded and the reader's depth has been
                    // restored.
                    impl.onBoundsChanged(orDefault);
                    return true;
                } else {
                    PrintableTab payload = print.getPayload();
                    ProtoReader reader = new ProtoReader(payload);
                    reader.increaseStackDepth();
                    try {
                        // This payload is validated against PtAttributeList.alternateSpecs, not
                        // Params.ELEMENTS.
                        reader.readAndValidateDataHeader(PtAttributeList.alternateSpecs);
                        StatusResponse response = StatusResponse.read(reader);
                        // True only for kind 0 with a required version of 0 or less; e.g. a
                        // required version of 1, or any other kind, gives false.
                        if (response.kind == 0) {
                            if (response.versionRequirement.requiredVersion <= 0) {
                                return true;
                            }
                        }
                        return false;
                    } finally {
                        reader.decreaseStackDepth();
                    }
                }
            } catch (ParseException2 e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
