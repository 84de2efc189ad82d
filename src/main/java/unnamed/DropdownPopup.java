/*
 * Builds a dropdown list popup that is tied to an anchor view and shown once the anchor is laid
 * out. The constructor tags the anchor with this object, inflates the list and footer, sets the
 * padding and elevation on a ListPopup and registers a layout listener. That listener sizes the
 * popup from its widest content, shows it if it is hidden, and applies the direction, the
 * accessibility announcement and any pending selection. Dismissal removes the listener and clears
 * the tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.browser.operb.R;

public final class DropdownPopup implements ListPopup.Listener {
    public boolean rtl;
    public ListAdapter adapter;
    /**
     * -1 means no pending selection; the layout listener applies any value of 0 or more once and
     * then resets it to -1.
     */
    public int selectedPosition = -1;
    public final Context context;
    public final View anchorView;
    public final View.OnLayoutChangeListener layoutListener;
    public final ListView listView;
    public final FrameLayout footerView;
    public final Drawable background;
    public final ListPopup popup;
    /**
     * Left plus right padding of the background, added to the content width when the popup is
     * sized.
     */
    public final int horizontalPadding;

    public DropdownPopup(Context context, View view) {
        this.context = context;
        this.anchorView = view;
        view.setId(R.id.dropdown_popup_window);
        view.setTag(this);
        this.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View changed, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                DropdownPopup dropdownPopup = DropdownPopup.this;
                // Only layout passes of the anchor itself size and show the popup.
                if (changed == dropdownPopup.anchorView) {
                    dropdownPopup.popup.needsLayout = false;
                    ListPopup listPopup = dropdownPopup.popup;
                    // Read before the window is shown, so the accessibility announcement below
                    // fires only on the pass that first opens it.
                    boolean showing = listPopup.window.isShowing();
                    listPopup.laidOut = true;
                    Context context2 = dropdownPopup.context;
                    int screenWidth = context2.getResources().getDisplayMetrics().widthPixels;
                    int contentWidth = ListViewUtil.measureMaxItemWidth(dropdownPopup.adapter);
                    FrameLayout frameLayout = dropdownPopup.footerView;
                    // A footer with children may be wider than any list item. It is measured
                    // unconstrained (WRAP_CONTENT params, UNSPECIFIED specs), and the larger of
                    // the two widths wins.
                    if (frameLayout.getChildCount() > 0) {
                        if (frameLayout.getLayoutParams() == null) {
                            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                        }
                        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        frameLayout.measure(makeMeasureSpec, makeMeasureSpec);
                        contentWidth = Math.max(frameLayout.getMeasuredWidth(), contentWidth);
                    }
                    // Example with padding 16 on a 1080-pixel screen: content 1100 gives a width
                    // of 1064; content 300 under a 400-wide anchor gives 416; content 500 under
                    // that anchor gives 516.
                    int paddedWidth = dropdownPopup.horizontalPadding + contentWidth;
                    if (screenWidth < paddedWidth) {
                        listPopup.width = screenWidth - dropdownPopup.horizontalPadding;
                    } else {
                        View anchor = dropdownPopup.anchorView;
                        if (anchor.getWidth() < contentWidth) {
                            listPopup.width = paddedWidth;
                        } else {
                            listPopup.width = anchor.getWidth() + dropdownPopup.horizontalPadding;
                        }
                    }
                    PopupWindow popupWindow = listPopup.window;
                    // Shown with top-start gravity (8388659), so the positioner's left and top act
                    // as offsets from the window's top-left corner.
                    if (!popupWindow.isShowing()) {
                        listPopup.binder.bind(listPopup);
                        listPopup.prepare();
                        try {
                            Rect bounds = listPopup.positioner.bounds;
                            popupWindow.showAtLocation(listPopup.anchor, 8388659, bounds.left, bounds.top);
                        } catch (WindowManager.BadTokenException ignored) {
                            // thrown when the anchor's window token is no longer valid
                        }
                    }
                    ListView listView = dropdownPopup.listView;
                    listView.setDividerHeight(0);
                    // Direction is applied on every pass, so a change to rtl takes effect at the
                    // next anchor layout.
                    listView.setLayoutDirection(dropdownPopup.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                    if (!showing) {
                        listView.setContentDescription(null);
                        listView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    }
                    int selection = dropdownPopup.selectedPosition;
                    // The selection is used once: the list moves to it and the field goes back to
                    // -1.
                    if (selection >= 0) {
                        listView.setSelection(selection);
                        dropdownPopup.selectedPosition = -1;
                    }
                }
            }
        };
        view.addOnLayoutChangeListener(this.layoutListener);
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                DropdownPopup dropdownPopup = DropdownPopup.this;
                // Dismisses the window too, then detaches this popup from the anchor so that later
                // layouts no longer touch it.
                dropdownPopup.popup.window.dismiss();
                View anchor = dropdownPopup.anchorView;
                anchor.removeOnLayoutChangeListener(dropdownPopup.layoutListener);
                anchor.setTag(null);
            }
        };
        // dropdown_window holds the body list and the footer; both are looked up once and kept in
        // final fields.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.dropdown_window, null);
        this.listView = (ListView) layout.findViewById(R.id.dropdown_body_list);
        this.footerView = (FrameLayout) layout.findViewById(R.id.dropdown_footer);
        PopupBackground popupBackground = new PopupBackground(view);
        // Turns the invalidate flag on only if it is off, and redraws once for that change.
        if (true != popupBackground.shouldInvalidate) {
            popupBackground.shouldInvalidate = true;
            popupBackground.invalidate(true);
        }
        this.background = DrawableUtils2.getDrawable(this.context, R.drawable.menu_bg_baseline);
        this.popup = new ListPopup(this.context, this.anchorView, this.background, layout, popupBackground);
        this.popup.dismissListeners.add(dismissListener);
        ListPopup listPopup = this.popup;
        listPopup.owner = this;
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.dropdown_elevation);
        PopupWindow popupWindow = listPopup.window;
        popupWindow.setElevation(dimensionPixelSize);
        Rect rect = new Rect();
        this.background.getPadding(rect);
        // Only vertical padding goes to the background, with the source's bottom and top swapped
        // into the top and bottom slots; horizontal padding is kept in horizontalPadding instead.
        Rect verticalPadding = new Rect(0, rect.bottom, 0, rect.top);
        Rect currentPadding = popupBackground.padding;
        // Redraws only when the padding actually changes.
        if (!verticalPadding.equals(currentPadding)) {
            currentPadding.set(verticalPadding);
            popupBackground.invalidate(true);
        }
        this.horizontalPadding = rect.right + rect.left;
        this.popup.layoutMode = 1;
        this.popup.forceLayout = true;
        popupWindow.setOutsideTouchable(true);
    }
}
