/*
 * Builds and drives the translate bar's popup menu. populateMenu inflates the menu, keeps the
 * three rule items and calls updateMenuItems. updateMenuItems sets their visibility, enabled
 * state, titles and check icons from languageName and the flag fields. The fields can be changed
 * and updateMenuItems called again at any time, and before the menu exists the call does nothing.
 * onMenuItemClick turns each chosen item into an action on the TranslationSheetView listener:
 * opening the language picker, applying a language rule, blocking the current site or opening
 * settings.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.custom_views.StylingImageView;

import java.util.Set;

/**
 * Object for handling Translate Bar ContextMenuPopup
 */
public final class TranslateBarMenu extends ContextMenuPopupHelper {

    public final Context context;
    public final Listener listener;
    /**
     * Kept from populateMenu so updateMenuItems can change these items later; null until then.
     */
    public MenuItem alwaysTranslateItem;
    public MenuItem neverTranslateLanguageItem;
    public MenuItem neverTranslateSiteItem;
    /**
     * An empty name hides both language items and forces the site item visible.
     */
    public String languageName = "";
    /**
     * These three flags show or hide the check icon on their items, while siteEnabled decides
     * whether the site item can be chosen.
     */
    public boolean alwaysVisible;
    public boolean neverVisible;
    public boolean siteVisible;
    public boolean siteEnabled;

    public static boolean hasLanguageRule(Set rules,
                                          SettingKey language,
                                          int rule) {
        // A null language never matches.
        if (language == null) return false;

        boolean found = false;

        // Only the first entry for the language decides
        for (LanguageEntryInfo entry : (Set<LanguageEntryInfo>) rules) {
            // E.g. if the first entry met for a language has rule 1 and rule 0 is asked for, the
            // result is false even when a later entry has rule 0.
            if (entry.language.equals(language)) {
                found = entry.rule == rule;
                break;
            }
        }

        return found;
    }

    public static void setTitleAndVisibility(MenuItem item, String title, boolean visible) {
        // The item must have an action view that ItemBinding can bind.
        ItemBinding binding = ItemBinding.bind(item.getActionView());
        binding.title.setText(title);
        StylingImageView icon = (StylingImageView) binding.checkIcon;
        // INVISIBLE rather than GONE keeps the icon's layout space when it is unchecked.
        icon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public TranslateBarMenu(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isAnchorInLowerHalf(View anchor) {
        // Always reports the anchor as in the lower half, whatever its real position.
        return true;
    }

    @Override
    public void populateMenu(TabMenuSource source, View anchor) {
        source.inflate(R.menu.translate_web_pages_bar_menu);
        MenuBuilder menu = source.menu;
        alwaysTranslateItem = menu.findItem(R.id.menu_always_translate_language);
        neverTranslateLanguageItem = menu.findItem(R.id.menu_never_translate_language);
        neverTranslateSiteItem = menu.findItem(R.id.menu_never_translate_site);
        // Applies the current field values to the freshly inflated items.
        updateMenuItems();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int menuId = menuItem.getItemId();
        Listener listener = this.listener;
        // Every branch casts the listener to TranslationSheetView, so any other listener type throws
        // ClassCastException.
        if (menuId == R.id.menu_more_languages) {
            TranslationSheetView bar = (TranslationSheetView) listener;
            bar.tracker.track(TranslationEvent.MORE_LANGUAGES);
            BottomIndicatorButton anchor = bar.binding.translateTo;
            TranslateController controller = bar.translateController;
            TranslationMenuPresenter picker = bar.menuPresenter;
            // The picker is reset before it is shown: translateTo becomes its callback, no item is
            // preselected and the full language list is shown.
            picker.callback = controller::translateTo;
            picker.selectedItem = null;
            picker.showAllLanguages = true;
            picker.show(anchor);
            return true;
        }
        if (menuId == R.id.menu_always_translate_language) {
            ((TranslationSheetView) listener).applyLanguageRule(0);
            return true;
        }
        if (menuId == R.id.menu_never_translate_language) {
            ((TranslationSheetView) listener).applyLanguageRule(1);
            return true;
        }
        if (menuId == R.id.menu_never_translate_site) {
            TranslationSheetView bar = (TranslationSheetView) listener;
            bar.tracker.track(TranslationEvent.NEVER_TRANSLATE_SITE);
            TranslateController controller = bar.translateController;
            String host = controller.pageInfo.host;
            // Without a host nothing is posted, but the event is still tracked and the click still
            // counts as handled.
            if (host != null) {
                controller.post(new BoundTask(controller, 17, host));
            }
            return true;
        }
        if (menuId == R.id.menu_settings) {
            TranslationSheetView bar = (TranslationSheetView) listener;
            bar.tracker.track(TranslationEvent.SETTINGS);
            bar.openSettings(false);
            return true;
        }
        // Other ids return false, leaving the click unhandled here.
        return false;
    }

    public void updateMenuItems() {
        // Does nothing until populateMenu has stored all three items.
        if (alwaysTranslateItem == null
                || neverTranslateLanguageItem == null
                || neverTranslateSiteItem == null) {
            return;
        }

        boolean hasLanguage = !TextUtils.isEmpty(languageName);
        alwaysTranslateItem.setVisible(hasLanguage);
        neverTranslateLanguageItem.setVisible(hasLanguage);
        // The site item shows when no language is known or when siteEnabled is true; e.g. a known
        // language with siteEnabled false hides it.
        neverTranslateSiteItem.setVisible(!hasLanguage || siteEnabled);
        ItemBinding binding = ItemBinding.bind(neverTranslateSiteItem.getActionView());
        // Both the title view and the item follow siteEnabled.
        binding.title.setEnabled(siteEnabled);
        neverTranslateSiteItem.setEnabled(siteEnabled);
        Resources resources = context.getResources();

        // Language titles are rebuilt only when a name is present, because both items are hidden
        // otherwise.
        if (hasLanguage) {
            setTitleAndVisibility(alwaysTranslateItem,
                                  resources.getString(
                                          R.string.always_translate_pages_in_language,
                                          languageName),
                                  alwaysVisible);
            setTitleAndVisibility(neverTranslateLanguageItem,
                                  resources.getString(
                                          R.string.never_translate_pages_in_language,
                                          languageName),
                                  neverVisible);
        }
        // The site item's title and icon are set on every call, even while it is hidden.
        setTitleAndVisibility(neverTranslateSiteItem,
                              resources.getString(R.string.never_translate_site),
                              siteVisible);
    }

    public interface Listener {
    }
}
