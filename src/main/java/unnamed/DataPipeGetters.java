package unnamed;

/**
 * The factory (MANAGER) of the network.mojom.DataPipeGetter interface a blob's data is put from or
 * set to: its client proxy on a pipe and its stub. The interface declares no calls here, so the
 * stub takes no message.
 */
public final class DataPipeGetters {
    public static final BindingBase.ProxyFactory<DataPipeGetter, Proxy> MANAGER =
            new BindingBase.ProxyFactory<DataPipeGetter, Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.DataPipeGetter";
                }

                @Override
                public Proxy createProxy(MojoRuntime runtime, AsyncReceiver handle) {
                    return new Proxy(runtime, handle);
                }

                @Override
                public BindingBase.StubBase<DataPipeGetter> createStub(MojoRuntime runtime, DataPipeGetter impl) {
                    return new Stub(runtime, impl);
                }
            };

    private DataPipeGetters() {
    }

    public static final class Proxy extends BindingBase.ProxyBase implements DataPipeGetter {
        public Proxy(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }
    }

    public static final class Stub extends BindingBase.StubBase<DataPipeGetter> {
        public Stub(MojoRuntime runtime, DataPipeGetter impl) {
            super(runtime, impl);
        }

        @Override
        public boolean accept(PrintableTab message) {
            return false;
        }

        @Override
        public boolean dispatch(PrintableTab message, MessageReceiver responder) {
            return false;
        }
    }
}
