/*
 * Mojo bindings for the blink.mojom.Authenticator interface: a proxy that encodes outgoing calls,
 * a stub that decodes incoming calls and passes them to the implementation, and the structs both
 * sides encode and decode. Calls are identified by the ordinal in the message header: 0 sends a
 * ConfigMessage2 token, 1 sends a ProtoMessage2 token, 2 and 3 carry no arguments and get a
 * boolean back, and 4 cancels without a reply. Requests expecting a reply are sent with header
 * value 1 and replies with 2, and each stub-side responder copies the request id into its reply
 * header. A decoding failure makes the receiving method return false.
 */
package unnamed;

public final class AuthenticatorMojo {
    public static final AuthenticatorConnector CONNECTOR = new AuthenticatorConnector();
    /** The same factory, under the name the interface registrars use. */
    public static final AuthenticatorConnector FACTORY = CONNECTOR;

    /**
     * Receiving side: dispatch handles calls that expect a reply and onMessage handles one-way
     * messages. Both return false for a header that fails checkType, an unknown ordinal or a parse
     * failure.
     */
    public static final class AuthenticatorCallHandler extends BindingBase.StubBase<Authenticator> implements MessageReceiver {
        public AuthenticatorCallHandler(MojoRuntime vm, Authenticator binding) {
            super(vm, binding);
        }

