/*
 * Builds a toggle row for the main menu sheet: it inflates a child layout when inflation finishes,
 * binds its icon, shadow, status text and title, and shows a status text and shadow color chosen
 * by the `selected` flag. Style attributes are read once in the constructor into a `ToggleStyle`,
 * which is null when no attributes were given. With a null style the shadow keeps the default
 * color and no status text is set unless `overrideText` is present. Callers change `selected` or
 * `overrideText` and then call `updateShadow`, which also refreshes the status text. `binding`
 * stays null until `onFinishInflate` finds every required child; `highlight` checks for that, but
 * `updateShadow` and `updateTitleText` do not.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.BackgroundShadow;
import com.opera.android.custom_views.StylingTextView;

import unnamed.FaqItemStyleable;
import unnamed.ToggleLayoutBinding;
import unnamed.ViewFinder;

/**
 * Custom view with specific appearance and animated selection toggle.
 * Used in Main menu sheet.
 */
public class MainMenuSheetToggleLayout extends FrameLayout {

    public final ToggleStyle style;
    public ToggleLayoutBinding binding;
    public boolean selected;
    public String overrideText;

    public MainMenuSheetToggleLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // With no attributes there is nothing to read, so the style stays null and the default
        // shadow color applies throughout.
        style = attrs == null ? null : new ToggleStyle(context, attrs);
    }

    public final ToggleAnimationView getAnimationView() {
        return (ToggleAnimationView) binding.icon;
    }

    public final void updateShadow() {
        BackgroundShadow shadow = (BackgroundShadow) binding.shadow;
        int color;
        if (style == null) {
            color = getResources().getColor(R.color.main_menu_sheet_toggle_shadow);
        } else {
            // When selected, the style's color is used, which is itself the default shadow color
            // if the attribute was absent; when unselected, it is always the default color.
            color = selected ? style.shadowColor
                    : getResources().getColor(R.color.main_menu_sheet_toggle_shadow);
        }
        // The shadow is only invalidated when its color really changes, so repeated calls with the
        // same state cause no redraw.
        if (shadow.shadowColor != color) {
            shadow.shadowColor = color;
            shadow.invalidate();
        }
        updateTitleText();
    }

    public final void highlight() {
        if (binding == null) {
            return;
        }
        ((StylingTextView) binding.title).setSelected(true);
    }

    public final void updateTitleText() {
        // An override text wins over both style texts and is applied even when there is no style.
        if (overrideText != null) {
            ((StylingTextView) binding.statusText).setText(overrideText);
            return;
        }
        if (style == null) {
            return;
        }
        final int resId = selected ? style.selectedTextResId : style.unselectedTextResId;
        // A zero id means the attribute was not set, so the status text keeps whatever it showed
        // before.
        if (resId != 0) {
            ((StylingTextView) binding.statusText).setText(resId);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The child is inflated with `attachToRoot` false and added explicitly inside the labeled
        // block, so it is attached even if a lookup then fails.
        View root = inflater.inflate(R.layout.main_menu_sheet_toggle_layout, this, false);

        // Id of the first required child view that could not be found.
        int missingViewId;
        This: {
            addView(root);
            // `missingViewId` is set before each lookup, so a `break` always reports the id of the
            // view that was not found. The icon id comes from a different `R` class than the other
            // ids.
            missingViewId = com.vellatec.R.id.icon;
            View iconView = ViewFinder.findChildViewById(root, com.vellatec.R.id.icon);
            if (iconView == null) {
                break This;
            }
            ToggleAnimationView icon = (ToggleAnimationView) iconView;
            missingViewId = R.id.shadow;
            View shadowView = ViewFinder.findChildViewById(root, R.id.shadow);
            if (shadowView == null) {
                break This;
            }
            BackgroundShadow shadow = (BackgroundShadow) shadowView;
            missingViewId = R.id.toggle_status_text;
            View statusTextView = ViewFinder.findChildViewById(root, R.id.toggle_status_text);
            if (statusTextView == null) {
                break This;
            }
            StylingTextView toggleStatusText = (StylingTextView) statusTextView;
            missingViewId = R.id.toggle_title;
            View titleView = ViewFinder.findChildViewById(root, R.id.toggle_title);
            if (titleView == null) {
                break This;
            }
            binding = new ToggleLayoutBinding((FrameLayout) root,
                    icon, shadow, toggleStatusText, (StylingTextView) titleView,
                    1);
            // Without a style, the title keeps its text from the layout and the shadow is left as
            // inflated.
            if (style == null) {
                return;
            }
            StylingTextView stylingTextView = (StylingTextView) titleView;
            stylingTextView.setText(style.titleResId);
            updateShadow();
            return;
        }
        String missingId;
        // This point is reached only through a `break`, when a required child is missing;
        // inflation then fails with a `NullPointerException` naming the missing resource.
        missingId = root.getResources().getResourceName(missingViewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static final class ToggleStyle {
        public final int titleResId;
        public final int selectedTextResId;
        public final int unselectedTextResId;
        public final int shadowColor;

        public ToggleStyle(Context context, AttributeSet attrs) {
            TypedArray array =
                    context.obtainStyledAttributes(attrs, FaqItemStyleable.MainMenuSheetToggleLayout, 0, 0);
            // The styleable indices are 3 for the title, 1 for the selected text, 2 for the
            // unselected text and 0 for the shadow color. Missing resource ids read as 0.
            titleResId = array.getResourceId(3, 0);
            selectedTextResId = array.getResourceId(1, 0);
            unselectedTextResId = array.getResourceId(2, 0);
            shadowColor = array.getColor(0,
                    context.getResources().getColor(R.color.main_menu_sheet_toggle_shadow));
            // The `TypedArray` must be recycled once all values have been copied into the final
            // fields.
            array.recycle();
        }
    }
}
