/*
 * Defines the wire form of a payment request client interface: a proxy that serializes each call
 * into a message, a stub that decodes incoming messages and calls an implementation, and small
 * structs that hold each call's arguments. Each call is matched by a method id carried in the
 * header, which the proxy's send and the stub's switch must agree on, and each struct's encode
 * offsets must match what the stub reads. Only the setup call expects a reply. The proxy
 * dispatches it with a ResponseReceiver, the stub's dispatch hands the implementation a
 * BooleanReplyCallback tied to the caller's receiver and request id, and the reply comes back as a
 * boolean. FACTORY ties the interface name to stub and proxy creation.
 */
package unnamed;

public final class PaymentRequestClientMojom {
    /**
     * Sends the implementation's answer to a setup call back to the caller. The reply header
     * repeats method id 11 and the request id taken from the incoming header. ResponseReceiver
     * only accepts headers matching (11, 2), so both sides must keep these values in step.
     */
    public static final class BooleanReplyCallback implements PaymentRequestClient.ResponseCallback {
        public final MojoRuntime runtime;
        public final MessageReceiver receiver;
        public final long requestId;

        public BooleanReplyCallback(MojoRuntime runtime, MessageReceiver receiver, long requestId) {
            this.runtime = runtime;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public final void onResult(Object result) {
            // result must be a non-null Boolean; the cast or the unboxing throws otherwise.
            BooleanStruct struct = new BooleanStruct(0);
            struct.value = ((Boolean) result).booleanValue();
            MessageHeader message = new MessageHeader(11, 2, this.requestId);
            this.receiver.receive(struct.serialize(this.runtime, message));
        }
    }

    /**
     * Reply payload for the setup call: one boolean written at slot (8, 0), which ResponseReceiver
     * reads back from the same slot.
     */
    public static final class BooleanStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public boolean value;

