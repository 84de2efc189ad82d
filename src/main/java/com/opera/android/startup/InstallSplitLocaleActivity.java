/*
 * Handles the start-up case where the device locale's language differs from the app's built-in
 * language and no supported locale covers it. shouldInstallSplitLocale makes that decision and
 * skips a locale that was already handled. refreshLocale stores the current locale in the static
 * lastLocale, so a later check for the same locale returns false. On first creation, unless
 * redirected, the activity shows the welcome layout with a DelayedLaunchFragment; both its ready
 * and cancelled callbacks refresh the locale.
 */
package com.opera.android.startup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.LibraryBootstrap;

import unnamed.BaseActivity;
import unnamed.ConfigResolver;
import unnamed.DelayedLaunchFragment;
import unnamed.DrawableUtils2;
import androidx.fragment.app.FragmentManager;
import unnamed.LocaleSource;
import unnamed.WelcomeDialog;

public class InstallSplitLocaleActivity extends BaseActivity implements DelayedLaunchFragment.DelayedLaunchListener {
    public static String lastLocale;

    public static boolean shouldInstallSplitLocale(Context context) {
        String locale = LocaleSource.getLocale(context);
        String storedLocale = lastLocale;
        if (storedLocale == null || !storedLocale.equals(locale)) {
            // A null or empty locale never asks for an install.
            if (TextUtils.isEmpty(locale)) {
                return false;
            }
            // Compare only the language parts of the built-in and the requested locale.
            String builtInLanguage = context.getResources().getString(R.string.internal_locale);
            // 45 is the character code of '-', so a built-in value such as "pt-BR" is cut to "pt".
            int dash = builtInLanguage.indexOf(45);
            if (dash != -1) {
                builtInLanguage = builtInLanguage.substring(0, dash);
            }
            int localeDash = locale.indexOf(45);
            // Only the requested language goes through normalizeLanguage. The built-in language is
            // compared as it is.
            String language = DrawableUtils2.normalizeLanguage(localeDash == -1 ? locale : locale.substring(0, localeDash));
            if (!builtInLanguage.equals(language)) {
                // When the languages differ, an install is needed only if ConfigResolver does not
                // report the full locale as supported.
                return !ConfigResolver.isLocaleSupported(context, locale);
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onLaunchReady() {
        refreshLocale();
    }

    @Override
    public final void onLaunchCancelled() {
        refreshLocale();
    }

    @Override
    public final void onBootError(LibraryBootstrap.BootError error) {
        WelcomeDialog.showWelcomeDialog(this, error);
    }

    @Override
    public final void refreshLocale() {
        lastLocale = LocaleSource.getLocale(getApplicationContext());
        super.refreshLocale();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isRedirected()) {
            setContentView(R.layout.welcome_activity);
            // The fragment is added only when there is no saved state. After recreation the
            // fragment manager restores the earlier fragment, so adding it again would create a
            // second one.
            if (savedInstanceState == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Adds the fragment to the container and commits the transaction.
                transaction.add(R.id.fragment_container, new DelayedLaunchFragment(), null);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