        @Override
        public final boolean dispatch(PrintableTab input, MessageReceiver responseReceiver) {
            try {
                MessageFrame msg = input.getPrintSession();
                MojoMessageHeader header = msg.header;
                // A call expecting a reply must pass checkType with 1, or with 5 when flag 4 is
                // set.
                int i = 1;
                if (header.hasFlag(4)) {
                    i = 5;
                }
                if (!header.checkType(i)) {
                    return false;
                }
                switch (msg.header.type) {
                    case -1:
                        // A negative ordinal is not an interface method; it goes to
                        // AdLoaderUtil.loadAd together with this runtime and the connector.
                        return AdLoaderUtil.loadAd(this.runtime, AuthenticatorMojo.CONNECTOR, msg, responseReceiver);
                    case 0: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        // The reader is started before the header is read and closed in finally,
                        // so it is closed even when parsing throws.
                        reader.start();
                        ConfigMessage2 token;
                        try {
                            reader.readHeader(TokenResponseRequest.DESCRIPTOR_ARRAY);
                            // The token is a non-nullable pointer at offset 8 of the params
                            // struct, hence the false argument.
                            token = ConfigMessage2.parseFrom(reader.readPointer(8, false));
                        } finally {
                            reader.close();
                        }
                        ((Authenticator) this.impl).requestPair(token, new PairResponder(this.runtime, responseReceiver, msg.header.requestId));
                        return true;
                    }
                    case 1: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        reader.start();
                        ProtoMessage2 token;
                        try {
                            reader.readHeader(TokenRequest.DESCRIPTOR_ARRAY);
                            token = ProtoMessage2.parseFrom(reader.readPointer(8, false));
                        } finally {
                            reader.close();
                        }
                        ((Authenticator) this.impl).requestToken(token, new IdentifiedResponder(this.runtime, responseReceiver, msg.header.requestId));
                        return true;
                    }
                    case 2: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        reader.start();
                        try {
                            // Ordinals 2 and 3 carry no parameters; the header is still read so a
                            // struct of the wrong size is rejected.
                            reader.readHeader(SecondEmptyResponse.DESCRIPTOR_ARRAY);
                        } finally {
                            reader.close();
                        }
                        ((Authenticator) this.impl).checkSecondBoolean(new SecondBooleanResponder(this.runtime, responseReceiver, msg.header.requestId));
                        return true;
                    }
                    case 3: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        reader.start();
                        try {
                            reader.readHeader(EmptyResponse.DESCRIPTOR_ARRAY);
                        } finally {
                            reader.close();
                        }
                        ((Authenticator) this.impl).checkBoolean(new BooleanResponder(this.runtime, responseReceiver, msg.header.requestId));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (ParseException2 e) {
                // The failure is printed to standard error and the message is reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public final boolean onMessage(PrintableTab input) {
            try {
                MessageFrame msg = input.getPrintSession();
                MojoMessageHeader header = msg.header;
                // A one-way message must pass checkType with 0, or with 4 when flag 4 is set.
                int i = 0;
                if (header.hasFlag(4)) {
                    i = 4;
                }
                if (!header.checkType(i)) {
                    return false;
                }
                switch (msg.header.type) {
                    case -2: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        reader.start();
                        StatusResponse response;
                        try {
                            reader.readHeader(PtAttributeList.alternateSpecs);
                            response = StatusResponse.read(reader);
                        } finally {
                            reader.close();
                        }
                        // Ordinal -2 is accepted only when the decoded status has code 0 and a
                        // value of at most 0; a value of 1 makes it false.
                        return response.code == 0 && response.variantZero.value <= 0;
                    }
                    case 4: {
                        PrintableTab payload = msg.openPayload();
                        ProtoReader reader = new ProtoReader(payload);
                        reader.start();
                        try {
                            reader.readHeader(CancelParams.DESCRIPTOR_ARRAY);
                        } finally {
                            reader.close();
                        }
                        // Cancel has an empty params struct; the implementation is called only
                        // after the header has been read and the reader closed.
                        this.impl.cancel();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (ParseException2 e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Creates proxies for callers and stubs for implementations under the interface name;
     * CONNECTOR and FACTORY are the same instance, and its release hook does nothing.
     */
    public static final class AuthenticatorConnector extends BindingBase.ProxyFactory {
        @Override
        public final void onRelease() {
        }

        @Override
        public final String interfaceName() {
            return "blink.mojom.Authenticator";
        }

        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime vm, AsyncReceiver pipe) {
            return new AuthenticatorStub(vm, pipe);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime vm, BindingBase binding) {
            return new AuthenticatorCallHandler(vm, (Authenticator) binding);
        }
    }

    /**
     * Calling side: each method encodes a params struct with a header and sends it through the
     * receiver held in the proxy state.
     */
    public static final class AuthenticatorStub extends BindingBase.ProxyBase implements Authenticator {
        public AuthenticatorStub(MojoRuntime vm, AsyncReceiver pipe) {
            super(vm, pipe);
        }

        @Override
        public final void checkBoolean(BooleanResponder callback) {
            BindingBase.ProxyBase.ProxyState state = this.state;
            AsyncReceiver receiver = state.receiver;
            // The request has no parameters, so the header is encoded by hand.
            MojoMessageHeader header = new MojoMessageHeader(3, 1, 0L);
            IntPair3 dataHeader = new IntPair3(header.dataHeader.size, header.dataHeader.version);
            // The buffer holds the header's data size plus 8 bytes for the empty params struct,
            // whose descriptor is 8 bytes.
            int size = dataHeader.first + 8;
            MojoRuntime runtime = state.runtime;
            ProtoWriter encoder = new ProtoWriter(runtime, size);
            encoder.writeDataHeader(dataHeader);
            // The header takes a zero word at 8, the ordinal at 12 and the flags at 16.
            encoder.writeInt(0, 8);
            encoder.writeInt(header.type, 12);
            int flags = header.flags;
            encoder.writeInt(flags, 16);
            // Flags are 1 here, so 1 & 3 is nonzero and the request id, 0 in the new header, is
            // written at offset 24.
            if ((flags & 3) != 0) {
                encoder.writeLong(24, header.requestId);
            }
            encoder.startStruct(EmptyResponse.DESCRIPTOR);
            PrintableTab message = encoder.toMessage();
            // The reply handler accepts only ordinal 3 replies and passes the decoded boolean to
            // callback.
            receiver.dispatch(new MessageFrame(message, header), new BooleanResponseHandler(callback));
        }

        @Override
        public final void checkSecondBoolean(SecondBooleanResponder callback) {
            BindingBase.ProxyBase.ProxyState state = this.state;
            AsyncReceiver receiver = state.receiver;
            // The request has no parameters, so the header is encoded by hand.
            MojoMessageHeader header = new MojoMessageHeader(2, 1, 0L);
            // Encoded the same way as checkBoolean, but with ordinal 2, SecondEmptyResponse as the
            // params struct and a handler for ordinal 2 replies.
            IntPair3 dataHeader = new IntPair3(header.dataHeader.size, header.dataHeader.version);
            int size = dataHeader.first + 8;
            MojoRuntime runtime = state.runtime;
            ProtoWriter encoder = new ProtoWriter(runtime, size);
            encoder.writeDataHeader(dataHeader);
            encoder.writeInt(0, 8);
            encoder.writeInt(header.type, 12);
            int flags = header.flags;
            encoder.writeInt(flags, 16);
            if ((flags & 3) != 0) {
                encoder.writeLong(24, header.requestId);
            }
            encoder.startStruct(SecondEmptyResponse.DESCRIPTOR);
            PrintableTab message = encoder.toMessage();
            receiver.dispatch(new MessageFrame(message, header), new SecondBooleanResponseHandler(callback));
        }

        @Override
        public final void requestToken(ProtoMessage2 token, IdentifiedResponder callback) {
            // Unlike the two methods above, the header and payload are encoded together by toFrame
            // from the params struct.
            TokenRequest msg = new TokenRequest(0);
            msg.token = token;
            BindingBase.ProxyBase.ProxyState state = this.state;
            // Ordinal 1 with header value 1, so the reply is routed to the
            // IdentifiedResponseHandler.
            state.receiver.dispatch(msg.toFrame(state.runtime, new MojoMessageHeader(1, 1, 0L)), new IdentifiedResponseHandler(callback));
        }

        @Override
        public final void requestPair(ConfigMessage2 token, PairResponder callback) {
            TokenResponseRequest msg = new TokenResponseRequest(0);
            msg.token = token;
            BindingBase.ProxyBase.ProxyState state = this.state;
            // Ordinal 0 with header value 1; the reply is routed to the PairResponseHandler.
            state.receiver.dispatch(msg.toFrame(state.runtime, new MojoMessageHeader(0, 1, 0L)), new PairResponseHandler(callback));
        }

        @Override
        public final void cancel() {
            ProtoBase msg = new CancelParams(0);
            BindingBase.ProxyBase.ProxyState state = this.state;
            // One-way: sent through onMessage with a header carrying only ordinal 4, so no reply
            // handler is registered.
            state.receiver.onMessage(msg.toFrame(state.runtime, new MojoMessageHeader(4)));
        }

        @Override
        public final BindingBase.ProxyBase.ProxyState getProxyState() {
            return state;
        }
    }

    /**
     * Reply struct of ordinal 3: 16 bytes, an 8-byte header then the boolean in bit 0 of byte 8.
     */
    public static final class BooleanRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(16, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public boolean value;

        public BooleanRequest(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            ProtoWriter encoderAtDataOffset = encoder.startStruct(DESCRIPTOR);
            encoderAtDataOffset.writeBoolean(8, 0, this.value);
        }
    }

    public static final class BooleanResponder implements Authenticator.BooleanCallback {
        public final MessageReceiver pipe;
        public final long requestId;
        public final MojoRuntime vm;

        public BooleanResponder(MojoRuntime vm, MessageReceiver pipe, long requestId) {
            this.vm = vm;
            this.pipe = pipe;
            this.requestId = requestId;
        }

        /**
         * Replies with ordinal 3, header value 2 and the original request id; value must be a
         * Boolean or the cast throws.
         */
        @Override
        public final void onResult(Object value) {
            BooleanRequest response = new BooleanRequest(0);
            response.value = ((Boolean) value).booleanValue();
            this.pipe.onMessage(response.toFrame(this.vm, new MojoMessageHeader(3, 2, this.requestId)));
        }
    }

    /**
     * Caller-side handler that decodes the ordinal 3 reply and hands the boolean to the stored
     * responder.
     */
    public static final class BooleanResponseHandler extends NoOpCloseable implements MessageReceiver {
        public final Authenticator.BooleanCallback responder;

        public BooleanResponseHandler(BooleanResponder responder) {
            this.responder = responder;
        }

        @Override
        public final boolean onMessage(PrintableTab input) {
            try {
                MessageFrame msg = input.getPrintSession();
                // Any reply whose ordinal or header value differs from 3 and 2 is rejected before
                // decoding.
                if (!msg.header.matches(3, 2)) {
                    return false;
                }
                PrintableTab payload = msg.openPayload();
                ProtoReader reader = new ProtoReader(payload);
                reader.start();
                boolean value;
                try {
                    reader.readHeader(BooleanRequest.DESCRIPTOR_ARRAY);
                    value = reader.readBoolean(8, 0);
                } finally {
                    reader.close();
                }
                ((BooleanResponder) this.responder).onResult(Boolean.valueOf(value));
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Params of ordinal 4: an 8-byte struct holding only its header.
     */
    public static final class CancelParams extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(8, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};

        public CancelParams(int version) {
            super(8, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DESCRIPTOR);
        }
    }

    /**
     * Params layout of ordinal 3, header only; only its descriptor is used in encoding and
     * decoding.
     */
    public static final class EmptyResponse extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(8, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};

        protected EmptyResponse() {
            super(0, 0, 0);
        }
    }

    /**
     * Reply struct of ordinal 1: 32 bytes with an enum at 8 and two nullable pointers at 16 and
     * 24.
     */
    public static final class IdentifiedRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(32, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public SimpleRecord extra;
        public int id;
        public RecordMessage payload;

        public IdentifiedRequest(int version) {
            super(32, version, 1);
        }

        public static IdentifiedRequest parse(PrintableTab input) {
            ProtoReader reader = MessageDecoders.newReader(input);
            try {
                // The struct is created with the version read from the wire header.
                IdentifiedRequest result = new IdentifiedRequest(reader.readHeader(DESCRIPTOR_ARRAY).second);
                result.id = reader.readInt8(8);
                // Enum values outside 0 to 24 reject the whole message; 25, for example, throws
                // ParseException2, which the handler turns into false.
                if (result.id < 0 || result.id > 24) {
                    throw new ParseException2("Invalid enum value.");
                }
                result.id = result.id;
                // Both pointers are read as nullable.
                result.payload = RecordMessage.parse(reader.readPointer(16, true));
                result.extra = SimpleRecord.read(reader.readPointer(24, true));
                return result;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void write(ProtoWriter encoder) {
            ProtoWriter encoderAtDataOffset = encoder.startStruct(DESCRIPTOR);
            encoderAtDataOffset.writeInt(this.id, 8);
            encoderAtDataOffset.writeObject(this.payload, 16, true);
            encoderAtDataOffset.writeObject(this.extra, 24, true);
        }
    }

    public static final class IdentifiedResponder implements Authenticator.IdentifiedCallback {
        public final MessageReceiver pipe;
        public final long requestId;
        public final MojoRuntime vm;

        public IdentifiedResponder(MojoRuntime vm, MessageReceiver pipe, long requestId) {
            this.vm = vm;
            this.pipe = pipe;
            this.requestId = requestId;
        }

        /**
         * Replies with ordinal 1, header value 2 and the original request id; payload must be a
         * RecordMessage, and a null id throws when unboxed.
         */
        public final void onResult(Integer id, Object payload, SimpleRecord extra) {
            IdentifiedRequest response = new IdentifiedRequest(0);
            response.id = id.intValue();
            response.payload = (RecordMessage) payload;
            response.extra = extra;
            this.pipe.onMessage(response.toFrame(this.vm, new MojoMessageHeader(1, 2, this.requestId)));
        }
    }

    /**
     * Accepts only ordinal 1 replies, decodes them with IdentifiedRequest.parse and passes the
     * three fields to the responder.
     */
    public static final class IdentifiedResponseHandler extends NoOpCloseable implements MessageReceiver {
        public final Authenticator.IdentifiedCallback responder;

        public IdentifiedResponseHandler(IdentifiedResponder responder) {
            this.responder = responder;
        }

        @Override
        public final boolean onMessage(PrintableTab input) {
            try {
                MessageFrame msg = input.getPrintSession();
                if (!msg.header.matches(1, 2)) {
                    return false;
                }
                IdentifiedRequest response = IdentifiedRequest.parse(msg.openPayload());
                ((IdentifiedResponder) this.responder).onResult(Integer.valueOf(response.id), response.payload, response.extra);
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Reply struct of ordinal 0, laid out like IdentifiedRequest but with a PairPayload pointer at
     * offset 16.
     */
    public static final class PairRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(32, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public SimpleRecord extra;
        public int id;
        public PairPayload payload;

        public PairRequest(int version) {
            super(32, version, 1);
        }

        public static PairRequest parse(PrintableTab input) {
            ProtoReader reader = MessageDecoders.newReader(input);
            try {
                PairRequest result = new PairRequest(reader.readHeader(DESCRIPTOR_ARRAY).second);
                result.id = reader.readInt8(8);
                // The same 0 to 24 enum range as in IdentifiedRequest applies.
                if (result.id < 0 || result.id > 24) {
                    throw new ParseException2("Invalid enum value.");
                }
                result.id = result.id;
                result.payload = PairPayload.parse(reader.readPointer(16, true));
                result.extra = SimpleRecord.read(reader.readPointer(24, true));
                return result;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void write(ProtoWriter encoder) {
            ProtoWriter encoderAtDataOffset = encoder.startStruct(DESCRIPTOR);
            encoderAtDataOffset.writeInt(this.id, 8);
            encoderAtDataOffset.writeObject(this.payload, 16, true);
            encoderAtDataOffset.writeObject(this.extra, 24, true);
        }
    }

    public static final class PairResponder implements Authenticator.PairCallback {
        public final MessageReceiver pipe;
        public final long requestId;
        public final MojoRuntime vm;

        public PairResponder(MojoRuntime vm, MessageReceiver pipe, long requestId) {
            this.vm = vm;
            this.pipe = pipe;
            this.requestId = requestId;
        }

        /**
         * Replies with ordinal 0, header value 2 and the original request id; payload must be a
         * PairPayload.
         */
        public final void onResult(Integer id, Object payload, SimpleRecord extra) {
            PairRequest response = new PairRequest(0);
            response.id = id.intValue();
            response.payload = (PairPayload) payload;
            response.extra = extra;
            this.pipe.onMessage(response.toFrame(this.vm, new MojoMessageHeader(0, 2, this.requestId)));
        }
    }

    /**
     * Accepts only ordinal 0 replies and passes the decoded id, payload and extra to the
     * responder.
     */
    public static final class PairResponseHandler extends NoOpCloseable implements MessageReceiver {
        public final Authenticator.PairCallback responder;

        public PairResponseHandler(PairResponder responder) {
            this.responder = responder;
        }

        @Override
        public final boolean onMessage(PrintableTab input) {
            try {
                MessageFrame msg = input.getPrintSession();
                if (!msg.header.matches(0, 2)) {
                    return false;
                }
                PairRequest response = PairRequest.parse(msg.openPayload());
                ((PairResponder) this.responder).onResult(Integer.valueOf(response.id), response.payload, response.extra);
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Reply struct of ordinal 2, with the same 16-byte layout as BooleanRequest.
     */
    public static final class SecondBooleanRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(16, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public boolean value;

        public SecondBooleanRequest(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            ProtoWriter encoderAtDataOffset = encoder.startStruct(DESCRIPTOR);
            encoderAtDataOffset.writeBoolean(8, 0, this.value);
        }
    }

    public static final class SecondBooleanResponder implements Authenticator.SecondBooleanCallback {
        public final MessageReceiver pipe;
        public final long requestId;
        public final MojoRuntime vm;

        public SecondBooleanResponder(MojoRuntime vm, MessageReceiver pipe, long requestId) {
            this.vm = vm;
            this.pipe = pipe;
            this.requestId = requestId;
        }

        /**
         * Replies with ordinal 2, header value 2 and the original request id.
         */
        @Override
        public final void onResult(Object value) {
            SecondBooleanRequest response = new SecondBooleanRequest(0);
            response.value = ((Boolean) value).booleanValue();
            this.pipe.onMessage(response.toFrame(this.vm, new MojoMessageHeader(2, 2, this.requestId)));
        }
    }

    public static final class SecondBooleanResponseHandler extends NoOpCloseable implements MessageReceiver {
        public final Authenticator.SecondBooleanCallback responder;

        public SecondBooleanResponseHandler(SecondBooleanResponder responder) {
            this.responder = responder;
        }

        @Override
        public final boolean onMessage(PrintableTab input) {
            try {
                MessageFrame msg = input.getPrintSession();
                // Rejects replies other than ordinal 2 with header value 2 before decoding.
                if (!msg.header.matches(2, 2)) {
                    return false;
                }
                PrintableTab payload = msg.openPayload();
                ProtoReader reader = new ProtoReader(payload);
                reader.start();
                boolean value;
                try {
                    reader.readHeader(SecondBooleanRequest.DESCRIPTOR_ARRAY);
                    value = reader.readBoolean(8, 0);
                } finally {
                    reader.close();
                }
                ((SecondBooleanResponder) this.responder).onResult(Boolean.valueOf(value));
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Params layout of ordinal 2, header only.
     */
    public static final class SecondEmptyResponse extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(8, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};

        protected SecondEmptyResponse() {
            super(0, 0, 0);
        }
    }

    /**
     * Params of ordinal 1: one non-nullable pointer to the token at offset 8.
     */
    public static final class TokenRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(16, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public ProtoMessage2 token;

        public TokenRequest(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DESCRIPTOR).writeObject(this.token, 8, false);
        }
    }

    /**
     * Params of ordinal 0: one non-nullable pointer to a ConfigMessage2 token at offset 8.
     */
    public static final class TokenResponseRequest extends ProtoBase {
        public static final IntPair3 DESCRIPTOR = new IntPair3(16, 0);
        public static final IntPair3[] DESCRIPTOR_ARRAY = new IntPair3[]{DESCRIPTOR};
        public ConfigMessage2 token;

        public TokenResponseRequest(int version) {
            super(16, version, 1);
        }

        @Override
        public final void write(ProtoWriter encoder) {
            encoder.startStruct(DESCRIPTOR).writeObject(this.token, 8, false);
        }
    }
}
