package unnamed;

/**
 * The mojo binding of NfcClient (NfcMojomBindings reads and writes the client's handle through
 * FACTORY). The interface has no methods, so its stub answers no message.
 */
public final class NfcClientBindings {
    private NfcClientBindings() {
    }

    public static final BindingBase.ProxyFactory<NfcClient, Proxy> FACTORY =
            new BindingBase.ProxyFactory<NfcClient, Proxy>() {
                @Override
                public String getName() {
                    return "mojom.NfcClient";
                }

                @Override
                public Proxy createProxy(MojoRuntime runtime, AsyncReceiver handle) {
                    return new Proxy(runtime, handle);
                }

                @Override
                public BindingBase.StubBase<NfcClient> createStub(MojoRuntime runtime, NfcClient impl) {
                    return new Stub(runtime, impl);
                }
            };

    /** The calling side of a pipe to the client. */
    public static final class Proxy extends BindingBase.ProxyBase implements NfcClient {
        public Proxy(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }
    }

    /** Hands the pipe's messages to the client: there is no method to call. */
    public static final class Stub extends BindingBase.StubBase<NfcClient> {
        public Stub(MojoRuntime runtime, NfcClient impl) {
            super(runtime, impl);
        }

        @Override
        public boolean dispatch(PrintableTab message) {
            return false;
        }

        @Override
        public boolean dispatch(PrintableTab message, MessageReceiver responder) {
            return false;
        }
    }
}
