package unnamed;

import com.opera.android._ads.AdItem;

/**
 * Hears when the ad items of a list come into view and leave it (AdItem.setVisible), and holds
 * what a first showing is reported with: the event sink and the experiment source, if any.
 */
public abstract class ViewModelBase {
    /** Where an ad list's experiment comes from (AdItem reads it when reporting a showing). */
    public interface Source {
    }

    public final BrowserEventSink eventSink;
    public final Source source;

    public ViewModelBase(BrowserEventSink eventSink, Source source) {
        this.eventSink = eventSink;
        this.source = source;
    }

    public abstract void onAdShown(AdItem item);

    public abstract void onAdHidden(AdItem item);

    public final void onVisible(AdItem item) {
        onAdShown(item);
    }

    public final void onHidden(AdItem item) {
        onAdHidden(item);
    }
}
