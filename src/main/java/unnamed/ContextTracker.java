/*
 * Tracks the translation language for the current page and reports every state change through
 * notifyChanged. A page change clears everything first, then applies any stored override for the
 * URL, then feeds the tab's user-chosen language into setDetected. Once an override is set,
 * setDetected still records the detected key but leaves state and listeners alone.
 */
package unnamed;

import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.chromium.ChromiumContent;

public final class ContextTracker extends StateNotifier
{
    public final LanguageRepository2 repository;
    public SettingKey detectedKey;
    public SettingKey overrideKey;
    /**
     * 0 means nothing known, 1 means an override or a supported detected key, and 2 means no
     * supported key while defaultTransOn was true.
     */
    public int state = 0;

    public ContextTracker(SwitchRunnable translationMonitor, LanguageRepository2 store)
    {
        super(translationMonitor, 3);

        repository = store;
    }

    public final void setDetected(SettingKey key, boolean defaultTransOn)
    {
        // Unsupported keys become null, so a key the repository rejects can never lead to state 1.
        detectedKey = repository.isSupported(key) ? key : null;
        if (overrideKey != null)
            return;

        state = detectedKey != null ? 1 : defaultTransOn ? 2 : 0;
        super.notifyChanged();
    }

    public final void onPageChanged(com.opera.android.browser.Tab currentTab, String currentPageUrl)
    {
        detectedKey = null;
        overrideKey = null;
        state = 0;
        // Listeners see the cleared state before any override or detection is applied, so one page
        // change can notify up to three times.
        super.notifyChanged();

        SettingKey manualOverride = currentPageUrl != null ? repository.find(currentPageUrl) : null;
        if (manualOverride != null)
        {
            overrideKey = manualOverride;
            state = 1;
            super.notifyChanged();
        }

        ChromiumContent browserContent = ChromiumTab.getContentFor(currentTab);
        ChromiumContent.LanguageResult detected = browserContent != null ? browserContent.currentLanguage : null;
        SettingKey uiSelection = detected != null && detected.fromUser
                ? SettingKey.create(1, detected.language)
                : null;

        // Passing false means no user-chosen language leaves state at 0, unless an override
        // already set it to 1.
        setDetected(uiSelection, false);
    }
}
