/*
 * Recomputes the ad-block visibility whenever the observed blocking state changes and pushes it to
 * the presenter. The changed value is cast but not otherwise used; the result comes only from the
 * two LiveData sources captured at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.privacy_monitor.PrivacyMonitorFragment;

public final class PrivacyMonitorObserver implements ValueObserver {
    public final PrivacyMonitorFragment monitor;
    public final PrivacyPresenter presenter;
    public final LiveData firstLiveData;
    public final LiveData secondLiveData;

    public PrivacyMonitorObserver(PrivacyMonitorFragment privacyMonitorFragment, PrivacyPresenter privacyPresenter, LiveData firstSource, LiveData secondSource) {
        this.monitor = privacyMonitorFragment;
        this.presenter = privacyPresenter;
        this.firstLiveData = firstSource;
        this.secondLiveData = secondSource;
    }

    @Override
    public final void onChanged(final Object obj) {
        com.opera.android.privacy_monitor.PrivacyMonitorViewModel.BlockingState blockingState = (com.opera.android.privacy_monitor.PrivacyMonitorViewModel.BlockingState) obj;
        // getClass() throws NullPointerException if the fragment reference is null.
        this.monitor.getClass();
        Integer visibility = PrivacyMonitorFragment.getAdBlockVisibility(this.firstLiveData, this.secondLiveData);
        this.presenter.setValue(visibility);
    }
}
