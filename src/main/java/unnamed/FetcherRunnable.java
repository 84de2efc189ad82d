/*
 * Defers a call to AddToHomescreenDataFetcher.fetch. It holds the fetcher, label and callback
 * until run, then passes the callback first and the label second.
 */
package unnamed;

import com.opera.android.webapps.AddToHomescreenDataFetcher;

public final class FetcherRunnable implements Runnable {
    public final AddToHomescreenDataFetcher fetcher;
    public final String label;
    public final Runnable callback;

    public FetcherRunnable(AddToHomescreenDataFetcher fetcher, String label, Runnable callback) {
        this.fetcher = fetcher;
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.fetcher.fetch(this.callback, this.label);
    }
}
