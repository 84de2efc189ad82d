/*
 * Defines the message interface named payments.mojom.PaymentRequest. FACTORY makes RequestClient
 * proxies, which turn each PlaybackController2 call into a numbered message, and ResponseHandler
 * stubs, which read such messages and call the same method on a local implementation. Each nested
 * struct class carries one call's parameters, writing them at fixed byte offsets; the two with a
 * parse method also read them back. A call's type number, struct size and field offsets must agree
 * on both sides, or the stub rejects or misreads the message. No call expects a reply; every proxy
 * method only dispatches.
 */
package unnamed;

public final class PaymentRequestMojom {
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {

        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime core, AsyncReceiver receiver) {
            // Every proxy for this interface is a RequestClient sending through the given
            // receiver.
            return new RequestClient(core, receiver);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime core, BindingBase impl) {
            // The implementation must be a PlaybackController2, or this cast throws
            // ClassCastException.
            PlaybackController2 impl2 = (PlaybackController2) impl;
            return new ResponseHandler(core, impl2);
        }

        @Override
        public final String interfaceName() {
            return "payments.mojom.PaymentRequest";
        }

        @Override
        public final void onRelease() {
        }
    };

    /**
     * Parameters of stop (type 8), which has none: the struct is 8 bytes, the size that one-field
     * structs here spend before their first field at offset 8.
     */
    public static final class EmptyRequestB extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(8, 0)};
            // The single descriptor (size 8, version 0) is what write emits and what the stub's
            // readHeader checks incoming messages against.
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public EmptyRequestB(int version) {
            // Passes the 8-byte size and the given version to ProtoBase; the proxy builds it with
            // version 0.
            super(8, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR);
        }
    }

    /**
     * Parameters of resume (type 7); empty, like EmptyRequestB.
     */
    public static final class ShowRequest extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(8, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public ShowRequest(int version) {
            super(8, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR);
        }
    }

    /**
     * Parameters of setCallback (type 6): a 16-byte struct whose one field, the callback struct,
     * sits at offset 8.
     */
    public static final class DetailsParams extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        public MixedStruct callback;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public DetailsParams(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            // The stub reads this field back with readSub(8, false), so the offset here must stay
            // in step with case 6 there.
            encoder.startStruct(DEFAULT_DESCRIPTOR).writeStruct(this.callback, 8, false);
        }
    }

    /**
     * Parameters of setRepeatMode (type 5): one int at offset 8, limited to 0 through 2 when
     * parsed.
     */
    public static final class ShippingTypeParams extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        public int mode;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public ShippingTypeParams(int version) {
            super(16, version, 1);
        }

        public static ShippingTypeParams parse(PrintableTab buffer) {
            // Reads the header for the version, then the int at offset 8; the reader is closed on
            // both success and failure.
            ProtoReader reader = MessageDecoders.createReader(buffer);
            ShippingTypeParams instance;
            try {
                instance = new ShippingTypeParams(reader.readHeader(DESCRIPTORS).elementsOrVersion);
                int value = reader.readInt(8);
                instance.mode = value;
                // A value outside 0..2, such as 3, throws ParseException2, which dispatch catches
                // and reports as an unhandled message.
                boolean valid = (value >= 0 && value <= 2);
                if (!valid) {
                    throw new ParseException2("Invalid enum value.");
                }
                instance.mode = value;
            } finally {
                reader.close();
            }
            return instance;
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR).writeInt(this.mode, 8);
        }
    }

    /**
     * Parameters of pause (type 4); empty.
     */
    public static final class AbortRequest extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(8, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public AbortRequest(int version) {
            super(8, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR);
        }
    }

    /**
     * Parameters of release (type 3); empty.
     */
    public static final class CompleteRequest extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(8, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public CompleteRequest(int version) {
            super(8, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR);
        }
    }

    /**
     * Parameters of setSource (type 2): the source struct at offset 8 of a 16-byte struct.
     */
    public static final class ShippingAddressParams extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        public MediaSourceInfo source;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public ShippingAddressParams(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR).writeStruct(this.source, 8, false);
        }
    }

    /**
     * Parameters of setMuted (type 1): a 16-byte struct holding the flag in bit 0 of the byte at
     * offset 8, the same place dispatch reads it from.
     */
    public static final class BooleanParams extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        public boolean muted;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public BooleanParams(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DEFAULT_DESCRIPTOR).writeBool(8, 0, this.muted);
        }
    }

    /**
     * Parameters of prepare (type 0): four fields at offsets 8, 16, 24 and 32, which is why the
     * struct is 40 bytes.
     */
    public static final class PaymentDetailsParams extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS;
        public static final IntPair3 DEFAULT_DESCRIPTOR;

        public PaymentRequestClient client;
        public ConfigMessage3[] configs;
        public MediaSourceInfo source;
        public PlaybackOptions options;

        static {
            DESCRIPTORS = new IntPair3[]{new IntPair3(40, 0)};
            DEFAULT_DESCRIPTOR = DESCRIPTORS[0];
        }

        public PaymentDetailsParams(int version) {
            super(40, version, 1);
        }

        public static PaymentDetailsParams parse(PrintableTab buffer) {
            ProtoReader reader = MessageDecoders.createReader(buffer);
            try {
                PaymentDetailsParams instance = new PaymentDetailsParams(reader.readHeader(DESCRIPTORS).elementsOrVersion);
                // The client interface is decoded through PaymentRequestClientMojom.FACTORY, the
                // same factory write uses to encode it.
                instance.client = (PaymentRequestClient) reader.readPointer(8, false, PaymentRequestClientMojom.FACTORY);

                ProtoReader arrayReader = reader.readSub(16, false);
                // The configs array is read from offset 16; its element count comes from the
                // array's own header.
                IntPair3 arrayInfo = arrayReader.readArrayInfo(-1);
                int len = arrayInfo.elementsOrVersion;

                instance.configs = new ConfigMessage3[len];

                for (int i = 0; i < len; i++) {
                    // Element i is read through seekTo(i, 8, 8, ...), the counterpart of write
                    // placing it at i * 8 + 8.
                    ProtoReader elementReader = ConstantNames.seekTo(i, 8, 8, arrayReader, false);
                    instance.configs[i] = ConfigMessage3.parse(elementReader);
                }

                // source and options follow the array, read from offsets 24 and 32 as write lays
                // them out.
                instance.source = MediaSourceInfo.parse(reader.readSub(24, false));
                instance.options = PlaybackOptions.parse(reader.readSub(32, false));
                return instance;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void write(ProtoWriter encoder) {
            ProtoWriter encoder2 = encoder.startStruct(DEFAULT_DESCRIPTOR);
            encoder2.writeInterface(this.client, 8, false, PaymentRequestClientMojom.FACTORY);

            // A null configs array is written as a null at offset 16 instead of an array.
            if (this.configs != null) {
                ProtoWriter arrayEncoder = encoder2.writeArray(this.configs.length, 16);

                for (int i = 0; i < this.configs.length; i++) {
                    // Elements take 8-byte slots after the array's first 8 bytes, so three configs
                    // land at 8, 16 and 24.
                    arrayEncoder.writeStruct(this.configs[i], i * 8 + 8, false);
                }
            } else {
                encoder2.writeNull(16, false);
            }

            encoder2.writeStruct(this.source, 24, false);
            encoder2.writeStruct(this.options, 32, false);
        }
    }

    /**
     * Proxy end: every method fills its parameter struct, builds a version-0 message with a type
     * number, and hands it to the receiver without waiting for a reply. The type numbers 0 through
     * 8 are what ResponseHandler.dispatch switches on.
     */
    public static final class RequestClient extends BindingBase.ProxyBase implements PlaybackController2 {
        public RequestClient(MojoRuntime core, AsyncReceiver receiver) {
            super(core, receiver);
        }

        @Override
        public final void pause() {
            AbortRequest message = new AbortRequest(0);
            ProxyState proxy = this.state;


            // Type 4 is what the stub maps back to pause.
            proxy.receiver.dispatch(message.buildMessage(proxy.runtime, new MessageHeader(4)));
        }

        @Override
        public final void resume() {
            ShowRequest message = new ShowRequest(0);
            ProxyState proxy = this.state;


            // Type 7 maps back to resume.
            proxy.receiver.dispatch(message.buildMessage(proxy.runtime, new MessageHeader(7)));
        }

        @Override
        public final void setSource(MediaSourceInfo source) {
            ShippingAddressParams params = new ShippingAddressParams(0);
            params.source = source;
            ProxyState state = this.state;

            PrintableTab message = params.buildMessage(state.runtime, new MessageHeader(2));
            state.receiver.dispatch(message);
        }

        @Override
        public final void setRepeatMode(int mode) {
            ShippingTypeParams params = new ShippingTypeParams(0);
            // The mode is sent as given; only the receiving side checks that it lies in 0..2.
            params.mode = mode;
            ProxyState state = this.state;

            state.receiver.dispatch(params.buildMessage(state.runtime, new MessageHeader(5)));
        }

        @Override
        public final void stop() {
            EmptyRequestB message = new EmptyRequestB(0);
            ProxyState state = this.state;


            // Type 8 maps back to stop.
            PrintableTab built = message.buildMessage(state.runtime, new MessageHeader(8));
            state.receiver.dispatch(built);
        }

        @Override
        public final void setCallback(MixedStruct callback) {
            DetailsParams params = new DetailsParams(0);
            params.callback = callback;
            ProxyState state = this.state;

            PrintableTab message = params.buildMessage(state.runtime, new MessageHeader(6));
            state.receiver.dispatch(message);
        }

        @Override
        public final void setMuted(boolean muted) {
            BooleanParams params = new BooleanParams(0);
            params.muted = muted;
            ProxyState state = this.state;

            state.receiver.dispatch(params.buildMessage(state.runtime, new MessageHeader(1)));
        }

        @Override
        public final void release() {
            CompleteRequest message = new CompleteRequest(0);
            ProxyState proxy = this.state;


            // Type 3 maps back to release.
            proxy.receiver.dispatch(message.buildMessage(proxy.runtime, new MessageHeader(3)));
        }

        @Override
        public final BindingBase.ProxyBase.ProxyState getProxyState() {
            // Gives the binding layer the runtime and receiver this proxy dispatches through.
            return this.state;
        }

        @Override
        public final void prepare(PaymentRequestClient client, ConfigMessage3[] configs, MediaSourceInfo source, PlaybackOptions options) {
            PaymentDetailsParams params = new PaymentDetailsParams(0);
            params.client = client;
            // All four values travel in one PaymentDetailsParams; a null configs array is encoded
            // as a null field by write.
            params.configs = configs;
            params.source = source;
            params.options = options;
            ProxyState state = this.state;

            state.receiver.dispatch(params.buildMessage(state.runtime, new MessageHeader(0)));
        }
    }

    /**
     * Stub end: checks each incoming message's header, decodes the struct for its type and calls
     * the implementation; a parse failure is printed and the message reported as not handled.
     */
    public static final class ResponseHandler extends BindingBase.StubBase<PlaybackController2> {
        public ResponseHandler(MojoRuntime core, PlaybackController2 impl) {
            super(core, impl);
        }

        @Override
        public final boolean acceptWithResponder(PrintableTab buffer, MessageReceiver receiver) {
            try {
                MessageFrame fullMessage = buffer.getPrintSession();
                MessageHeader header = fullMessage.header;

                // The header must pass accepts with 5 when flag 4 is set, or 1 otherwise.
                if (!header.accepts(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                int type = header.type;

                // Only type -1 is handled here, by AdLoaderUtil.loadAd with this interface's
                // FACTORY; every other type returns false.
                if (type == -1) {
                    return AdLoaderUtil.loadAd(this.runtime, PaymentRequestMojom.FACTORY, fullMessage, receiver);
                }

                return false;

            } catch (ParseException2 e) {

                // A malformed message is written to standard error and reported as unhandled
                // instead of throwing.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public final boolean dispatch(PrintableTab buffer) {
            try {
                MessageFrame fullMessage = buffer.getPrintSession();
                MessageHeader header = fullMessage.header;
                // Plain messages are checked with 4 when flag 4 is set, or 0 otherwise, before the
                // type is read.
                if (!header.accepts(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.type;
                BindingBase impl = this.impl;
                // Unknown types return false without touching the implementation.
                switch (type) {
                    default:
                        return false;
                    // Type -2 reads a StatusResponse and returns true only when its status is 0
                    // and variantZero's value is at most 0; the implementation is not called.
                    case -2:
                        PrintableTab responseBuffer = fullMessage.getPayload();
                        ProtoReader responseReader = new ProtoReader(responseBuffer);
                        responseReader.begin();
                        StatusResponse response;
                        try {
                            responseReader.readHeader(PtAttributeList.alternateSpecs);
                            response = StatusResponse.read(responseReader);
                        } finally {
                            responseReader.close();
                        }
                        return response.status == 0 && response.variantZero.value <= 0;
                    case 0:
                        // Type 0 goes through PaymentDetailsParams.parse, which also decodes the
                        // array and the nested structs.
                        PaymentDetailsParams params = PaymentDetailsParams.parse(fullMessage.getPayload());
                        ((PlaybackController2) impl).prepare(params.client, params.configs, params.source, params.options);
                        return true;
                    case 1:
                        PrintableTab buf = fullMessage.getPayload();
                        ProtoReader reader = new ProtoReader(buf);
                        // Types 1, 2 and 6 read their one field straight from the header-checked
                        // payload, and the reader is closed even when reading throws.
                        reader.begin();
                        boolean muted;
                        try {
                            reader.readHeader(BooleanParams.DESCRIPTORS);
                            muted = reader.readBool(8, 0);
                        } finally {
                            reader.close();
                        }
                        ((PlaybackController2) impl).setMuted(muted);
                        return true;
                    case 2:
                        PrintableTab buff = fullMessage.getPayload();
                        ProtoReader reader2 = new ProtoReader(buff);
                        reader2.begin();
                        MediaSourceInfo source;
                        try {
                            reader2.readHeader(ShippingAddressParams.DESCRIPTORS);
                            source = MediaSourceInfo.parse(reader2.readSub(8, false));
                        } finally {
                            reader2.close();
                        }
                        ((PlaybackController2) impl).setSource(source);
                        return true;
                    case 3:
                        PrintableTab buf4 = fullMessage.getPayload();
                        ProtoReader reader7 = new ProtoReader(buf4);
                        reader7.begin();
                        try {
                            // Types 3, 4, 7 and 8 carry no fields, but the header is still checked
                            // against the struct's descriptors, so a bad header ends in
                            // ParseException2 and false before the call.
                            reader7.readHeader(CompleteRequest.DESCRIPTORS);
                        } finally {
                            reader7.close();
                        }
                        ((PlaybackController2) impl).release();
                        return true;
                    case 4:
                        PrintableTab buf1 = fullMessage.getPayload();
                        ProtoReader reader3 = new ProtoReader(buf1);
                        reader3.begin();
                        try {
                            reader3.readHeader(AbortRequest.DESCRIPTORS);
                        } finally {
                            reader3.close();
                        }
                        ((PlaybackController2) impl).pause();
                        return true;
                    case 5:
                        // A mode outside 0..2 fails inside parse, so setRepeatMode never sees it.
                        ShippingTypeParams shipping = ShippingTypeParams.parse(fullMessage.getPayload());
                        ((PlaybackController2) impl).setRepeatMode(shipping.mode);
                        return true;
                    case 6:
                        PrintableTab buff2 = fullMessage.getPayload();
                        ProtoReader reader4 = new ProtoReader(buff2);
                        reader4.begin();
                        MixedStruct callback;
                        try {
                            reader4.readHeader(DetailsParams.DESCRIPTORS);
                            callback = MixedStruct.fromReader(reader4.readSub(8, false));
                        } finally {
                            reader4.close();
                        }
                        ((PlaybackController2) impl).setCallback(callback);
                        return true;
                    case 7:
                        PrintableTab buf2 = fullMessage.getPayload();
                        ProtoReader reader5 = new ProtoReader(buf2);
                        reader5.begin();
                        try {
                            reader5.readHeader(ShowRequest.DESCRIPTORS);
                        } finally {
                            reader5.close();
                        }
                        ((PlaybackController2) impl).resume();
                        return true;
                    case 8:
                        PrintableTab buf3 = fullMessage.getPayload();
                        ProtoReader reader6 = new ProtoReader(buf3);
                        reader6.begin();
                        try {
                            reader6.readHeader(EmptyRequestB.DESCRIPTORS);
                        } finally {
                            reader6.close();
                        }
                        ((PlaybackController2) impl).stop();
                        return true;
                }
            } catch (ParseException2 e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
