package unnamed;

/** The empty prompt MainBrowserListener shows (PromptFactory queues it). */
public interface SystemEvents {
    void showEmptyPrompt();
}
