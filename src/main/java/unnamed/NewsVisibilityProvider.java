package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.feed.NewsVisibilityController;

/** Whether the news feed shows, as it changes. */
public interface NewsVisibilityProvider {
    LiveData<NewsVisibilityController.Visibility> getState();
}
