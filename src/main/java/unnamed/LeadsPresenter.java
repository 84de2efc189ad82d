package unnamed;

import android.view.ViewGroup;

import com.opera.api.Callback;

/**
 * Fills a lead form screen's content for an ad item and tells when the form may be submitted.
 * The ad item carries no form fields, so the content stays as laid out and the form never
 * becomes submittable.
 */
public final class LeadsPresenter {
    /** Hears how the lead form closed: submitted or not, and whether by the back key. */
    public interface SubmitCallback {
        void onClosed(boolean submitted, boolean fromBackKey);
    }

    public final ViewGroup container;
    public final AdItem item;
    public final SubmitCallback callback;
    /** Told when submitEnabled changes. */
    public Callback<Boolean> submitEnabledListener;
    public boolean submitEnabled;

    public LeadsPresenter(ViewGroup container, AdItem item, SubmitCallback callback) {
        this.container = container;
        this.item = item;
        this.callback = callback;
    }

    /** Fills the form again; with no fields the content stays as laid out and the form stays unsubmittable. */
    public void refresh() {
    }

    /** Sends the filled form; with no fields there is nothing to send. */
    public void submit() {
    }
}
