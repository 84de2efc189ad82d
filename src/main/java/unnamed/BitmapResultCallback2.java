/*
 * Gives a fetched bitmap to an IconLoadTask for the fetcher and runs that task on a new thread
 * each time, keeping the work off the thread that delivers the result.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.webapps.AddToHomescreenDataFetcher;

import org.chromium.base.Callback;

public final class BitmapResultCallback2 implements Callback {
    public final AddToHomescreenDataFetcher fetcher;

    public BitmapResultCallback2(AddToHomescreenDataFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onResult(Object result) {
        // The cast is unchecked, so a result that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) result;
        AddToHomescreenDataFetcher addToHomescreenDataFetcher = this.fetcher;
        new Thread(new IconLoadTask(addToHomescreenDataFetcher, bitmap)).start();
    }
}
