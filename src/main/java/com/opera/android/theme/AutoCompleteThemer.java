/*
 * Re-applies themed drawables to an auto-complete text view and its suggestion popup each time
 * ViewThemeModifier reports a theme change. The two attribute holders are resolved against the
 * view's context on every call, so the drawables follow the theme in effect at that moment. The
 * dropdown background goes on the view itself and on the parent of the popup's list. The selector
 * goes on both the popup and its list view, and any step whose target is missing ends the method.
 */
package com.opera.android.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import unnamed.MathUtils;
import unnamed.ThemeAttributeValue;
import unnamed.ViewUtils;

/** Themer for AutoCompleteTextView. */
public final class AutoCompleteThemer implements ViewThemeModifier.ThemeListener {
    public static final int[] dropDownSelectorAttrs = new int[] {android.R.attr.dropDownSelector};
    public static final int[] popupBackgroundAttrs = new int[] {android.R.attr.popupBackground};

    public final ThemeAttributeValue dropDownSelector;
    public final ThemeAttributeValue popupBackground;

    public AutoCompleteThemer(
            ThemeAttributeValue dropDownSelector, ThemeAttributeValue popupBackground) {
        this.dropDownSelector = dropDownSelector;
        this.popupBackground = popupBackground;
    }

    @Override
    public void onThemeApplied(View view) {
        AutoCompleteTextView self = (AutoCompleteTextView) view;
        Context context = self.getContext();

        // Stays null when the attribute holder is absent or does not resolve, and the view's
        // current dropdown background is then left as it was.
        Drawable dropdownBg = null;
        if (popupBackground != null) {
            TypedValue value = popupBackground.resolveAgainst(context);
            if (value != null) dropdownBg = ThemeAttributeValue.resolveDrawable(context, value);
        }
        if (dropdownBg != null) self.setDropDownBackgroundDrawable(dropdownBg);

        ListPopupWindow popupWindow = null;
        // Fetches the object held in the view's mPopup field. Anything that is not a
        // ListPopupWindow ends theming here, after the background step has already run.
        Object popupField = MathUtils.getField(self, "mPopup");
        if (popupField != null && (popupField instanceof ListPopupWindow))
            popupWindow = (ListPopupWindow) popupField;
        if (popupWindow == null) return;

        Drawable dropDownSelector = null;
        if (this.dropDownSelector != null) {
            TypedValue value = this.dropDownSelector.resolveAgainst(context);
            if (value != null) dropDownSelector = ThemeAttributeValue.resolveDrawable(context, value);
        }
        popupWindow.setListSelector(dropDownSelector);

        ListView dropdownView = popupWindow.getListView();
        if (dropdownView == null) return;
        dropdownView.setSelector(dropDownSelector);

        if (dropdownView.getParent() == null) return;
        ViewUtils.setBackgroundKeepPadding((View) dropdownView.getParent(), dropdownBg);
    }
}
