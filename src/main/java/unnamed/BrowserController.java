package unnamed;

import com.opera.api.Callback;

/**
 * A request shown as a prompt sheet (PromptFactory.showPrompt -> SheetContentFactory): the sheet
 * reads it for its content, and a cancelled sheet answers the callback with Level4.HIGH.
 */
public interface BrowserController {
    Callback<Level4> getCallback();
}
