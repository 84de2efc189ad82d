package unnamed;

import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * A row of the option sheet: the option and whether it was the selected one when the sheet was built. Clicking
 * another option hands it to the sheet's store as its pick (ItemStore.remove, which the search engine store keeps as
 * its default); the sheet then closes.
 */
public final class OptionClickState implements View.OnClickListener {
    public final OptionSheet.SheetViewHolder views;
    public final boolean selected;
    public final SuggestionSource option;

    public OptionClickState(OptionSheet.SheetViewHolder views, boolean selected, SuggestionSource option) {
        this.views = views;
        this.selected = selected;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        OptionSheet sheet = views.sheet();
        if (!selected) {
            sheet.options.remove(option);
        }
        sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
