package unnamed;

import com.opera.api.Callback;

/** Takes a task to run once the next tab is ready (TabSwitchGestureHandler's post queue). */
public interface PostCallback extends Callback<Runnable> {
}
