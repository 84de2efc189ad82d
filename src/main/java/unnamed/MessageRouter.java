/*
 * Routes incoming service-connection requests by interface name. create wires a new router into a
 * ChannelRouter on the given channel and starts watching it. register maps a proxy factory's name
 * to a factory of implementations. connectToService builds one implementation per request and
 * binds it to the message. A connection error or close clears every registration.
 */
package unnamed;

import java.util.HashMap;

public final class MessageRouter implements ServiceProvider2 {
    /**
     * Keyed by ProxyFactory.getName(), so registering a second factory with the same name replaces
     * the first.
     */
    public final HashMap registrations = new HashMap<>();

    public static final class Registration<I extends BindingBase> {
        public final BindingBase.ProxyFactory<I, ? extends BindingBase.Proxy2> requestType;
        public final ItemFactory<I> handler;

        public Registration(BindingBase.ProxyFactory<I, ? extends BindingBase.Proxy2> proxyFactory, ItemFactory<I> itemFactory) {
            this.requestType = proxyFactory;
            this.handler = itemFactory;
        }
    }

    public static MessageRouter create(MessageChannel3 channel) {
        MessageRouter messageRouter = new MessageRouter();
        ChannelRouter channelRouter = new ChannelRouter(channel);
        // The router is both the channel's incoming handler and the target of the ProviderStub
        // built over the channel's core. Both links are set before startWatch.
        channelRouter.channel.incomingHandler = messageRouter;
        channelRouter.delegate = new ServiceStubs.ProviderStub(channel.core, messageRouter);
        channelRouter.startWatch();
        return messageRouter;
    }

    @Override
    public final void onConnectionError(ConnectionError error) {
        close();
    }

    @Override
    public final void close() {
        this.registrations.clear();
    }

    @Override
    public final void connectToService(String str, MojoMessage mojoMessage) {
        Registration registration = (Registration) this.registrations.get(str);
        // An unknown name is ignored and nothing is done with the message. A registered handler
        // that returns null has the message closed instead.
        if (registration != null) {
            BindingBase binding = registration.handler.create();
            if (binding == null) {
                mojoMessage.close();
            } else {
                registration.requestType.bind(binding, mojoMessage);
            }
        }
    }

    public final <I extends BindingBase> void register(BindingBase.ProxyFactory<I, ? extends BindingBase.Proxy2> proxyFactory, ItemFactory<I> itemFactory) {
        this.registrations.put(proxyFactory.getName(), new Registration<>(proxyFactory, itemFactory));
    }
}
