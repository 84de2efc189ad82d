package unnamed;

/**
 * The base of the measurement messages' builders (MessageBuilder): a builder tells the default
 * instance of its message and can be copied.
 */
public abstract class BaseMessageBuilder<MessageType, BuilderType> implements Cloneable {
    public abstract com.google.android.gms.internal.measurement.f0 getDefaultInstance();

    @Override
    public abstract BaseMessageBuilder clone();
}
