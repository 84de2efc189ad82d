package unnamed;

import android.os.AsyncTask;

import com.opera.android.settings.StatusButton;

import java.io.File;
import java.util.Date;

/**
 * Reads a data file's state off the main thread (its size and time, or that it is missing) and
 * shows it on the tester page's row for the file.
 */
public final class FileStatusTask extends AsyncTask<Void, Void, String> {
    public final String path;
    public final StatusButton caption;

    public FileStatusTask(String path, StatusButton caption) {
        this.path = path;
        this.caption = caption;
    }

    @Override
    protected String doInBackground(Void... params) {
        File file = new File(path);
        if (!file.exists()) {
            return "Missing";
        }
        return file.length() + " bytes, " + new Date(file.lastModified());
    }

    @Override
    protected void onPostExecute(String status) {
        caption.setStatus(status);
    }
}
