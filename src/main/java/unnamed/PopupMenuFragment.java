/*
 * A non-cancelable dialog fragment that draws an OptionMenu as a column of rows. The Context
 * constructor creates the menu and makes this fragment both its listener and its host.
 * onCreateView inflates the popup and asks the menu to rebuild. onMenuRebuild then fills
 * menu_content with an optional header and one row per visible item. Clicking a row calls
 * itemClickListener, if one is set, and then dismisses. Builder only wraps the fragment in
 * UiDialogFragment's DialogRequestAdapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaRadioButton;
import com.opera.android.settings.StatusButton;
import com.opera.android.ui.UiDialogFragment;

public class PopupMenuFragment extends UiDialogFragment implements OptionMenu.Listener {
    public LayoutInflater inflater;
    public OptionMenu menuHelper;
    public ViewGroup menuContent;
    public MenuItem.OnMenuItemClickListener itemClickListener;
    public View rootView;

    public static final class Builder extends UiDialogFragment.DialogRequestAdapter {
        public Builder(PopupMenuFragment popupMenuFragment) {
            super(popupMenuFragment);
        }
    }

    @SuppressLint({"ValidFragment"})
    public PopupMenuFragment() {
    }

    public static Builder createBuilder(Context context) {
        PopupMenuFragment popupMenuFragment = new PopupMenuFragment(context);
        return new Builder(popupMenuFragment);
    }

    /** Shows the item's title; for radio buttons a second line becomes the status text. */
    public static void bindMenuItem(MenuItem menuItem, View view) {
        // CheckedTextView is a TextView, so the checkable rows built in onMenuRebuild take this
        // branch and show the whole title, newline included.
        if (view instanceof TextView) {
            ((TextView) view).setText(menuItem.getTitle());
            return;
        }
        if (view instanceof OperaRadioButton) {
            OperaRadioButton operaRadioButton = (OperaRadioButton) view;
            String obj = menuItem.getTitle().toString();
            // Splits at the first newline only: a title of "Sync", a newline and then "On" gives
            // the caption "Sync" and the status "On"; any later newlines stay in the status.
            if (obj.contains("\n")) {
                int indexOf = obj.indexOf("\n");
                CharSequence subSequence = obj.subSequence(0, indexOf);
                CharSequence subSequence2 = obj.subSequence(indexOf + 1, obj.length());
                String charSequence = subSequence.toString();
                ((StatusButton) operaRadioButton.binding.statusView).setCaption(charSequence);
                String charSequence2 = subSequence2.toString();
                ((StatusButton) operaRadioButton.binding.statusView).setStatus(charSequence2);
                return;
            }
            ((StatusButton) operaRadioButton.binding.statusView).setCaption(obj);
            ((StatusButton) operaRadioButton.binding.statusView).setStatus("");
        }
    }

    public PopupMenuFragment(Context context) {
        OptionMenu optionMenu = new OptionMenu(context);
        this.menuHelper = optionMenu;
        // Pointing the menu's listener at this fragment lets the menu call back into
        // onMenuRebuild.
        optionMenu.listener = this;
        optionMenu.host = this;
        // Shown as a dialog; only a row's click (or the app's own key handling) closes it.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A fragment made with the no-argument constructor, as when the framework recreates it,
        // has no menu, so it closes itself and returns no view.
        if (this.menuHelper == null) {
            dismiss();
            return null;
        }
        this.inflater = layoutInflater;
        this.rootView = layoutInflater.inflate(R.layout.opera_popup_menu, viewGroup, false);
        this.menuContent = (ViewGroup) this.rootView.findViewById(R.id.menu_content);
        // Runs only after menuContent is found, since onMenuRebuild does nothing while menuContent
        // is null.
        this.menuHelper.rebuild();
        return this.rootView;
    }

    /** Lays out the header and the visible items; a click runs itemClickListener and closes the popup. */
    @Override
    public final void onMenuRebuild(OptionMenu menu) {
        if (this.menuContent == null) {
            return;
        }
        // Clearing first makes each rebuild replace the rows instead of adding to them.
        this.menuContent.removeAllViews();
        CharSequence header = menu.getHeaderTitle();
        if (header != null) {
            TextView title = (TextView) this.inflater.inflate(R.layout.custom_popup_menu_header_item_layout, this.menuContent, false);
            title.setText(header);
            this.menuContent.addView(title);
        }
        for (MenuItem item : menu.getVisibleItems()) {
            View row;
            if (item.isCheckable()) {
                // A checkable item gets a radio-style check mark set from isChecked at rebuild
                // time; a later change shows only after another rebuild.
                CheckedTextView checked = new CheckedTextView(this.menuContent.getContext());
                checked.setCheckMarkDrawable(android.R.drawable.btn_radio);
                checked.setChecked(item.isChecked());
                row = checked;
            } else {
                row = this.inflater.inflate(R.layout.custom_popup_menu_header_item_layout, this.menuContent, false);
            }
            bindMenuItem(item, row);
            // A disabled row still gets the click listener, but Android does not deliver clicks to
            // disabled views.
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onMenuItemClick(item);
                }
                // The popup closes on every row click, even when no itemClickListener is set.
                dismiss();
            });
            this.menuContent.addView(row);
        }
    }
}
