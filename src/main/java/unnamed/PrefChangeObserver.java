package unnamed;

import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;

/**
 * Tells a GeneralPrefs listener when its own key changes; other keys are ignored.
 */
public final class PrefChangeObserver<T extends GeneralPrefs.PrefKey>
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final GeneralPrefs.PrefListener<T> listener;
    public final T key;

    public PrefChangeObserver(GeneralPrefs.PrefListener<T> listener, T key) {
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
        if (key.key.equals(changedKey)) {
            listener.onChanged(key);
        }
    }
}
