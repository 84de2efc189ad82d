/*
 * Message bindings for the IpfsService interface, with FACTORY making a client for a remote handle
 * or a stub around a local implementation. A client call puts the path in an IpfsPathReply struct
 * and sends it as type 0 with a responder; IpfsReplyHandler then decodes the answer. On the
 * serving side, the stub decodes that struct and calls the implementation. IpfsResponseCallback
 * then encodes the result in an IpfsPathRequest under the incoming request id and hands it to the
 * responder. Each decoder pairs with the encoder of the same struct.
 */
package unnamed;

public final class IpfsServiceMojom {
    public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
        @Override
        public final BindingBase.Proxy2 createProxy(MojoRuntime mojoRuntime, AsyncReceiver serviceHandle) {
            return new IpfsServiceClient(mojoRuntime, serviceHandle);
        }

        @Override
        public final BindingBase.StubBase createStub(MojoRuntime mojoRuntime, BindingBase bindingBase) {
            return new IpfsServiceStub(mojoRuntime, (IpfsService) bindingBase);
        }

        @Override
        public final String getName() {
            return "opera.mojom.IpfsService";
        }

        @Override
        public final void prepare() {
        }
    };

    /**
     * Handles the reply to one client request and passes the decoded path to the callback it was
     * made with.
     */
    public static final class IpfsReplyHandler extends NoOpCloseable implements MessageReceiver {
        public final IpfsService.Callback callback;

        public IpfsReplyHandler(IpfsResponseCallback ipfsResponseCallback) {
            this.callback = ipfsResponseCallback;
        }

        @Override
        public final boolean accept(PrintableTab printableTab) {
            try {
                MessageFrame printSession = printableTab.getPrintSession();
                MessageHeader header = printSession.header;
                // Only a message of type 0 with flags 2, the header that IpfsResponseCallback
                // writes, is taken. Anything else returns false without touching the callback.
                if (!header.checkTypeAndFlags(0, 2)) {
                    return false;
                }
                ProtoReader protoReader = new ProtoReader(printSession.getPayload());
                // exitStruct runs in finally, so the reader leaves the struct even when reading
                // the header or the string throws.
                protoReader.enterStruct();
                String path;
                try {
                    protoReader.readHeader(IpfsPathRequest.fieldDescriptors);
                    path = protoReader.readString(8, true);
                } finally {
                    protoReader.exitStruct();
                }
                ((IpfsResponseCallback) this.callback).onResult(path);
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }
    }

    /**
     * Carries one incoming request's connection, responder and request id, so the result can be
     * sent back as the reply to that request.
     */
    public static final class IpfsResponseCallback implements IpfsService.Callback {
        public final MojoRuntime connection;
        public final MessageReceiver responder;
        public final long requestId;

        public IpfsResponseCallback(MojoRuntime mojoRuntime, MessageReceiver messageReceiver, long requestId) {
            this.connection = mojoRuntime;
            this.responder = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public final void onResult(Object obj) {
            IpfsPathRequest ipfsPathRequest = new IpfsPathRequest(0);
            ipfsPathRequest.path = (String) obj;
            // The reply header repeats the request id taken from the incoming message, with type 0
            // and flags 2.
            this.responder.accept(ipfsPathRequest.serialize(this.connection, new MessageHeader(0, 2, this.requestId)));
        }
    }

    public static final class IpfsServiceClient extends BindingBase.ProxyBase implements IpfsService {
        public IpfsServiceClient(MojoRuntime mojoRuntime, AsyncReceiver serviceHandle) {
            super(mojoRuntime, serviceHandle);
        }

        @Override
        public final BindingBase.ProxyBase.ProxyState getProxyState() {
            return this.state;
        }

        /**
         * Sends the path with a header of type 0, flags 1 and request id 0. It also registers a
         * new IpfsReplyHandler so the response reaches the given callback.
         */
        @Override
        public final void request(String path, IpfsResponseCallback ipfsResponseCallback) {
            IpfsPathReply ipfsPathReply = new IpfsPathReply(0);
            ipfsPathReply.path = path;
            BindingBase.ProxyBase.ProxyState proxyState = this.state;
            AsyncReceiver messageReceiverWithResponder = proxyState.receiver;
            MessageHeader header = new MessageHeader(0, 1, 0L);
            messageReceiverWithResponder.acceptWithResponder(ipfsPathReply.serialize(proxyState.runtime, header), new IpfsReplyHandler(ipfsResponseCallback));
        }
    }

    /**
     * The struct a result is encoded in. Its path is written with the flag true, matching the
     * readString call in IpfsReplyHandler.
     */
    public static final class IpfsPathRequest extends ProtoBase {
        public static final IntPair3[] fieldDescriptors;
        public static final IntPair3 pathField;
        public String path;

        static {
            IntPair3[] intPair3Arr = {new IntPair3(16, 0)};
            fieldDescriptors = intPair3Arr;
            pathField = intPair3Arr[0];
        }

        public IpfsPathRequest(int i) {
            super(16, i, 1);
        }

        @Override
        public final void encode(ProtoWriter protoWriter) {
            protoWriter.writeHeader(pathField).writeString(this.path, 8, true);
        }
    }

    /**
     * The struct a client request is encoded in. Its path is written with the flag false, matching
     * the readString call in the stub.
     */
    public static final class IpfsPathReply extends ProtoBase {
        public static final IntPair3[] fieldDescriptors;
        public static final IntPair3 pathField;
        public String path;

        static {
            IntPair3[] intPair3Arr = {new IntPair3(16, 0)};
            fieldDescriptors = intPair3Arr;
            pathField = intPair3Arr[0];
        }

        public IpfsPathReply(int i) {
            super(16, i, 1);
        }

        @Override
        public final void encode(ProtoWriter protoWriter) {
            protoWriter.writeHeader(pathField).writeString(this.path, 8, false);
        }
    }

    /**
     * Serves incoming messages for a local IpfsService. acceptWithResponder handles messages that
     * carry a responder, and accept handles the rest.
     */
    public static final class IpfsServiceStub extends BindingBase.StubBase<IpfsService> {
        public IpfsServiceStub(MojoRuntime mojoRuntime, IpfsService ipfsService) {
            super(mojoRuntime, ipfsService);
        }

        @Override
        public final boolean acceptWithResponder(PrintableTab printableTab, MessageReceiver messageReceiver) {
            MessageFrame printSession;
            MessageHeader header;
            int type;
            try {
                printSession = printableTab.getPrintSession();
                header = printSession.header;
                // The flag value checked is 5 when flag 4 is set and 1 otherwise. A header that
                // fails the check, or cannot be parsed, is rejected with false.
                if (!header.checkFlags(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                type = header.type;
            } catch (ParseException2 e) {
                System.err.println(e.toString());
                return false;
            }
            MojoRuntime mojoRuntime = this.runtime;
            // Type -1 goes, with FACTORY, the frame and the responder, to AdLoaderUtil.loadAd, and
            // its result is returned.
            if (type == -1) {
                try {
                    return AdLoaderUtil.loadAd(mojoRuntime, IpfsServiceMojom.FACTORY, printSession, messageReceiver);
                } catch (ParseException2 e) {
                    System.err.println(e.toString());
                    return false;
                }
            }
            if (type != 0) {
                return false;
            }
            try {
                ProtoReader protoReader = new ProtoReader(printSession.getPayload());
                protoReader.enterStruct();
                String path;
                try {
                    protoReader.readHeader(IpfsPathReply.fieldDescriptors);
                    path = protoReader.readString(8, false);
                } finally {
                    protoReader.exitStruct();
                }
                // The implementation gets a fresh IpfsResponseCallback tied to this connection,
                // this responder and the header's request id.
                this.impl.request(path, new IpfsResponseCallback(mojoRuntime, messageReceiver, header.requestId));
                return true;
            } catch (ParseException2 e2) {
                System.err.println(e2.toString());
                return false;
            }
        }

        @Override
        public final boolean accept(PrintableTab printableTab) {
            try {
                MessageFrame printSession = printableTab.getPrintSession();
                MessageHeader header = printSession.header;
                // For messages without a responder, the checked flag value is 4 when flag 4 is set
                // and 0 otherwise.
                if (!header.checkFlags(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                if (header.type != -2) {
                    return false;
                }
                ProtoReader protoReader = new ProtoReader(printSession.getPayload());
                protoReader.enterStruct();
                StatusResponse statusResponse;
                try {
                    protoReader.readHeader(PtAttributeList.alternateSpecs);
                    statusResponse = StatusResponse.read(protoReader);
                } finally {
                    protoReader.exitStruct();
                }
                // Returns true only for a status with flags 0 and a variantZero value of 0 or
                // less.
                if (statusResponse.flags == 0 && statusResponse.variantZero.value <= 0) {
                    return true;
                }
                return false;
            } catch (ParseException2 e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
