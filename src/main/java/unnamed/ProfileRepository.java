/*
 * Declares a source of feed cards with live streams for the items, the loading state and a
 * summary, plus calls to enable it, refresh it and bind a card to callbacks.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.common.collect.ImmutableList;

public interface ProfileRepository {
    void setEnabled(boolean enabled);

    ControllerCallbacks getState();

    NonNullLiveData<ImmutableList<FeedCard>> getItemsStream();

    void refresh();

    LiveData<SponsorData> getSummary();

    NonNullLiveData<Boolean> getLoadingStream();

    void bindCard(FeedCard feedCard, CallbackBinder callbackBinder);
}
