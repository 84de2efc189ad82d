package unnamed;

import android.os.AsyncTask;

import java.util.List;

public final class ListLoadTask extends AsyncTask<Void, Void, List> {

    public final ArticleStore controller;

    public ListLoadTask(ArticleStore controller) {
        this.controller = controller;
    }

    @Override public final List doInBackground(Void[] voidArr) {
        // Runs off the main thread.
        return (List) controller.loader.get();
    }

    /**
     * The loaded list is not used here; this only drains the load queue on the UI thread.
     */
    @Override public final void onPostExecute(List list) {
        this.controller.loadQueue.process();
    }
}
