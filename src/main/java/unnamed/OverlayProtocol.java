/*
 * Bindings for the media.mojom.AndroidOverlayClient interface. FACTORY creates an
 * OverlayClientImpl proxy that serializes outgoing calls, and an OverlayStub that decodes incoming
 * messages and calls the OverlayClient implementation. Both sides use the same message types: 0
 * carries a long timestamp, 1 a dismiss with no fields, 2 a request that expects a reply, and 3 a
 * power-efficient boolean. For type 2 the stub packs the pipe, responder and request id into a
 * PendingRequest, and ResponseHandler answers through one, reusing its id. Decode failures are
 * printed to System.err and returned as false rather than thrown.
 */
package unnamed;

public final class OverlayProtocol {
    /**
     * The name string identifies the interface. createStub casts the implementation it is given,
     * so that object must be an OverlayClient.
     */
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
        @Override
        public final String getName() {
            return "media.mojom.AndroidOverlayClient";
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime messagePipe, AsyncReceiver binding) {
            return new OverlayClientImpl(messagePipe, binding);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime messagePipe, BindingBase impl) {
            OverlayClient implementation = (OverlayClient) impl;
            return new OverlayStub(messagePipe, implementation);
        }
    };

    /**
     * Receives the reply to a type 2 request sent by sendCallback.
     */
    public static class ResponseHandler extends NoOpCloseable implements MessageReceiver {

        public final OverlayClient.Callback listener;

        public ResponseHandler(PendingRequest listener) {
            this.listener = listener;
        }

        @Override
        public boolean onResult(PrintableTab message) {
            try {
                // Accepts only a reply of type 2 with flags 6; anything else returns false without
                // touching the pending request.
                if (!message.getPrintSession().header.validateTypeAndFlags(2, 6)) {
                    return false;
                }
                PendingRequest callback = (PendingRequest) this.listener;
                // The answer is empty: a NoArgParams body under a header of type 2, flags 6 and
                // the pending request's id, passed to the pending request's receiver.
                ProtoBase _result = new NoArgParams();
                MojoMessageHeader header2 = new MojoMessageHeader(2, 6, callback.requestId);
                MessageFrame response = _result.serialize(callback.messagePipe, header2);
                callback.callback.onResult(response);
                return true;
            } catch (MojoDecodeException e) {
                return false;
            }
        }
    }

    public static final class OverlayStub extends BindingBase.StubBase<OverlayClient> {

        public OverlayStub(MojoRuntime messagePipe, OverlayClient impl) {
            super(messagePipe, impl);
        }

        @Override
        public boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
            MessageFrame receivedProtocolMessage;
            MojoMessageHeader header;
            int messageType;
            MojoDecodeException error;
            try {
                receivedProtocolMessage = message.getPrintSession();
                header = receivedProtocolMessage.header;
                // If flag bit 4 is set, the flags must validate against 5, otherwise against 1. A
                // message that fails is refused before its type is read.
                if (!header.validateFlags(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                messageType = header.type;
            } catch (MojoDecodeException e) {
                error = e;
                System.err.println(error.toString());
                return false;
            }
            MojoRuntime messagePipe = this.runtime;
            // Type -1 goes to AdLoaderUtil.loadAd with this file's FACTORY, type 2 is the only
            // regular request accepted, and every other type returns false.
            if (messageType != -1) {
                if (messageType != 2) {
                    return false;
                }
                try {
                    PrintableTab payload = receivedProtocolMessage.getPayload();
                    ProtoReader decoder = new ProtoReader(payload);
                    // enter and exit bracket the struct read, and the finally keeps them paired
                    // even when reading the header throws; every decode in this file follows the
                    // same pattern.
                    decoder.enter();
                    try {
                        // The type 2 payload has no fields, so only its header is checked before
                        // the call is forwarded.
                        decoder.readHeader(EmptyRequest.FIELDS);
                    } finally {
                        decoder.exit();
                    }
                    // The responder and request id travel in the PendingRequest so the
                    // implementation can reply later.
                    impl.sendCallback(new PendingRequest(messagePipe, responder, header.requestId));
                    return true;
                } catch (MojoDecodeException e) {
                    error = e;
                }
            } else {
                try {
                    return AdLoaderUtil.loadAd(messagePipe, OverlayProtocol.FACTORY, receivedProtocolMessage, responder);
                } catch (MojoDecodeException e) {
                    error = e;
                }
            }
            // Reached only after a decode error in the type 2 or type -1 branch.
            System.err.println(error.toString());
            return false;
        }

        @Override
        public final boolean onResult(PrintableTab message) {
            MessageFrame receivedProtocolMessage;
            int filteredType;
            MojoDecodeException err;
            try {
                receivedProtocolMessage = message.getPrintSession();
                MojoMessageHeader header = receivedProtocolMessage.header;
                // With flag bit 4 set the flags must validate against 4, otherwise against 0.
                if (!header.validateFlags(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }

                filteredType = header.type;
                // Type -2 is handled here: it returns true only for a StatusResponse with status 0
                // and a detail count of 0 or less.
                if (filteredType == -2) {
                    PrintableTab payload = receivedProtocolMessage.getPayload();
                    ProtoReader decoder = new ProtoReader(payload);
                    decoder.enter();
                    StatusResponse response;
                    try {
                        decoder.readHeader(PtAttributeList.alternateSpecs);
                        response = StatusResponse.read(decoder);
                    } finally {
                        decoder.exit();
                    }
                    return response.status == 0 && response.detail.count <= 0;
                }
            } catch (MojoDecodeException e) {
                err = e;
                System.err.println(err.toString());
                return false;
            }
            BindingBase implementation = this.impl;
            // Dispatches by type: 3 carries the power-state boolean, 0 the timestamp and 1 a
            // dismiss; any other type is refused.
            if (filteredType != 3) {
                if (filteredType != 0) {
                    if (filteredType != 1) {
                        return false;
                    }
                    try {
                        PrintableTab payload = receivedProtocolMessage.getPayload();
                        ProtoReader decoder2 = new ProtoReader(payload);
                        decoder2.enter();
                        try {
                            decoder2.readHeader(DismissParams.FIELDS);
                        } finally {
                            decoder2.exit();
                        }
                        ((OverlayClient) implementation).sendDismiss();
                        return true;
                    } catch (MojoDecodeException e) {
                        err = e;
                    }
                } else {
                    try {
                        PrintableTab payload = receivedProtocolMessage.getPayload();
                        ProtoReader decoder3 = new ProtoReader(payload);
                        decoder3.enter();
                        long value;
                        try {
                            decoder3.readHeader(TimestampParams.FIELDS);
                            // Reads the long at offset 8, the same place TimestampParams.encode
                            // writes it.
                            value = decoder3.readLong(8);
                        } finally {
                            decoder3.exit();
                        }
                        ((OverlayClient) implementation).sendTimestamp(value);
                        return true;
                    } catch (MojoDecodeException e) {
                        err = e;
                    }
                }
            } else {
                try {
                    PrintableTab payload = receivedProtocolMessage.getPayload();
                    ProtoReader decoder4 = new ProtoReader(payload);
                    decoder4.enter();
                    boolean value2;
                    try {
                        decoder4.readHeader(PowerStateParams.FIELDS);
                        // Reads bit 0 of the byte at offset 8, the same place
                        // PowerStateParams.encode writes it.
                        value2 = decoder4.readBool(8, 0);
                    } finally {
                        decoder4.exit();
                    }
                    ((OverlayClient) implementation).onPowerEfficientState(value2);
                    return true;
                } catch (MojoDecodeException e) {
                    err = e;
                }
            }
            // Shared exit for a decode error in any of the three dispatch branches.
            System.err.println(err.toString());
            return false;
        }
    }

    public static class PowerStateParams extends ProtoBase {

        /**
         * The 16 here matches the size passed to the constructor; the boolean is stored in bit 0
         * of byte 8.
         */
        public static final MojoHeader[] FIELDS = new MojoHeader[]{new MojoHeader(16, 0)};

        public static final MojoHeader FIELD = FIELDS[0];

        public boolean enabled;

        public PowerStateParams(int dataOffset) {
            super(16, dataOffset, 1);
        }

        @Override
        public final void encode(ProtoWriter encoder) {
            encoder.beginStruct(FIELD).writeBool(8, 0, enabled);
        }
    }

    /**
     * Holds what is needed to answer one type 2 request: the pipe to serialize on, the receiver
     * for the reply, and the id the reply must carry.
     */
    public static class PendingRequest implements OverlayClient.Callback {

        public final MojoRuntime messagePipe;

        public final MessageReceiver callback;

        public final long requestId;

        public PendingRequest(MojoRuntime messagePipe, MessageReceiver callback, long requestId) {
            this.messagePipe = messagePipe;
            this.callback = callback;
            this.requestId = requestId;
        }
    }

    /**
     * Only FIELDS and FIELD are used: the first to check the empty payload of an incoming type 2
     * request, the second to begin its struct when one is sent.
     */
    public static class EmptyRequest extends ProtoBase {

        public static final MojoHeader[] FIELDS = new MojoHeader[]{new MojoHeader(8, 0)};

        public static final MojoHeader FIELD = FIELDS[0];

        protected EmptyRequest() {
            super(0, 0, 0);
        }
    }

    public static final class OverlayClientImpl extends BindingBase.ProxyBase implements OverlayClient.Proxy {

        public OverlayClientImpl(MojoRuntime messagePipe, AsyncReceiver proxy) {
            super(messagePipe, proxy);
        }

        @Override
        public final BindingBase.ProxyBase.ProxyState getProxyState() {
            return state;
        }

        @Override
        public void onPowerEfficientState(boolean enabled) {
            // Serialized with a type 3 header and sent through onResult, not acceptWithResponder,
            // so no reply handler is registered.
            PowerStateParams _message = new PowerStateParams(0);
            _message.enabled = enabled;
            BindingBase.ProxyBase.ProxyState m = state;
            MessageReceiver receiver = m.receiver;
            MojoMessageHeader header = new MojoMessageHeader(3);
            receiver.onResult(_message.serialize(m.runtime, header));
        }

        @Override
        public void sendDismiss() {
            DismissParams _message = new DismissParams(0);
            BindingBase.ProxyBase.ProxyState m = state;
            m.receiver.onResult(_message.serialize(m.runtime, new MojoMessageHeader(1)));
        }

        @Override
        public void sendCallback(PendingRequest responder) {
            BindingBase.ProxyBase.ProxyState m = state;
            AsyncReceiver callback = m.receiver;

            // Type 2, flags 1, request id 0. The header is written by hand: 0 at offset 8, the
            // type at 12 and the flags at 16.
            MojoMessageHeader header = new MojoMessageHeader(2, 1, 0L);
            MojoHeader ext = header.dataHeader;
            MojoWriter _writer = new MojoWriter(m.runtime, ext.size + 8);
            _writer.writeHeader(ext);
            _writer.writeInt(0, 8);
            _writer.writeInt(header.type, 12);
            _writer.writeInt(header.flags, 16);
            // The id is written at offset 24 only when flags & 3 is nonzero; here the flags are 1,
            // 1 & 3 = 1, so id 0 is written.
            if ((header.flags & 3) != 0) {
                _writer.writeLong(24, header.requestId);
            }
            _writer.beginStruct(EmptyRequest.FIELD);
            PrintableTab frame = _writer.finish();
            MessageFrame encodedIpcMessage = new MessageFrame(frame, header);
            // The only call that uses acceptWithResponder, so the reply reaches a ResponseHandler
            // and, through it, the given PendingRequest.
            callback.acceptWithResponder(encodedIpcMessage, new ResponseHandler(responder));
        }

        @Override
        public void sendTimestamp(long value) {
            TimestampParams _message = new TimestampParams(0);
            _message.value = value;
            BindingBase.ProxyBase.ProxyState m = state;
            MessageReceiver receiver = m.receiver;
            // Type 0 matches the stub's timestamp branch, which reads the long back from offset 8.
            MojoMessageHeader header = new MojoMessageHeader(0);
            receiver.onResult(_message.serialize(m.runtime, header));
        }
    }

    /**
     * Carries no fields, so encode begins only the struct header; DismissParams is encoded the
     * same way.
     */
    public static class NoArgParams extends ProtoBase {

        public static final MojoHeader FIELD = new MojoHeader(8, 0);

        public NoArgParams() {
            super(8, 0, 1);
        }

        @Override
        public final void encode(ProtoWriter encoder) {
            encoder.beginStruct(FIELD);
        }
    }

    public static class DismissParams extends ProtoBase {

        public static final MojoHeader[] FIELDS = new MojoHeader[]{new MojoHeader(8, 0)};

        public static final MojoHeader FIELD = FIELDS[0];

        public DismissParams(int dataOffset) {
            super(8, dataOffset, 1);
        }

        @Override
        public final void encode(ProtoWriter encoder) {
            encoder.beginStruct(FIELD);
        }
    }

    public static class TimestampParams extends ProtoBase {

        public static final MojoHeader[] FIELDS = new MojoHeader[]{new MojoHeader(16, 0)};

        public static final MojoHeader FIELD = FIELDS[0];

        public long value;

        public TimestampParams(int dataOffset) {
            super(16, dataOffset, 1);
        }

        @Override
        public final void encode(ProtoWriter encoder) {
            encoder.beginStruct(FIELD).writeLong(8, value);
        }
    }
}
