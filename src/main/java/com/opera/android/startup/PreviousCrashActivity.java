/*
 * An activity that, unless redirected, shows the welcome layout and adds a
 * PushedContentFetchFragment on first creation. It refreshes the locale whether the pushed content
 * is fetched or skipped, and it shows the welcome dialog on a boot error.
 */
package com.opera.android.startup;

import android.os.Bundle;

import com.browser.operb.R;
import com.opera.android.LibraryBootstrap;
import com.opera.android.startup.fragments.PushedContentFetchFragment;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import unnamed.WelcomeDialog;

public class PreviousCrashActivity extends BaseActivity implements PushedContentFetchFragment.Listener {

    @Override
    public final void onPushedContentFetched() {
        refreshLocale();
    }

    @Override
    public final void onPushedContentSkipped() {
        refreshLocale();
    }

    @Override
    public final void onBootError(LibraryBootstrap.BootError error) {
        WelcomeDialog.showWelcomeDialog(this, error);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isRedirected()) {
            setContentView(R.layout.welcome_activity);
            // The fragment is added only without saved state, because on recreation the fragment
            // manager restores the existing one.
            if (savedInstanceState == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Adds the fragment to the container and commits the transaction.
                transaction.add(R.id.fragment_container, new PushedContentFetchFragment(), null);
                // This commit still goes through after the activity's state has been saved, at the
                // cost of the change being lost if that saved state is later restored.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
