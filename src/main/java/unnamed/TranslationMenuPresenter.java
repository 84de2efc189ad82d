/*
 * Builds a popup menu for picking a translation language. In show-all mode, populateMenu first
 * adds the supplier's languages, each checked when languageFilter accepts it, followed by a
 * divider. It then adds every supported language, sorted, checked only when it matches
 * selectedItem outside show-all mode. When neither show-all nor a selection applies, a divider and
 * a backup-translation link close the menu, and onMenuCreated scrolls the list to that last item.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ListPopupWindow;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.custom_views.StylingImageView;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

public final class TranslationMenuPresenter extends ContextMenuPopupHelper {

    public final Context context;
    public final LanguageCheck languageFilter;
    public final Provider4<List<SettingKey>> languages;
    public final TranslationSheetView.TranslationListener translationService;
    public final Runnable onRetry;

    /**
     * When true, populateMenu shows the filtered group with its own checks and drops both the
     * selected-language check and the backup item.
     */
    public boolean showAllLanguages;
    /**
     * The language shown checked in the full list. While it is non-null, the backup link and the
     * scroll to the bottom are skipped.
     */
    public SettingKey selectedItem;
    public Callback<SettingKey> callback;

    public TranslationMenuPresenter(Context context, LanguageCheck languageFilter,
                                    Provider4<List<SettingKey>> languages, TranslationSheetView.TranslationListener translationService,
                                    Runnable onRetry) {
        this.context = context;
        this.languageFilter = languageFilter;
        this.languages = languages;
        this.translationService = translationService;
        this.onRetry = onRetry;
    }

    @Override
    public final void onMenuCreated(TabMenuSource tabMenuSource) {
        // Mirrors the early return in populateMenu: the backup item exists only when neither flag
        // is set, so only then is there a last entry to scroll to.
        if (showAllLanguages || selectedItem != null) {
            return;
        }
        ListPopupWindow popupWindow = tabMenuSource.popup.popup;
        ListView listView;
        // A missing popup or a missing list view skips the scroll.
        if (popupWindow == null) {
            listView = null;
        } else {
            listView = popupWindow.getListView();
        }
        if (listView == null) {
            return;
        }
        // Selecting the adapter's last position brings the backup-translation item into view; with
        // 10 entries this is index 9.
        listView.setSelection(listView.getAdapter().getCount() - 1);
    }

    @Override
    public final void populateMenu(TabMenuSource tabMenuSource, View view) {
        Context context = this.context;

        List<LanguageItem> allLanguages = Lists.newArrayListFrom(com.google.common.collect.Iterables.transform(
                LanguageRepository2.supportedLanguages(context),
                new LanguageItemMapper(this)
        ));
        // The sort applies to the full list before filtering, so the filtered group inherits the
        // same order.
        Collections.sort(allLanguages, new Comparators(3));

        // The filtered group is the languages the supplier names (the presenter reads it nowhere
        // else), in the full list's order.
        List<SettingKey> named = this.languages.get();
        List<LanguageItem> languages = Lists.newArrayListFrom(new FilteredIterable<LanguageItem>(
                allLanguages,
                item -> named.contains(((LanguageItem) item).language)
        ));

        tabMenuSource.popup.gravity = Gravity.CENTER;
        // The width of at least 224 dp is converted for the screen density, so a density of 2.0 gives
        // 448 px.
        tabMenuSource.popup.minWidth = ArrayUtils.dpToPixels(224f, view.getResources());

        MenuBuilder menu = tabMenuSource.menu;

        if (showAllLanguages) {
            for (LanguageItem item : languages) {
                // Items are added with empty titles; the action view carries the visible label and
                // the check.
                MenuItemImpl menuItem = (MenuItemImpl) menu.add(0, 0, 0, "");
                menuItem.setActionView(createCheckedItemView(item, languageFilter.test(item.language)));
                menuItem.setOnMenuItemClickListener(new ClickActionHandler(this, 1, item));
            }

            menu.add(0, 0, 0, "")
                    .setEnabled(false)
                    .setActionView(R.layout.divider_horizontal);
        }

        for (LanguageItem item : allLanguages) {
            MenuItemImpl menuItem = (MenuItemImpl) menu.add(0, 0, 0, "");
            // Outside show-all mode, the item equal to selectedItem is checked. With selectedItem
            // null, nothing is checked, because equals(null) is false.
            menuItem.setActionView(createCheckedItemView(item, !showAllLanguages && item.language.equals(selectedItem)));
            menuItem.setOnMenuItemClickListener(new LanguageSelectHandler(this, item));
        }

        // Only the plain mode continues past here: a disabled divider, then the backup item.
        if (showAllLanguages || selectedItem != null) {
            return;
        }

        menu.add(0, 0, 0, "")
                .setEnabled(false)
                .setActionView(R.layout.divider_horizontal);

        MenuItemImpl backupItem = (MenuItemImpl) menu.add(0, 0, 0, "");
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.menu_item_use_backup_translation_method, null, false);
        // The title view is required: a layout without it throws NullPointerException naming the
        // resource name of the missing id.
        TextView title = (TextView) ViewUtils.findChildViewById(itemView, com.vellatec.R.id.title);
        if (title == null) {
            String resourceName = itemView.getResources().getResourceName(com.vellatec.R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) itemView;
        TitleLinkHandler linkHandler = new TitleLinkHandler(title);
        // The <link> and </link> tag pair is handed to SpanFormatter with a TitleLinkHandler for
        // the title view.
        SpanFormatter.Span tag = new SpanFormatter.Span(linkHandler, "<link>", "</link>");
        // The string comes from translationService, which must be a DispatchAdapter whose target
        // is a LanguageRepository2, or the casts throw ClassCastException.
        title.setText(SpanFormatter.format(
                ((LanguageRepository2) ((DispatchAdapter) translationService).target)
                        .getString(R.string.use_google_translate_link),
                new SpanFormatter.Span[]{tag}));
        backupItem.setActionView(layout);
        backupItem.setOnMenuItemClickListener(new MenuClickListener(this, 1));
    }

    /**
     * Every click is reported as handled here without further action.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return true;
    }

    /**
     * Inflates a fresh row on each call. Unchecked rows use INVISIBLE rather than GONE, so the
     * icon keeps its space and labels line up.
     */
    public final LinearLayout createCheckedItemView(LanguageItem item, boolean checked) {
        ItemBinding binding = ItemBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.menu_item_with_check, null, false));
        binding.title.setText(item.label);
        ((StylingImageView) binding.checkIcon).setVisibility(
                checked ? View.VISIBLE : View.INVISIBLE);
        return (LinearLayout) binding.root;
    }

    /**
     * Pairs a language with its display name, which is resolved once at construction for the given
     * context.
     */
    public static final class LanguageItem {
        public final SettingKey language;
        public final String label;

        public LanguageItem(Context context, SettingKey language) {
            this.language = language;
            this.label = language.getDisplayName(context);
        }

        /**
         * Equality and hashing use both language and label, so the same language with labels from
         * different contexts counts as different.
         */
        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof LanguageItem)) {
                return false;
            }
            LanguageItem other = (LanguageItem) o;
            return this.language.equals(other.language)
                    && this.label.equals(other.label);
        }

        @Override
        public final int hashCode() {
            return this.language.hashCode() * 31
                    + this.label.hashCode();
        }
    }
}
