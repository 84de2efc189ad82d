package unnamed;

import android.content.res.Resources;

import java.util.Set;

/**
 * The translate bar's options menu state: which options are enabled, whether the page language is
 * known or blocked, and the source language's name. refresh() hands the state to its listener.
 */
public final class TranslateMenu {
    /** Told when the menu's state was refreshed. */
    public interface Listener {
        void onMenuChanged(TranslateMenu menu);
    }

    public final Resources resources;
    public boolean hasPageLanguage;
    public boolean firstOptionEnabled;
    public boolean secondOptionEnabled;
    public boolean languageBlocked;
    public String sourceLanguageName = "";
    public Listener listener;

    public TranslateMenu(Resources resources) {
        this.resources = resources;
    }

    /**
     * Whether option 0 or 1 applies to the source language: both need a detected source language
     * that is among the supported ones.
     */
    public static boolean supports(Set<SettingKey> supported, SettingKey source, int option) {
        return source != null && supported != null && supported.contains(source);
    }

    public void refresh() {
        if (listener != null) {
            listener.onMenuChanged(this);
        }
    }
}
