package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. Work posted through the cleanup handler is dropped when a subclass
 * cleans up on destroy; refreshLocale hands the launch back to the dispatcher, which routes the
 * same intent on under the locale now in place.
 */
public class BaseActivity extends AppCompatActivity {
    public final CleanupHandler cleanupHandler = new CleanupHandler();

    public CleanupHandler getCleanupHandler() {
        return cleanupHandler;
    }

    /** True once this activity has handed its launch on and is finishing. */
    public boolean isRedirected() {
        return isFinishing();
    }

    public void refreshLocale() {
        Intent intent = getIntent() == null ? new Intent() : new Intent(getIntent());
        startActivity(intent.setClassName(this, "com.opera.android.IntentDispatcherActivity"));
        finish();
    }

    /** A main-thread handler whose pending callbacks and messages cleanUp drops. */
    public static final class CleanupHandler extends Handler {
        public CleanupHandler() {
            super(Looper.getMainLooper());
        }

        public void cleanUp() {
            removeCallbacksAndMessages(null);
        }
    }
}
