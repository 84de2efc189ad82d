package unnamed;

import com.evlefen.ActionContext;
import com.evlefen.messagetemplates.OperaSheet;

/**
 * A message-template sheet waiting on the browser activity's subscription plans provider
 * (OperaSheet queues it there). Once the provider runs it, the title and message are substituted
 * from the plans' text. The provider carries no plan text, so the lookup ends in an error result:
 * the failure is reported and no sheet with unfilled placeholders is shown.
 */
public final class SheetRequestTask implements Runnable {
    public final ActionContext actionContext;
    public final String title;
    public final String message;
    public final boolean hasLottieFile;
    public final boolean hasImage;

    public SheetRequestTask(ActionContext actionContext, String title, String message, boolean hasLottieFile,
            boolean hasImage) {
        this.actionContext = actionContext;
        this.title = title;
        this.message = message;
        this.hasLottieFile = hasLottieFile;
        this.hasImage = hasImage;
    }

    @Override
    public final void run() {
        ArgumentLookup.Result result = new ArgumentLookup.Result(
                new ArgumentLookup.ErrorResult("No subscription plans to substitute from"));
        OperaSheet.handleSubstitutionResult(actionContext, title, message, hasLottieFile, hasImage, result);
    }
}
