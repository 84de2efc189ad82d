package unnamed;

/** The browser's promotion prompts MainBrowserListener shows (PromptFactory queues them). */
public interface BrowserCallbacks {
    /** The ad blocking promotion sheet. */
    void showAdBlockPromo();

    /** The prompt sheet of a request; its answer goes to the request's callback. */
    void showPrompt(BrowserController listener);
}
