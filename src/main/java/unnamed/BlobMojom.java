/*
 * Carries Blob calls over message frames. BlobProxy encodes each call as a struct and hands it to
 * a receiver, and BlobStub decodes incoming frames by header type and calls the matching method of
 * a Blob implementation. Types 0 to 4 (issue, store, setTo, putFrom, shootTo) are one-way and go
 * through onMessage. Types 5, 6 and 7 (readValue, readSlice, readString) get a reply: the stub
 * hands the implementation a Responder that sends the result back with flags 2 and the request id,
 * and the proxy's matching Receiver decodes it for the caller's callback. Each struct's
 * StructHeader size must fit the offsets its encode and read use.
 */
package unnamed;

/**
 * Bindings for the blink.mojom.Blob interface: the interface factory, the proxy, the stub and
 * the parameter and response structs of its messages.
 */
public final class BlobMojom {

    /**
     * Builds the two ends of a binding: a BlobProxy that writes calls into the given
     * AsyncReceiver, and a BlobStub that dispatches frames to a Blob implementation. getName gives
     * the interface name the factory is known by.
     */
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime runtime, AsyncReceiver handle) {
            return new BlobProxy(runtime, handle);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime runtime, BindingBase binding) {
            // The binding is cast to Blob, so passing any other binding throws ClassCastException
            // before a stub is made.
            Blob blob = (Blob) binding;
            return new BlobStub(runtime, blob);
        }

        @Override
        public final String getName() {
            return "blink.mojom.Blob";
        }

        // There is nothing to set up for this interface, so prepare is left empty.
        @Override
        public final void prepare() {
        }
    };

    /** The factory under the name struct readers and writers pass it by. */
    public static final BindingBase.ProxyFactory MANAGER = FACTORY;

    /**
     * Reply side of readString on the stub. It keeps the runtime, the receiver that carries
     * replies back and the request id of the incoming request, so the reply can be matched to that
     * request.
     */
    public static final class ReadCallbackResponder implements Blob.ReadCallback {

        public final MojoRuntime runtime;
        public final MessageReceiver receiver;
        public final long requestId;

        public ReadCallbackResponder(MojoRuntime runtime, MessageReceiver receiver, long requestId) {
            this.runtime = runtime;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Casts the result to String, so any other type throws ClassCastException. It wraps the
         * string in a version 0 StringMessage and sends it with type 7, flags 2 and the saved
         * request id, which is exactly what ReadCallbackReceiver checks for.
         */
        @Override
        public final void accept(Object value) {
            String _msg = (String) value;
            StringMessage _response = new StringMessage(0);
            _response.value = _msg;
            MessageHeader header = new MessageHeader(7, 2, requestId);
            MessageFrame _frame = _response.toMessage(runtime, header);
            receiver.onMessage(_frame);
        }
    }

    /**
     * Caller side of readString: BlobProxy.readString attaches one of these to the request so that
     * the type 7 reply ends up in the caller's callback.
     */
    public static final class ReadCallbackReceiver extends NoOpCloseable implements MessageReceiver {
        public final Blob.ReadCallback callback;

        public ReadCallbackReceiver(Blob.ReadCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns false without calling the callback when the header is not type 7 with flags 2,
         * or when any decoding step throws MojoException. The string is read from offset 8, where
         * StringMessage.encode writes it. The reader is closed in the finally block even if
         * reading fails.
         */
        @Override
        public final boolean onMessage(PrintableTab payload) {
            try {
                MessageFrame _frame = payload.getPrintSession();
                if (!_frame.header.matches(7, 2)) {
                    return false;
                }

                PrintableTab _msg_payload = _frame.payload();
                ProtoReader reader = new ProtoReader(_msg_payload);
                reader.open();
                String result;
                try {
                    reader.readStructHeader(StringMessage.FIELDS);
                    result = reader.readString(8, false);
                } finally {
                    reader.close();
                }

                // Runs only after decoding succeeded and the reader is closed. A MojoException
                // thrown by the callback itself is also caught below and turned into false.
                callback.accept(result);
                return true;
            } catch (MojoException ex) {
                return false;
            }
        }
    }

    /**
     * Reply struct of readString: 16 bytes, made of the 8-byte struct header followed by the
     * string reference at offset 8.
     */
    public static final class StringMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public String value;

        static {
            // FIELDS has one entry, for version 0, and is what readers pass to readStructHeader.
            // HEADER is that same entry, which encode uses.
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(16, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public StringMessage(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writer) {
            // The offset 8 here must stay equal to the one ReadCallbackReceiver reads from.
            writer.beginStruct(HEADER).writeString(value, 8, false);
        }
    }

    /**
     * Parameter struct of readString, which takes no arguments, so it holds only the 8-byte struct
     * header. The proxy writes its HEADER and the stub validates incoming data against its FIELDS.
     */
    public static final class ReadStringMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(8, 0);
            FIELDS = fields;
            HEADER = header;
        }

        protected ReadStringMessage() {
            super(0, 0, 0);
        }
    }

    /**
     * Reply side of readSlice on the stub. It holds the same runtime, receiver and request id as
     * ReadCallbackResponder.
     */
    public static final class ReadSliceResponder implements Blob.SliceCallback {

        public final MojoRuntime runtime;
        public final MessageReceiver receiver;
        public final long requestId;

        public ReadSliceResponder(MojoRuntime runtime, MessageReceiver receiver, long requestId) {
            this.runtime = runtime;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /** Sends the slice (a SliceMessage) back as the type 6 reply to the request. */
        @Override
        public final void accept(Object value) {
            // The result must already be a SliceMessage. It is sent as it is, without copying its
            // fields into a new struct.
            SliceMessage _response = (SliceMessage) value;
            MessageHeader header = new MessageHeader(6, 2, requestId);
            receiver.onMessage(_response.toMessage(runtime, header));
        }
    }

    /**
     * Handles a type 6 message whose header matches flags 2. It decodes offset and bytes and
     * hands them to the callback as a SliceMessage. It returns false on a header mismatch or a
     * MojoException.
     */
    public static final class ReadSliceReceiver extends NoOpCloseable implements MessageReceiver {
        public final Blob.SliceCallback callback;

        public ReadSliceReceiver(Blob.SliceCallback callback) {
            this.callback = callback;
        }

        @Override
        public final boolean onMessage(PrintableTab payload) {
            try {
                MessageFrame _frame = payload.getPrintSession();
                if (!_frame.header.matches(6, 2)) {
                    return false;
                }

                // SliceMessage.read creates and closes its own reader, so this case needs no
                // try/finally. A MojoException from it is still caught below.
                SliceMessage _msg = SliceMessage.read(_frame.payload());
                long offset = _msg.offset;
                ByteSlice bytes = _msg.bytes;

                // Passes the decoded values on to the callback.
                SliceMessage _response = new SliceMessage(0);
                _response.offset = offset;
                _response.bytes = bytes;
                callback.accept(_response);
                return true;
            } catch (MojoException ex) {
                return false;
            }
        }
    }

    /**
     * Reply struct of readSlice: 24 bytes, made of the struct header, the long offset at 8 and the
     * bytes reference at 16.
     */
    public static final class SliceMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public long offset;
        public ByteSlice bytes;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(24, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public SliceMessage(int version) {
            super(24, version, 1);
        }

        /**
         * Takes the version from the struct header, makes a struct of that version and fills its
         * fields from the same offsets encode writes. The reader is closed in finally. Any
         * exception from decoding goes to the caller; ReadSliceReceiver, for one, turns a
         * MojoException into false.
         */
        public static SliceMessage read(PrintableTab content) {
            ProtoReader reader = MessageDecoders.createReader(content);
            SliceMessage result;
            try {
                int version = reader.readStructHeader(FIELDS).version;
                result = new SliceMessage(version);
                result.offset = reader.readLong(8);
                // The arguments 1 and -1 match those given to writeBytes in encode. Changing one
                // side without the other would put the two out of step.
                result.bytes = ByteSlice.read(reader.readBytes(16, 1, -1));
            } finally {
                reader.close();
            }
            return result;
        }

        @Override
        public final void encode(ProtoWriter writer) {
            ProtoWriter struct = writer.beginStruct(HEADER);
            struct.writeLong(8, offset);
            // A null slice is written as a null array; otherwise its bytes field is written.
            struct.writeBytes(16, 1, -1, bytes == null ? null : bytes.bytes);
        }
    }

    /**
     * Parameter struct of readSlice: just the 8-byte struct header, since readSlice sends no
     * arguments.
     */
    public static final class SliceEmptyPayload extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(8, 0);
            FIELDS = fields;
            HEADER = header;
        }

        protected SliceEmptyPayload() {
            super(0, 0, 0);
        }
    }

    /**
     * Reply side of readValue on the stub, built the same way as the other two responders.
     */
    public static final class ValueCallbackResponder implements Blob.ValueCallback {

        public final MojoRuntime runtime;
        public final MessageReceiver receiver;
        public final long requestId;

        public ValueCallbackResponder(MojoRuntime runtime, MessageReceiver receiver, long requestId) {
            this.runtime = runtime;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Casts the result to DataPipe and wraps it in a version 0 NestedPayloadMessage. It then
         * sends it with type 5, flags 2 and the saved request id, matching the check in
         * ValueCallbackReceiver.
         */
        @Override
        public final void accept(Object value) {
            DataPipe _msg = (DataPipe) value;
            NestedPayloadMessage _response = new NestedPayloadMessage(0);
            _response.value = _msg;
            MessageHeader header = new MessageHeader(5, 2, requestId);
            MessageFrame _frame = _response.toMessage(runtime, header);
            receiver.onMessage(_frame);
        }
    }

    /**
     * Decodes a readValue reply and hands the DataPipe to the callback. It returns false on a
     * header mismatch or a MojoException.
     */
    public static final class ValueCallbackReceiver extends NoOpCloseable implements MessageReceiver {
        public final Blob.ValueCallback callback;

        public ValueCallbackReceiver(Blob.ValueCallback callback) {
            this.callback = callback;
        }

        @Override
        public final boolean onMessage(PrintableTab payload) {
            try {
                MessageFrame _frame = payload.getPrintSession();
                if (!_frame.header.matches(5, 2)) {
                    return false;
                }

                PrintableTab _msg_payload = _frame.payload();
                ProtoReader reader = new ProtoReader(_msg_payload);
                reader.open();
                DataPipe result;
                try {
                    reader.readStructHeader(NestedPayloadMessage.FIELDS);
                    // The value is read from offset 8, where NestedPayloadMessage.encode writes it
                    // with writeUnion.
                    result = DataPipe.read(reader, 8);
                } finally {
                    reader.close();
                }

                callback.accept(result);
                return true;
            } catch (MojoException ex) {
                return false;
            }
        }
    }

    /**
     * Reply struct of readValue: 24 bytes. The 8-byte struct header is followed by the value that
     * writeUnion writes inline at offset 8, which fills the remaining 16 bytes.
     */
    public static final class NestedPayloadMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public DataPipe value;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(24, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public NestedPayloadMessage(int version) {
            super(24, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writer) {
            writer.beginStruct(HEADER).writeUnion(value, 8, true);
        }
    }

    /**
     * Parameter struct of readValue: only the 8-byte struct header.
     */
    public static final class ReadValueRequest extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(8, 0);
            FIELDS = fields;
            HEADER = header;
        }

        protected ReadValueRequest() {
            super(0, 0, 0);
        }
    }

    /**
     * Parameter struct of shootTo: 40 bytes. The struct header is followed by four 8-byte slots:
     * list at 8, name at 16, digest at 24 and the client interface at 32, and 32 + 8 = 40.
     */
    public static final class TransferDataMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public ResultList<Object> list;
        public String name;
        public Digest digest;
        public UrlLoaderClientApi client;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(40, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public TransferDataMessage(int version) {
            super(40, version, 1);
        }

        /**
         * Fields are read in offset order, after the version is taken from the struct header. The
         * reader is closed in finally even when decoding throws.
         */
        public static TransferDataMessage read(PrintableTab content) {
            ProtoReader reader = MessageDecoders.createReader(content);
            TransferDataMessage result;
            try {
                int version = reader.readStructHeader(FIELDS).version;
                result = new TransferDataMessage(version);
                result.list = reader.readList(8);
                result.name = reader.readString(16, false);
                result.digest = Digest.read(reader.readBytes(24, false));
                // The interface at offset 32 is read with UrlLoaderClient.FACTORY, the same
                // factory encode passes to writeInterface, and is cast to UrlLoaderClientApi.
                result.client = (UrlLoaderClientApi) reader.readInterface(32, false, UrlLoaderClient.FACTORY);
            } finally {
                reader.close();
            }
            return result;
        }

        @Override
        public final void encode(ProtoWriter writer) {
            ProtoWriter struct = writer.beginStruct(HEADER);
            struct.writeList(list, 8);
            struct.writeString(name, 16, false);
            struct.writeStruct(digest, 24, false);
            struct.writeInterface(client, 32, false, UrlLoaderClient.FACTORY);
        }
    }

    /**
     * Parameter struct of putFrom: 40 bytes, with start at 8, end at 16, the host handle at 24 and
     * the pipe interface at 28. The pipe starts at 28 because the handle takes 4 bytes.
     */
    public static final class PutFromMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public long start;
        public long end;
        public DataPipeGetter pipe;
        /**
         * Defaults to DefaultHosts.DEFAULT_HOST, so a struct built without setting host still
         * holds one. read replaces it with the decoded handle.
         */
        public CloseableHandle host = DefaultHosts.DEFAULT_HOST;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(40, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public PutFromMessage(int version) {
            super(40, version, 1);
        }

        /**
         * Same pattern as the other read methods: the version comes from the struct header, and
         * the handle at 24 is read before the interface at 28.
         */
        public static PutFromMessage read(PrintableTab content) {
            ProtoReader reader = MessageDecoders.createReader(content);
            PutFromMessage result;
            try {
                int version = reader.readStructHeader(FIELDS).version;
                result = new PutFromMessage(version);
                result.start = reader.readLong(8);
                result.end = reader.readLong(16);
                result.host = (CloseableHandle) reader.readHandle(24, false);
                result.pipe = reader.readInterface(28, true, DataPipeGetters.MANAGER);
            } finally {
                reader.close();
            }
            return result;
        }

        @Override
        public final void encode(ProtoWriter writer) {
            ProtoWriter struct = writer.beginStruct(HEADER);
            struct.writeLong(8, start);
            struct.writeLong(16, end);
            struct.writeHandle(host, 24, false);
            struct.writeInterface(pipe, 28, true, DataPipeGetters.MANAGER);
        }
    }

    /**
     * Parameter struct of setTo: 24 bytes, with the host handle at 8 and the pipe interface from
     * 12, directly after the 4-byte handle.
     */
    public static final class SetToMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public DataPipeGetter pipe;
        /**
         * Same default as in PutFromMessage; read overwrites it with the decoded handle.
         */
        public CloseableHandle host = DefaultHosts.DEFAULT_HOST;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(24, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public SetToMessage(int version) {
            super(24, version, 1);
        }

        public static SetToMessage read(PrintableTab content) {
            ProtoReader reader = MessageDecoders.createReader(content);
            SetToMessage result;
            try {
                int version = reader.readStructHeader(FIELDS).version;
                result = new SetToMessage(version);
                result.host = (CloseableHandle) reader.readHandle(8, false);
                result.pipe = reader.readInterface(12, true, DataPipeGetters.MANAGER);
            } finally {
                reader.close();
            }
            return result;
        }

        @Override
        public final void encode(ProtoWriter writer) {
            ProtoWriter struct = writer.beginStruct(HEADER);
            struct.writeHandle(host, 8, false);
            struct.writeInterface(pipe, 12, true, DataPipeGetters.MANAGER);
        }
    }

    /**
     * Parameter struct of store: 16 bytes, with the list at 8. It has no read method; BlobStub
     * reads the list itself after checking FIELDS.
     */
    public static final class StoreMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public ResultList<Object> list;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(16, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public StoreMessage(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writer) {
            writer.beginStruct(HEADER).writeList(list, 8);
        }
    }

    /**
     * Parameter struct of issue, laid out like StoreMessage but holding a list of Blob. BlobStub
     * decodes it inline in the same way.
     */
    public static final class IssueMessage extends ProtoBase {
        public static final StructHeader[] FIELDS;
        public static final StructHeader HEADER;
        public ResultList<Blob> blobs;

        static {
            StructHeader[] fields = new StructHeader[1];
            StructHeader header = fields[0] = new StructHeader(16, 0);
            FIELDS = fields;
            HEADER = header;
        }

        public IssueMessage(int version) {
            super(16, version, 1);
        }

        @Override
        public final void encode(ProtoWriter writer) {
            writer.beginStruct(HEADER).writeList(blobs, 8);
        }
    }

    /**
     * Receiving end: wraps a Blob implementation and dispatches each frame by its header type.
     * acceptWithResponder takes the types that expect a reply (-1, 5, 6 and 7), and onMessage
     * takes the one-way ones (-2 and 0 to 4).
     */
    public static final class BlobStub extends BindingBase.StubBase<Blob> {

        public BlobStub(MojoRuntime runtime, Blob impl) {
            super(runtime, impl);
        }

        @Override
        public final boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
            MessageFrame _frame;
            MessageHeader _header;
            int type;
            try {
                _frame = message.getPrintSession();
                _header = _frame.header;
                // The type value checked is 5 when the header has flag 4, and 1 otherwise. A
                // header that fails this check returns false before any dispatch; one that fails
                // to parse is printed to standard error and also returns false.
                if (!_header.acceptsType(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                type = _header.type;
            } catch (MojoException ex) {
                System.err.println(ex.toString());
                return false;
            }

            MojoRuntime runtime = this.runtime;
            try {
                switch (type) {
                    // Type -1 is handed to the shared helper together with the factory.
                    case -1:
                        return AdLoaderUtil.loadAd(runtime, FACTORY, _frame, responder);

                    case 5: {
                        // For types 5, 6 and 7 the reader only validates the empty parameter
                        // struct against FIELDS. It is closed before the implementation is called.
                        ProtoReader reader = new ProtoReader(_frame.payload());
                        reader.open();
                        try {
                            reader.readStructHeader(ReadValueRequest.FIELDS);
                        } finally {
                            reader.close();
                        }
                        // Returns true as soon as the call is handed over. The reply goes out when
                        // the implementation calls accept on the responder, tagged with this
                        // request's id.
                        impl.readValue(new ValueCallbackResponder(runtime, responder, _header.requestId));
                        return true;
                    }

                    case 6: {
                        ProtoReader reader = new ProtoReader(_frame.payload());
                        reader.open();
                        try {
                            reader.readStructHeader(SliceEmptyPayload.FIELDS);
                        } finally {
                            reader.close();
                        }
                        impl.readSlice(new ReadSliceResponder(runtime, responder, _header.requestId));
                        return true;
                    }

                    case 7: {
                        ProtoReader reader = new ProtoReader(_frame.payload());
                        reader.open();
                        try {
                            reader.readStructHeader(ReadStringMessage.FIELDS);
                        } finally {
                            reader.close();
                        }
                        impl.readString(new ReadCallbackResponder(runtime, responder, _header.requestId));
                        return true;
                    }

                    // Unknown types are refused with false rather than an exception.
                    default:
                        return false;
                }
            } catch (MojoException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }

        /**
         * Handles frames that expect no reply; the type value checked is 4 with flag 4 and 0
         * otherwise. Type -2 is settled before the switch. Types 0 to 4 are decoded and passed to
         * the matching implementation method.
         */
        @Override
        public final boolean onMessage(PrintableTab message) {
            MessageFrame _frame;
            int type;
            try {
                _frame = message.getPrintSession();
                MessageHeader _header = _frame.header;
                if (!_header.acceptsType(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                type = _header.type;
                // Type -2 is accepted only with a zero code and no details.
                if (type == -2) {
                    // Decoding for type -2 sits inside the first try, so a MojoException here is
                    // printed and returns false, just like a bad header.
                    ProtoReader reader = new ProtoReader(_frame.payload());
                    reader.open();
                    StatusResponse statusResponse;
                    try {
                        reader.readStructHeader(PtAttributeList.alternateSpecs);
                        statusResponse = StatusResponse.read(reader);
                    } finally {
                        reader.close();
                    }
                    // Example: code 0 with an empty details list gives true. Code 0 with one
                    // detail, or any non-zero code, gives false.
                    return statusResponse.code == 0 && statusResponse.details.size <= 0;
                }
            } catch (MojoException ex) {
                System.err.println(ex.toString());
                return false;
            }

            try {
                switch (type) {
                    case 0: {
                        // Types 0 and 1 read the list at offset 8 inline, because IssueMessage and
                        // StoreMessage have no read method.
                        ProtoReader reader = new ProtoReader(_frame.payload());
                        reader.open();
                        ResultList blobs;
                        try {
                            reader.readStructHeader(IssueMessage.FIELDS);
                            blobs = reader.readList(8);
                        } finally {
                            reader.close();
                        }
                        impl.issue(blobs);
                        return true;
                    }

                    case 1: {
                        ProtoReader reader = new ProtoReader(_frame.payload());
                        reader.open();
                        ResultList list;
                        try {
                            reader.readStructHeader(StoreMessage.FIELDS);
                            list = reader.readList(8);
                        } finally {
                            reader.close();
                        }
                        impl.store(list);
                        return true;
                    }

                    case 2: {
                        // Types 2, 3 and 4 decode through their struct's read method, which opens
                        // and closes its own reader. The decoded fields are then passed to the
                        // implementation.
                        SetToMessage _msg = SetToMessage.read(_frame.payload());
                        impl.setTo(_msg.host, _msg.pipe);
                        return true;
                    }

                    case 3: {
                        PutFromMessage _msg = PutFromMessage.read(_frame.payload());
                        impl.putFrom(_msg.start, _msg.end, _msg.host, _msg.pipe);
                        return true;
                    }

                    case 4: {
                        TransferDataMessage _msg = TransferDataMessage.read(_frame.payload());
                        // shootTo receives the four TransferDataMessage fields in their wire
                        // order: list, name, digest, client.
                        impl.shootTo(_msg.list, _msg.name, _msg.digest, _msg.client);
                        return true;
                    }

                    default:
                        return false;
                }
            } catch (MojoException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each method fills a version 0 struct and writes it through the shared proxy
     * state. One-way calls use a header that carries only the type. readString, readSlice and
     * readValue build their frame by hand and attach a Receiver for the reply.
     */
    public static final class BlobProxy extends BindingBase.ProxyBase implements Blob {

        public BlobProxy(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }

        @Override
        public final void issue(ResultList<Blob> blobs) {
            IssueMessage _response = new IssueMessage(0);
            _response.blobs = blobs;
            BindingBase.ProxyBase.ProxyState state = this.state;
            // Type 0 is the value BlobStub.onMessage maps to issue. Each one-way method's type
            // must match its case there: store 1, setTo 2, putFrom 3, shootTo 4.
            state.receiver.onMessage(_response.toMessage(state.runtime, new MessageHeader(0)));
        }

        @Override
        public final void putFrom(long start, long end, CloseableHandle host, DataPipeGetter pipe) {
            PutFromMessage _response = new PutFromMessage(0);
            _response.start = start;
            _response.end = end;
            _response.host = host;
            _response.pipe = pipe;
            BindingBase.ProxyBase.ProxyState state = this.state;
            MessageReceiver receiver = state.receiver;
            MessageHeader header = new MessageHeader(3);
            receiver.onMessage(_response.toMessage(state.runtime, header));
        }

        @Override
        public final void shootTo(ResultList<Object> list, String name, Digest digest, UrlLoaderClientApi client) {
            TransferDataMessage _response = new TransferDataMessage(0);
            _response.list = list;
            _response.name = name;
            _response.digest = digest;
            _response.client = client;
            BindingBase.ProxyBase.ProxyState state = this.state;
            state.receiver.onMessage(_response.toMessage(state.runtime, new MessageHeader(4)));
        }

        @Override
        public final void readString(Blob.ReadCallback callback) {
            BindingBase.ProxyBase.ProxyState state = this.state;
            AsyncReceiver receiver = state.receiver;
            // The header is built with type 7, flags 1 and request id 0, and its fields are copied
            // into the frame below.
            MessageHeader header = new MessageHeader(7, 1, 0L);
            // Writes the message header followed by an empty parameter struct.
            IntPair3 structHeader = header.dataHeader;
            // The buffer holds the message header, whose size is dataHeader.first, plus 8 bytes
            // for the empty ReadStringMessage struct. For example, a first of 32 gives a 40-byte
            // buffer.
            int size = structHeader.first + 8;
            MojoRuntime runtime = state.runtime;
            ProtoWriter writer = new ProtoWriter(runtime, size);
            writer.writeHeader(structHeader);
            // The header fields go at fixed offsets: 0 at 8, the type at 12 and the flags at 16.
            writer.writeInt(0, 8);
            writer.writeInt(header.type, 12);
            int flags = header.flags;
            writer.writeInt(flags, 16);
            // The request id goes at offset 24 only when at least one of the two low flag bits is
            // set.
            if ((flags & 3) != 0) {
                writer.writeLong(24, header.requestId);
            }
            writer.beginStruct(ReadStringMessage.HEADER);
            PrintableTab message = writer.toMessage();
            // The ReadCallbackReceiver wraps the caller's callback, so the type 7 reply is decoded
            // and passed on there.
            receiver.acceptWithResponder(new MessageFrame(message, header), new ReadCallbackReceiver(callback));
        }

        @Override
        public final void setTo(CloseableHandle host, DataPipeGetter pipe) {
            SetToMessage _response = new SetToMessage(0);
            _response.host = host;
            _response.pipe = pipe;
            BindingBase.ProxyBase.ProxyState state = this.state;
            state.receiver.onMessage(_response.toMessage(state.runtime, new MessageHeader(2)));
        }

        @Override
        public final void readSlice(Blob.SliceCallback callback) {
            BindingBase.ProxyBase.ProxyState state = this.state;
            AsyncReceiver receiver = state.receiver;
            // Same frame layout as readString, but with type 6, the SliceEmptyPayload struct and a
            // ReadSliceReceiver for the reply.
            MessageHeader header = new MessageHeader(6, 1, 0L);
            // Writes the message header followed by an empty parameter struct.
            IntPair3 structHeader = header.dataHeader;
            int size = structHeader.first + 8;
            MojoRuntime runtime = state.runtime;
            ProtoWriter writer = new ProtoWriter(runtime, size);
            writer.writeHeader(structHeader);
            writer.writeInt(0, 8);
            writer.writeInt(header.type, 12);
            int flags = header.flags;
            writer.writeInt(flags, 16);
            if ((flags & 3) != 0) {
                writer.writeLong(24, header.requestId);
            }
            writer.beginStruct(SliceEmptyPayload.HEADER);
            PrintableTab message = writer.toMessage();
            receiver.acceptWithResponder(new MessageFrame(message, header), new ReadSliceReceiver(callback));
        }

        @Override
        public final void store(ResultList<Object> list) {
            StoreMessage _response = new StoreMessage(0);
            _response.list = list;
            BindingBase.ProxyBase.ProxyState state = this.state;
            state.receiver.onMessage(_response.toMessage(state.runtime, new MessageHeader(1)));
        }

        @Override
        public final void readValue(Blob.ValueCallback callback) {
            BindingBase.ProxyBase.ProxyState state = this.state;
            AsyncReceiver receiver = state.receiver;
            // Same frame layout as readString, but with type 5, the ReadValueRequest struct and a
            // ValueCallbackReceiver for the reply.
            MessageHeader header = new MessageHeader(5, 1, 0L);
            // Writes the message header followed by an empty parameter struct.
            IntPair3 structHeader = header.dataHeader;
            int size = structHeader.first + 8;
            MojoRuntime runtime = state.runtime;
            ProtoWriter writer = new ProtoWriter(runtime, size);
            writer.writeHeader(structHeader);
            writer.writeInt(0, 8);
            writer.writeInt(header.type, 12);
            int flags = header.flags;
            writer.writeInt(flags, 16);
            if ((flags & 3) != 0) {
                writer.writeLong(24, header.requestId);
            }
            writer.beginStruct(ReadValueRequest.HEADER);
            PrintableTab message = writer.toMessage();
            receiver.acceptWithResponder(new MessageFrame(message, header), new ValueCallbackReceiver(callback));
        }

        /**
         * Exposes the state holding the runtime and receiver that every method above sends
         * through.
         */
        @Override
        public final BindingBase.ProxyBase.ProxyState getProxyState() {
            return state;
        }
    }
}
