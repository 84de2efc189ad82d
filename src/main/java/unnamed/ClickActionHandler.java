/*
 * Menu-click listener that serves two menus, chosen by actionType. Any nonzero type treats target
 * as a TranslationMenuPresenter and payload as the chosen LanguageItem, and reports that language
 * to the presenter's callback if one is set. Type 0 treats target as a synced tab's URL and
 * payload as a Context, and either opens the URL or copies it to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.sync.SyncedTabsFragment;
import com.opera.api.Callback;

public final class ClickActionHandler implements MenuItem.OnMenuItemClickListener{
  public final int actionType;
  public final Object target;
  public final Object payload;

  public ClickActionHandler(Object target, int actionType, Object payload) {
    this.actionType = actionType;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    if (actionType != 0) {
      TranslationMenuPresenter presenter = (TranslationMenuPresenter) target;
      TranslationMenuPresenter.LanguageItem languageItem = (TranslationMenuPresenter.LanguageItem) payload;
      Callback<SettingKey> listener = presenter.callback;
      if (listener != null) {
        listener.onResult(languageItem.language);
      }
      return true;
    }
    String url = (String) target;
    Context context = (Context) payload;
    String str = url;
    // Opens the URL as a foreground synced-tab navigation that uses the same open mode as the last
    // active tab.
    if (item.getItemId() == R.id.synced_tabs_menu_open_in_new_tab) {
      BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.SyncedTab, false);
      request.setInBackground(false);
      request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
      request.mode = BrowserNavigator.NavigationMode.NO;
      NewsFeedUtils.postNewTask(request);
    } else if (item.getItemId() == R.id.synced_tabs_menu_copy_link_address) {
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      // The URL serves as both the clip label and its text; if no clipboard service is available,
      // the copy is skipped.
      if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText(str, str));
    }
    // Unmatched item ids still return true, so the click always counts as handled.
    return true;
  }
}
