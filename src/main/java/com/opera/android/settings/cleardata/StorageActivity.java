package com.opera.android.settings.cleardata;

import android.os.Bundle;

import com.browser.operb.R;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;

import unnamed.BaseActivity;
import unnamed.ThemeUtils;

/**
 * Activity hosting the storage settings.
 * <p>
 * It holds the {@link FocusStack} instance and serves itself as the {@link FocusRegistry}
 * returned for its service key.
 */
public class StorageActivity extends BaseActivity implements FocusRegistry {

    /**
     * Listeners added or removed through the FocusRegistry methods are kept in this stack.
     */
    public final FocusStack mDelegate = new FocusStack();

    @Override
    public final void removeListener(FocusListener listener) {
        mDelegate.remove(listener);
    }

    @Override
    public final void addListener(FocusListener listener) {
        // New listeners are pushed, so the most recently added one sits on top of the stack.
        mDelegate.push(listener);
    }

    @Override
    public final Object getSystemService(String name) {
        // The activity itself answers lookups for this service key.
        if ("com.opera.android.BPR_SERVICE".equals(name)) {
            // The activity returns itself for this key, so a lookup of the service through the
            // context yields this FocusRegistry.
            return this;
        }
        return super.getSystemService(name);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_activity_main);
        ThemeUtils.applyTaskDescription(this);
    }
}
