package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

/**
 * The translation engine ChromiumTab hands to a tab content's TranslationRequestImpl (kind 5): it
 * hears each translation job the request dispatches for that content. The content answers through
 * ChromiumContent.onTranslateRequestDone.
 */
public final class SwitchingCallbackAdapter2 implements Callback<TranslationRequestImpl.Job> {
    public final ChromiumContent content;
    public final int kind;

    public SwitchingCallbackAdapter2(ChromiumContent content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void onResult2(TranslationRequestImpl.Job job) {
        // The content has no call that starts a translation job: the engine is asked through the
        // page's translation data (NavEntryTranslationDataHelper, on the job's state).
    }
}
