package unnamed;

import com.opera.android._ads.ActivityAd;

/** Hands a full-screen ad's start and clicks to the ad's listener binding. */
public final class AdBindingRegistry implements ClickAdapter.Registry {
    public final ActivityAd.AdListenerBinding binding;

    public AdBindingRegistry(ActivityAd.AdListenerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void notifyClicked() {
        binding.dispatchClicked();
    }

    @Override
    public void notifyStarted() {
        binding.dispatchShown();
    }
}
