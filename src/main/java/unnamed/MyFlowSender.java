package unnamed;

/**
 * Sends what the user picks to their flow (the linked devices); menus offer the send option only
 * while isEnabled().
 */
public interface MyFlowSender {
    boolean isEnabled();

    void send(com.opera.android.downloads.DownloadItem2 item);

    /** Sends a link; the text is its title. */
    void send(String url, String text);
}
