/*
 * Switch-map step: each upstream value is mapped to a LiveData, and the presenter is kept
 * following only the most recent one. Each value from that source is forwarded to setResult.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class SwitchMapObserver implements Consumer3<Object> {
    public LiveData<Object> currentSource;
    public final Converter2 mapper;
    public final PrivacyPresenter result;

    public SwitchMapObserver(Converter2 switchingListener, PrivacyPresenter privacyPresenter) {
        mapper = switchingListener;
        result = privacyPresenter;
    }


    @Override
    public final void onChanged(Object source) {
        LiveData<Object> liveData2 = (LiveData) mapper.apply(source);
        LiveData<Object> liveData = currentSource;
        // If the mapper returns the source already being followed, nothing changes, so it is not
        // removed and added again.
        if (liveData == liveData2) {
            return;
        }
        PrivacyPresenter presenter = result;
        // The old source is detached before the new one is attached, so values from only one inner
        // source reach the presenter.
        if (liveData != null) {
            presenter.removeSource(liveData);
        }
        currentSource = liveData2;
        // A null mapping just detaches the old source and leaves nothing followed.
        if (liveData2 != null) {
            presenter.addSource(liveData2, new Consumer3<Object>() {
                @Override
                public final void onChanged(Object value) {
                    SwitchMapObserver.this.result.setResult(value);
                }
            });
        }
    }
}
