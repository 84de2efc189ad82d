package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

/**
 * The live score repository of a device without live scores (LiveScoreModule, the set
 * ServiceFactory2 gives unsupported devices): it never loads, holds no matches and no sponsor,
 * and is never ready.
 */
public final class ProfileRepositoryProvider extends ActivityWrapper<ProfileRepository> {

    @Override
    public ProfileRepository create() {
        return new ProfileRepository() {
            final NonNullLiveData<ImmutableList<FeedCard>> items = new NonNullLiveData<>(ImmutableList.of());
            final NonNullLiveData<Boolean> loading = new NonNullLiveData<>(false);
            final MutableLiveData<SponsorData> summary = new MutableLiveData<>();
            final ControllerCallbacks state = new ControllerCallbacks() {
                @Override
                public boolean isReady() {
                    return false;
                }

                @Override
                public void onReset() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }
            };

            @Override
            public void setEnabled(boolean enabled) {
                // Nothing loads on this device, enabled or not.
            }

            @Override
            public ControllerCallbacks getState() {
                return state;
            }

            @Override
            public NonNullLiveData<ImmutableList<FeedCard>> getItemsStream() {
                return items;
            }

            @Override
            public void refresh() {
            }

            @Override
            public LiveData<SponsorData> getSummary() {
                return summary;
            }

            @Override
            public NonNullLiveData<Boolean> getLoadingStream() {
                return loading;
            }

            @Override
            public void bindCard(FeedCard feedCard, CallbackBinder callbackBinder) {
                // No cards are ever listed here, so none is bound.
            }
        };
    }
}
