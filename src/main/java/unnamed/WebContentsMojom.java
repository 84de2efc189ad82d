package unnamed;

/**
 * The mojo interface opera.mojom.WebContents, which the engine asks for by name
 * (OperaInterfaceRegistrar registers it with its implementation's factory). None of its methods
 * is named anywhere in the app, so this stand-in of the engine's mojo binding has none: its stub
 * answers no message.
 */
public final class WebContentsMojom {
    private WebContentsMojom() {
    }

    /** The interface's implementation side. */
    public interface WebContentsInterface extends BindingBase {
    }

    public static final BindingBase.ProxyFactory<WebContentsInterface, Proxy> FACTORY =
            new BindingBase.ProxyFactory<WebContentsInterface, Proxy>() {
                @Override
                public String getName() {
                    return "opera.mojom.WebContents";
                }

                @Override
                public Proxy createProxy(MojoRuntime runtime, AsyncReceiver handle) {
                    return new Proxy(runtime, handle);
                }

                @Override
                public BindingBase.StubBase<WebContentsInterface> createStub(MojoRuntime runtime, WebContentsInterface impl) {
                    return new Stub(runtime, impl);
                }
            };

    /** The client side of a pipe to the interface. */
    public static final class Proxy extends BindingBase.ProxyBase implements WebContentsInterface {
        public Proxy(MojoRuntime runtime, AsyncReceiver handle) {
            super(runtime, handle);
        }
    }

    /** Hands the pipe's messages to the implementation: there is no method to call. */
    public static final class Stub extends BindingBase.StubBase<WebContentsInterface> {
        public Stub(MojoRuntime runtime, WebContentsInterface impl) {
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
