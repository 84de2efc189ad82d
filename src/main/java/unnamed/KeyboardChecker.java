package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the soft keyboard for a field that may not have window focus yet (the settings search
 * field, right after its fragment is shown): until the window has focus and the input method takes
 * the field, it tries again on the handler, a bounded number of times.
 */
public final class KeyboardChecker implements Runnable {
    public static final int MAX_ATTEMPTS = 10;
    public static final long RETRY_DELAY_MS = 100L;

    public final EditText view;
    public final AtomicInteger attempts;
    public final Handler handler;

    public KeyboardChecker(EditText view, AtomicInteger attempts, Handler handler) {
        this.view = view;
        this.attempts = attempts;
        this.handler = handler;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view.hasWindowFocus()) {
            view.requestFocus();
            if (imm.showSoftInput(view, 0)) {
                return;
            }
        }
        if (attempts.incrementAndGet() < MAX_ATTEMPTS) {
            handler.postDelayed(this, RETRY_DELAY_MS);
        }
    }
}
