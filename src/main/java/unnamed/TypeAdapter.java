package unnamed;

/**
 * What a message's schema is built from (ProtoMessageInfo): whether the message uses the alternate
 * format, its syntax version, and the default instance that provides its data.
 */
public interface TypeAdapter {
    boolean usesAlternateFormat();

    int getVersion();

    DataProvider getInfo();
}
