package unnamed;

/**
 * A mojo interface. Its factory names the interface, builds the client proxy on a pipe and the
 * stub that hands incoming messages to an implementation.
 */
public interface BindingBase {

    interface Proxy2 extends BindingBase {
        ProxyBase.ProxyState getProxyState();
    }

    abstract class ProxyFactory<I extends BindingBase, P extends Proxy2> {
        /** The interface's name; a factory gives it under this name or as interfaceName. */
        public String getName() {
            return interfaceName();
        }

        public String interfaceName() {
            return getName();
        }

        /** Called before a version reply; factories with nothing to prepare keep this. */
        public void prepare() {
            onRelease();
        }

        /** What prepare does, under the name some factories give it; nothing by default. */
        public void onRelease() {
        }

        public abstract P createProxy(MojoRuntime runtime, AsyncReceiver handle);

        public abstract StubBase<I> createStub(MojoRuntime runtime, I impl);

        /** Binds impl to the pipe: its stub receives what arrives there from now on. */
        public final void bind(I impl, MojoMessage handle) {
            ChannelRouter router = new ChannelRouter(handle);
            router.delegate = createStub(handle.getRuntime(), impl);
            router.startWatch();
        }
    }

    abstract class ProxyBase implements Proxy2 {
        public final ProxyState state;

        /** handle is the started router of the proxy's pipe. */
        public ProxyBase(MojoRuntime runtime, AsyncReceiver handle) {
            this.state = new ProxyState(runtime, handle);
        }

        @Override
        public ProxyState getProxyState() {
            return state;
        }

        /** The proxy's state, as getProxyState. */
        public ProxyState getBinding() {
            return state;
        }

        public static final class ProxyState {
            public final MojoRuntime runtime;
            public final AsyncReceiver receiver;

            public ProxyState(MojoRuntime runtime, AsyncReceiver receiver) {
                this.runtime = runtime;
                this.receiver = receiver;
            }
        }
    }

    abstract class StubBase<I extends BindingBase> implements AsyncReceiver {
        public final MojoRuntime runtime;
        public final I impl;

        public StubBase(MojoRuntime runtime, I impl) {
            this.runtime = runtime;
            this.impl = impl;
        }

        /** A stub holds only its impl: the router closes the pipe. */
        @Override
        public void close() {
        }
    }
}
