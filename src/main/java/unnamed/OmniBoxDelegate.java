package unnamed;

/**
 * What the omnibox hands its typed input to: opens it as an address or runs it as a search.
 */
public interface OmniBoxDelegate {
    /**
     * Opens the trimmed, non-empty text typed in the address field; isUrl is true when the field
     * showed the input as an address.
     */
    void submit(String text, boolean isUrl, DeepLinkRouter source);
}
