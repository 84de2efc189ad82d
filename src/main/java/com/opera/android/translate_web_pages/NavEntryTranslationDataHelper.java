/*
 * Sends a translation mode and target language for the active tab's web contents to native code.
 * applyTranslation reads the current result and the language LiveData, and acts only while active
 * is set and the active tab has WebContents. sessionObserver reruns it on every value it receives.
 * setDataSource moves dataObserver from the old request's states LiveData to the new one and
 * clears active on each swap.
 */
package com.opera.android.translate_web_pages;

import J.N;

import androidx.lifecycle.Observer;

import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.WebContentsWrapper;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.CallbackDispatcher4;
import unnamed.NonNullLiveData;
import unnamed.SwitchingCallbackAdapter;
import unnamed.TranslationRequest;
import unnamed.TranslationRequestImpl;
import unnamed.TranslationResult;

public class NavEntryTranslationDataHelper {

    public final TabManager navEntry;
    public boolean      active;
    public TranslationRequest dataSource;

    public TranslationResult result;

    public NonNullLiveData<String> language;
    public final CallbackDispatcher4 dataObserver = new CallbackDispatcher4(this, 10);
    public final SwitchingCallbackAdapter prefsObserver = new SwitchingCallbackAdapter(this, 8);
    public final Observer<Object> sessionObserver = value -> applyTranslation();

    public NavEntryTranslationDataHelper(TabManager navEntry) {
        this.navEntry = navEntry;
    }

    @CalledByNative
    public static TranslationData createTranslationData(int mode, String targetLanguage) {
        return new TranslationData(mode, targetLanguage);
    }

    /**
     * Returns null when there is no active tab or the tab has no content wrapper, so callers must
     * check before use.
     */
    public final WebContents getWebContents() {
        Tab tab = this.navEntry.activeTab;
        if (tab == null) {
            return null;
        }
        WebContentsWrapper contentWrapper = ChromiumTab.getContentFor(tab);
        if (contentWrapper == null) {
            return null;
        }

        return  contentWrapper.getWebContents();
    }

    public final void applyTranslation() {
        if (!active) {
            return;
        }
        WebContents webContents = getWebContents();
        if (webContents == null) {
            return;
        }

        // 2 asks the native side to translate the page, 1 leaves it untranslated.
        int translationMode = 1;
        // With no result yet the mode stays 1; for example, a result whose status reports
        // translation required gives 2.
        if (this.result != null) {
            boolean translationRequired = this.result.status.getValue().isTranslationRequired();
            translationMode = translationRequired? 2 : 1;
        }

        // Without a language LiveData the native call receives an empty string as the language.
        String newLanguage = this.language != null ? this.language.getValue() : "";
        N.M0t0GVr5(webContents, translationMode, newLanguage);
    }

    public final void setDataSource(TranslationRequest newDataSource) {
        // Any data source must be a TranslationRequestImpl or the cast throws ClassCastException;
        // detaching first stops the old request from reaching dataObserver.
        if (this.dataSource != null) {
            ((TranslationRequestImpl) this.dataSource).states.removeObserver(this.dataObserver);
        }
        // Clearing active makes applyTranslation return early until active is set again.
        if (this.active) {
            this.active = false;
        }
        this.dataSource = newDataSource;
        if (this.dataSource != null) {
            ((TranslationRequestImpl) this.dataSource).states.observeForever(this.dataObserver);
        }
    }
}
