package unnamed;

/**
 * A deep link refused for where it came from (its source), as against DeeplinkException's other
 * refusals; callers catching DeeplinkException also catch it, as handle(...) declares.
 */
public final class DeepLinkException extends DeeplinkException {
    public DeepLinkException(String message) {
        super(message);
    }
}
