/*
 * Serves as one long-click listener for two targets, chosen by kind. Kind 0 forwards the long
 * click to a text message holder's root view; any other kind opens the translation language menu
 * from a translation sheet.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.BottomIndicatorButton;

public final class LongClickHandler implements View.OnLongClickListener {
  public final int kind;
  public final Object target;

  /**
   * The target must match the kind, or the cast in onLongClick throws ClassCastException.
   */
  public LongClickHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onLongClick(View v) {
    switch (kind) {
      case 0:
        return ((com.opera.android.flow.FlowAdapter.TextMessageHolder) target).root.performLongClick();
      default:
        TranslationSheetView obj = (TranslationSheetView) target;
        TranslationEvent event = TranslationEvent.LANGUAGE_BUTTON_LONG_CLICK;
        obj.tracker.track(event);
        // The clicked view must be a BottomIndicatorButton. The menu is reset to show all
        // languages with no selection, and a chosen language goes to the translate controller.
        BottomIndicatorButton bottomIndicatorButton = (BottomIndicatorButton) v;
        com.opera.api.Callback<SettingKey> callback = obj.translateController::translateTo;
        TranslationMenuPresenter translationMenuPresenter = obj.menuPresenter;
        translationMenuPresenter.callback = callback;
        translationMenuPresenter.selectedItem = null;
        translationMenuPresenter.showAllLanguages = true;
        translationMenuPresenter.show(bottomIndicatorButton);
        return true;
    }
  }
}
