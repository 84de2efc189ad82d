package unnamed;

/**
 * Gives the message info of the message classes it supports (the form GeneratedMessage's runtime copy
 * uses; test with isSupported before asking).
 */
public interface MessageInfoFactory4 {
    boolean isSupported(Class<?> messageType);

    PagedSource getMessageInfo(Class<?> messageType);
}
