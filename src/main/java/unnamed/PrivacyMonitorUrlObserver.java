package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.privacy_monitor.PrivacyMonitorFragment;

/**
 * The URL side of a privacy switch's merged value: when the page URL changes, the switch's
 * visibility is recomputed from both sources (the blocking state and the URL), as
 * PrivacyMonitorObserver does when the blocking state changes.
 */
public final class PrivacyMonitorUrlObserver implements ValueObserver {
    public final PrivacyMonitorFragment monitor;
    public final PrivacyPresenter presenter;
    public final LiveData firstLiveData;
    public final LiveData secondLiveData;

    public PrivacyMonitorUrlObserver(PrivacyMonitorFragment privacyMonitorFragment, PrivacyPresenter privacyPresenter, LiveData firstSource, LiveData secondSource) {
        this.monitor = privacyMonitorFragment;
        this.presenter = privacyPresenter;
        this.firstLiveData = firstSource;
        this.secondLiveData = secondSource;
    }

    @Override
    public final void onChanged(final Object url) {
        Integer visibility = PrivacyMonitorFragment.getAdBlockVisibility(this.firstLiveData, this.secondLiveData);
        this.presenter.setValue(visibility);
    }
}
