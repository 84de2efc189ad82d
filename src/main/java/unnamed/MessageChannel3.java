package unnamed;

/**
 * One end of a message pipe as the engine hands it over (MessageRouter.create): it belongs to a
 * message system, its core. The engine's pipes are a stand-in, so the handle holds no native pipe.
 */
public final class MessageChannel3 implements MojoMessage {
    public final MojoRuntime core;

    public MessageChannel3(MojoRuntime core) {
        this.core = core;
    }

    @Override
    public MojoRuntime getRuntime() {
        return core;
    }

    @Override
    public MojoMessage copy() {
        return new MessageChannel3(core);
    }

    @Override
    public void close() {
    }
}
