package unnamed;

import androidx.lifecycle.LiveData;

/** What the news settings tab follows: the news state as live data (NewsTabFactory). */
public interface NewsStateProvider {
    LiveData<Object> getState();
}
