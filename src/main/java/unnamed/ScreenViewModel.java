package unnamed;

import androidx.lifecycle.ViewModel;

import com.opera.android.utilities.MainThread;

/** The model of a ScreenFragment: its actions run the tasks the screen submits, on the main thread. */
public class ScreenViewModel extends ViewModel {
    public final class Actions {
        public void submit(Runnable task) {
            MainThread.post(task);
        }
    }

    public final Actions actions = new Actions();
}
