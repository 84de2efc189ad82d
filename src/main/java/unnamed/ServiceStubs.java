package unnamed;

/** Stubs of the engine's service interfaces that the app serves. */
public final class ServiceStubs {
    private ServiceStubs() {
    }

    /**
     * The stub of the service provider (MessageRouter): its one message, type 0, asks for a named
     * service on a pipe (the name a string at offset 8, the pipe a handle at offset 16). No message
     * of it expects a reply.
     */
    public static final class ProviderStub implements AsyncReceiver {
        private static final IntPair3[] PARAMS_VERSIONS = {new IntPair3(24, 0)};

        public final MojoRuntime core;
        public final ServiceProvider2 impl;

        public ProviderStub(MojoRuntime core, ServiceProvider2 impl) {
            this.core = core;
            this.impl = impl;
        }

        @Override
        public final boolean accept(PrintableTab message) {
            try {
                MessageFrame frame = message.getPrintSession();
                MessageHeader header = frame.header;
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0) || header.type != 0) {
                    return false;
                }
                ProtoReader reader = new ProtoReader(frame.getPayload());
                String name;
                Object pipe;
                reader.increaseStackDepth();
                try {
                    reader.readAndValidateDataHeader(PARAMS_VERSIONS);
                    name = reader.readString(8, false);
                    pipe = reader.readHandle(16, false);
                } finally {
                    reader.decreaseStackDepth();
                }
                impl.connectToService(name, (MojoMessage) pipe);
                return true;
            } catch (ParseException2 e) {
                return false;
            }
        }

        @Override
        public final boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
            return false;
        }

        /** The pipe is gone: the provider closes. */
        @Override
        public final void close() {
            impl.close();
        }
    }
}