        public BooleanStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeBoolean(8, 0, this.value);
        }
    }

    /**
     * Client side of the interface. Each send fills one argument struct and serializes it with the
     * shared runtime under a header whose method id the stub's onMessage switch maps back to the
     * same method. Every send except sendPaymentSetup passes the result to onMessage and expects
     * nothing back.
     */
    public static final class ClientProxy extends BindingBase.ProxyBase implements PaymentRequestClient {
        public ClientProxy(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }

        /** Closes the pipe to the page. */
        @Override
        public final void close() {
            this.state.receiver.close();
        }

        /**
         * Carries method id 8. The stub decodes this field with BinaryEnumStruct.decode, which
         * throws for anything but 0 or 1, so other values are sent but refused on arrival.
         */
        @Override
        public final void sendBinaryChoice(int option) {
            BinaryEnumStruct struct = new BinaryEnumStruct(0);
            struct.value = option;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(8)));
        }

        /**
         * Method id 0; both strings go into one NamePairStruct at offsets 8 and 16.
         */
        @Override
        public final void sendNamePair(String name, String value) {
            NamePairStruct struct = new NamePairStruct(0);
            struct.name = name;
            struct.value = value;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(0)));
        }

        /**
         * Method id 10; the payload is only a struct header with no fields.
         */
        @Override
        public final void sendNoArgs() {
            NoArgsStruct struct = new NoArgsStruct(0);
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(10)));
        }

        /**
         * Method id 2; the stub reads the text back as a string at offset 8.
         */
        @Override
        public final void sendText(String text) {
            TextStruct struct = new TextStruct(0);
            struct.text = text;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(2)));
        }

        /**
         * Method id 1; the selection is written as a nested object at offset 8 and rebuilt with
         * SelectionValue.decode.
         */
        @Override
        public final void sendSelection(SelectionValue selection) {
            SelectionStruct struct = new SelectionStruct(0);
            struct.selection = selection;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(1)));
        }

        /**
         * The one call with a reply. The message is given to dispatch together with a
         * ResponseReceiver wrapping cb, so cb runs only when a reply frame matching (11, 2)
         * arrives and decodes. Request id 0 is placed in the outgoing header.
         */
        @Override
        public final void sendPaymentSetup(UrlValue primaryUrl, UrlValue secondaryUrl, boolean enabled, BooleanReplyCallback cb) {
            PaymentSetupStruct struct = new PaymentSetupStruct(0);
            struct.primaryUrl = primaryUrl;
            struct.secondaryUrl = secondaryUrl;
            struct.enabled = enabled;
            ProxyState proxyState = this.state;
            proxyState.receiver.dispatch(struct.serialize(proxyState.runtime, new MessageHeader(11, 1, 0L)), new ResponseReceiver(cb));
        }

        /**
         * Method id 3; the stub rebuilds the option with StringRecord.fromReader.
         */
        @Override
        public final void sendOption(StringRecord option) {
            OptionStruct struct = new OptionStruct(0);
            struct.option = option;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(3)));
        }

        /**
         * Method id 5; ErrorStruct.decode on the receiving side refuses codes outside 0 to 7, so
         * code 8, for example, is dropped with a printed parse error.
         */
        @Override
        public final void onError(int errorCode, String errorMessage) {
            ErrorStruct struct = new ErrorStruct(0);
            struct.code = errorCode;
            struct.message = errorMessage;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(5)));
        }

        /**
         * Method id 7; the flag occupies slot (8, 0), which the stub reads with readBool.
         */
        @Override
        public final void sendFlag(boolean flag) {
            FlagStruct struct = new FlagStruct(0);
            struct.flag = flag;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(7)));
        }

        /**
         * Method id 4; the item is a nested object at offset 8.
         */
        @Override
        public final void sendItem(PaymentItem item) {
            PaymentItemStruct struct = new PaymentItemStruct(0);
            struct.item = item;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(4)));
        }

        /**
         * Method id 9; StatusEnumStruct.decode accepts only 0 to 4 on arrival.
         */
        @Override
        public final void sendStatus(int status) {
            StatusEnumStruct struct = new StatusEnumStruct(0);
            struct.value = status;
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(9)));
        }

        /**
         * Method id 6; like sendNoArgs, the payload carries no fields.
         */
        @Override
        public final void sendVoid() {
            VoidStruct struct = new VoidStruct(0);
            ProxyState proxyState = this.state;
            proxyState.receiver.onMessage(struct.serialize(proxyState.runtime, new MessageHeader(6)));
        }

        /**
         * Shared state whose receiver and runtime every send above uses.
         */
        @Override
        public final ProxyState getProxyState() {
            return this.state;
        }
    }

    /**
     * Server side: decodes incoming frames and calls the wrapped implementation. onMessage handles
     * calls without a reply, and dispatch handles the setup call and id -1. Both return false
     * rather than throw when a frame is refused, has an unknown id or fails to parse.
     */
    public static final class ClientStub extends BindingBase.StubBase<PaymentRequestClient> {
        public ClientStub(MojoRuntime runtime, PaymentRequestClient impl) {
            super(runtime, impl);
        }

        @Override
        public final boolean onMessage(PrintableTab msg) {
            try {
                MessageFrame frame = msg.getPrintSession();
                // A header that fails accepts is refused before any payload is read.
                if (!frame.header.accepts((frame.header.hasFlag(4)) ? 4 : 0)) {
                    return false;
                }
                ProtoReader reader;
                MessageHeader header = frame.header;
                PaymentRequestClient impl = this.impl;
                switch (header.methodId) {
                    // Id -2 is answered here from the payload alone, without calling the
                    // implementation.
                    case -2:
                        StatusResponse response;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        // Each inline read closes the reader in finally, so it is closed even when
                        // a header or field read throws.
                        try {
                            reader.readStructHeader(PtAttributeList.alternateSpecs);
                            response = StatusResponse.read(reader);
                        } finally {
                            reader.close();
                        }
                        // True only when the union holds variant 0 (flags) and variantZero.value is 0 or less.
                        if (response.flags != 0 || response.variantZero.value > 0) {
                            return false;
                        }
                        return true;
                    case 0:
                        // Decoding and the implementation call are separate steps, so a malformed
                        // payload throws ParseException2 before the implementation sees anything.
                        NamePairStruct p = NamePairStruct.decode(frame.getPayload());
                        impl.sendNamePair(p.name, p.value);
                        return true;
                    case 1:
                        SelectionValue selection;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            // The struct header is read against SelectionStruct's descriptors
                            // before the nested selection at offset 8 is decoded.
                            reader.readStructHeader(SelectionStruct.DESCRIPTORS);
                            selection = SelectionValue.decode(reader.readPointer(8, false));
                        } finally {
                            reader.close();
                        }
                        impl.sendSelection(selection);
                        return true;
                    case 2:
                        String text;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            reader.readStructHeader(TextStruct.DESCRIPTORS);
                            text = reader.readString(8, false);
                        } finally {
                            reader.close();
                        }
                        impl.sendText(text);
                        return true;
                    case 3:
                        StringRecord option;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            reader.readStructHeader(OptionStruct.DESCRIPTORS);
                            option = StringRecord.fromReader(reader.readPointer(8, false));
                        } finally {
                            reader.close();
                        }
                        impl.sendOption(option);
                        return true;
                    case 4:
                        PaymentItem item;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            reader.readStructHeader(PaymentItemStruct.DESCRIPTORS);
                            item = PaymentItem.decode(reader.readPointer(8, false));
                        } finally {
                            reader.close();
                        }
                        impl.sendItem(item);
                        return true;
                    case 5:
                        ErrorStruct es = ErrorStruct.decode(frame.getPayload());
                        // es.code is already known to lie within 0 to 7 here.
                        impl.onError(es.code, es.message);
                        return true;
                    case 6:
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            // Nothing follows the header, but the header is still read, so a
                            // payload that fails that read never reaches sendVoid.
                            reader.readStructHeader(VoidStruct.DESCRIPTORS);
                        } finally {
                            reader.close();
                        }
                        impl.sendVoid();
                        return true;
                    case 7:
                        boolean flag;
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            reader.readStructHeader(FlagStruct.DESCRIPTORS);
                            // Read from slot (8, 0), the same slot FlagStruct.encode writes.
                            flag = reader.readBool(8, 0);
                        } finally {
                            reader.close();
                        }
                        impl.sendFlag(flag);
                        return true;
                    case 8:
                        BinaryEnumStruct binaryEnumStruct = BinaryEnumStruct.decode(frame.getPayload());
                        // Only 0 or 1 reach the implementation, because decode threw for anything
                        // else.
                        impl.sendBinaryChoice(binaryEnumStruct.value);
                        return true;
                    case 9:
                        StatusEnumStruct seStruct = StatusEnumStruct.decode(frame.getPayload());
                        // decode has already thrown for values outside 0 to 4, so the
                        // implementation sees only that range.
                        impl.sendStatus(seStruct.value);
                        return true;
                    case 10:
                        reader = new ProtoReader(frame.getPayload());
                        reader.beginRead();
                        try {
                            reader.readStructHeader(NoArgsStruct.DESCRIPTORS);
                        } finally {
                            reader.close();
                        }
                        impl.sendNoArgs();
                        return true;
                    // Ids the switch does not know are refused, including 11, which only dispatch
                    // handles.
                    default:
                        return false;
                }
            } catch (ParseException2 e) {
                // Parse failures from any case end here: the error is printed to standard error
                // and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public final boolean dispatch(PrintableTab msg, MessageReceiver r) {
            MessageFrame frame;
            MessageHeader header;
            try {
                frame = msg.getPrintSession();
                header = frame.header;
                // The check values differ from onMessage's (5 or 1 instead of 4 or 0), so each
                // path admits its own kind of header.
                if (!header.accepts(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.methodId) {
                    case -1:
                        // Id -1 is handed, with the frame and the reply receiver, to
                        // AdLoaderUtil.loadAd, whose result becomes the return value.
                        return AdLoaderUtil.loadAd(this.runtime, PaymentRequestClientMojom.FACTORY, frame, r);
                    case 11:
                        PaymentSetupStruct paymentSetupStruct = PaymentSetupStruct.decode(frame.getPayload());
                        // The callback captures r and this message's request id, so the
                        // implementation can answer later and the reply still reaches the caller
                        // that asked.
                        this.impl.sendPaymentSetup(paymentSetupStruct.primaryUrl, paymentSetupStruct.secondaryUrl, paymentSetupStruct.enabled, new BooleanReplyCallback(this.runtime, r, header.requestId));
                        return true;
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
     * Arguments of onError: an int code at offset 8 and a string at offset 16, with declared size
     * 24.
     */
    public static final class ErrorStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(24, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public int code;
        public String message;

        public ErrorStruct(int version) {
            super(24, version, 1);
        }

        public static ErrorStruct decode(PrintableTab message) {
            ProtoReader reader = MessageDecoders.newReader(message);
            try {
                ProtoReader protoReader = reader;
                // The second value returned by readStructHeader becomes the constructor's version.
                ErrorStruct errorStruct = new ErrorStruct(reader.readStructHeader(DESCRIPTORS).second);
                errorStruct.code = protoReader.readInt(8);
                // Codes 0 to 7 pass; anything else, such as -1 or 8, throws ParseException2, and
                // the reader is still closed in finally.
                if (!(errorStruct.code >= 0 && errorStruct.code <= 7)) {
                    throw new ParseException2("Invalid enum value.");
                }
                errorStruct.message = protoReader.readString(16, false);
                return errorStruct;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void encode(ProtoWriter writter) {
            // encode does no range check on code; the range is enforced only by decode on the
            // receiving side.
            ProtoWriter structWriter = writter.beginStruct(DESCRIPTOR);
            structWriter.writeInt(this.code, 8);
            structWriter.writeString(this.message, 16, false);
        }
    }

    /**
     * Argument of sendFlag: one boolean at slot (8, 0). The stub reads it inline, so there is no
     * decode helper.
     */
    public static final class FlagStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public boolean flag;

        public FlagStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeBoolean(8, 0, this.flag);
        }
    }

    /**
     * Binds the interface name to stub and proxy construction. createStub casts the binding to
     * PaymentRequestClient, so any other binding type throws ClassCastException. prepare does
     * nothing.
     */
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
        @Override
        public final String getName() {
            return "payments.mojom.PaymentRequestClient";
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime runtime, BindingBase binding) {
            return new ClientStub(runtime, (PaymentRequestClient) binding);
        }

        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime runtime, AsyncReceiver handle) {
            return new ClientProxy(runtime, handle);
        }

        @Override
        public final void prepare() {
        }
    };

    /**
     * Arguments of sendNamePair; decode and encode use the same offsets, 8 for name and 16 for
     * value, and must stay in step.
     */
    public static final class NamePairStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(24, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public String name;
        public String value;

        public NamePairStruct(int version) {
            super(24, version, 1);
        }

        public static NamePairStruct decode(PrintableTab message) {
            ProtoReader reader = MessageDecoders.newReader(message);
            try {
                ProtoReader protoReader = reader;
                NamePairStruct namePairStruct = new NamePairStruct(reader.readStructHeader(DESCRIPTORS).second);
                namePairStruct.name = protoReader.readString(8, false);
                namePairStruct.value = protoReader.readString(16, false);
                return namePairStruct;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void encode(ProtoWriter writter) {
            ProtoWriter structWriter = writter.beginStruct(DESCRIPTOR);
            structWriter.writeString(this.name, 8, false);
            structWriter.writeString(this.value, 16, false);
        }
    }

    /**
     * Header-only struct for sendNoArgs, declared size 8 with no fields.
     */
    public static final class NoArgsStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(8, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];

        public NoArgsStruct(int version) {
            super(8, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            // Only the header is written; sendNoArgs and the stub's case 10 rely on there being no
            // fields.
            writter.beginStruct(DESCRIPTOR);
        }
    }

    /**
     * Argument of sendOption: one nested object at offset 8, decoded inline by the stub with
     * StringRecord.fromReader.
     */
    public static final class OptionStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public StringRecord option;

        public OptionStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeObject(this.option, 8, false);
        }
    }

    /**
     * Argument of sendItem: one nested object at offset 8, decoded inline with PaymentItem.decode.
     */
    public static final class PaymentItemStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public PaymentItem item;

        public PaymentItemStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeObject(this.item, 8, false);
        }
    }

    /**
     * Arguments of the setup call: two nested URLs at offsets 8 and 16 and a boolean at slot (24,
     * 0), with declared size 32.
     */
    public static final class PaymentSetupStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(32, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public boolean enabled;
        public UrlValue primaryUrl;
        public UrlValue secondaryUrl;

        public PaymentSetupStruct(int version) {
            super(32, version, 1);
        }

        /**
         * Decoded by the stub's dispatch; unlike the enum structs, no value check is applied
         * beyond what the readers do.
         */
        public static PaymentSetupStruct decode(PrintableTab message) {
            ProtoReader reader = MessageDecoders.newReader(message);
            try {
                ProtoReader protoReader = reader;
                PaymentSetupStruct paymentSetupStruct = new PaymentSetupStruct(reader.readStructHeader(DESCRIPTORS).second);
                paymentSetupStruct.primaryUrl = UrlValue.decode(protoReader.readPointer(8, false));
                paymentSetupStruct.secondaryUrl = UrlValue.decode(protoReader.readPointer(16, false));
                paymentSetupStruct.enabled = protoReader.readBool(24, 0);
                return paymentSetupStruct;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void encode(ProtoWriter writter) {
            ProtoWriter structWriter = writter.beginStruct(DESCRIPTOR);
            structWriter.writeObject(this.primaryUrl, 8, false);
            structWriter.writeObject(this.secondaryUrl, 16, false);
            structWriter.writeBoolean(24, 0, this.enabled);
        }
    }

    /**
     * Proxy-side receiver for the setup reply. It accepts only frames whose header matches (11,
     * 2), reads the boolean from slot (8, 0) and passes it boxed to the callback. A non-matching
     * frame or a parse failure returns false without printing and without calling the callback.
     */
    public static final class ResponseReceiver extends NoOpCloseable implements MessageReceiver {
        public final PaymentRequestClient.ResponseCallback callback;

        public ResponseReceiver(BooleanReplyCallback callback) {
            this.callback = callback;
        }

        @Override
        public final boolean onMessage(PrintableTab msg) {
            try {
                MessageFrame frame = msg.getPrintSession();
                if (!frame.header.matches(11, 2)) {
                    return false;
                }
                boolean response;
                ProtoReader reader = new ProtoReader(frame.getPayload());
                reader.beginRead();
                try {
                    reader.readStructHeader(BooleanStruct.DESCRIPTORS);
                    response = reader.readBool(8, 0);
                } finally {
                    reader.close();
                }
                // Boxing with Boolean.valueOf matches BooleanReplyCallback.onResult, which casts
                // and unboxes the result.
                this.callback.onResult(Boolean.valueOf(response));
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Argument of sendSelection: one nested object at offset 8.
     */
    public static final class SelectionStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public SelectionValue selection;

        public SelectionStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeObject(this.selection, 8, false);
        }
    }

    /**
     * Argument of sendText: one string at offset 8.
     */
    public static final class TextStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public String text;

        public TextStruct(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeString(this.text, 8, false);
        }
    }

    /**
     * Argument of sendBinaryChoice; decode accepts only 0 and 1, so 2 throws ParseException2.
     */
    public static final class BinaryEnumStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public int value;

        public BinaryEnumStruct(int version) {
            super(16, version, 1);
        }

        public static BinaryEnumStruct decode(PrintableTab message) {
            ProtoReader reader = MessageDecoders.newReader(message);
            try {
                BinaryEnumStruct binaryEnumStruct = new BinaryEnumStruct(reader.readStructHeader(DESCRIPTORS).second);
                binaryEnumStruct.value = reader.readInt(8);
                if (binaryEnumStruct.value < 0 || binaryEnumStruct.value > 1) {
                    throw new ParseException2("Invalid enum value.");
                }
                return binaryEnumStruct;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeInt(this.value, 8);
        }
    }

    /**
     * Argument of sendStatus; decode accepts 0 to 4, so 5 or -1 throws ParseException2.
     */
    public static final class StatusEnumStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];
        public int value;

        public StatusEnumStruct(int version) {
            super(16, version, 1);
        }

        public static StatusEnumStruct decode(PrintableTab message) {
            ProtoReader reader = MessageDecoders.newReader(message);
            try {
                StatusEnumStruct namePairStruct = new StatusEnumStruct(reader.readStructHeader(DESCRIPTORS).second);
                namePairStruct.value = reader.readInt(8);
                if (namePairStruct.value < 0 || namePairStruct.value > 4) {
                    throw new ParseException2("Invalid enum value.");
                }
                return namePairStruct;
            } finally {
                reader.close();
            }
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR).writeInt(this.value, 8);
        }
    }

    /**
     * Header-only struct for sendVoid, laid out exactly like NoArgsStruct.
     */
    public static final class VoidStruct extends ProtoBase {
        public static final IntPair3[] DESCRIPTORS = {new IntPair3(8, 0)};
        public static final IntPair3 DESCRIPTOR = DESCRIPTORS[0];

        public VoidStruct(int version) {
            super(8, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writter) {
            writter.beginStruct(DESCRIPTOR);
        }
    }
}
