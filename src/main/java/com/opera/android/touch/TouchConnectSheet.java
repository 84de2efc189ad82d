/*
 * Shows a sheet of connect options and acts on the one picked. TouchConnectSheetCallback creates
 * the sheet; when SystemUtils.isArcDevice is true it also supplies a themed host anchored to its
 * view instead of the default. The sheet adds each given ConnectOption as a row when its view is
 * created and shows none as checked. A click opens the QR scanner, the pairing popup, or the
 * sign-in portal in sign-in or account-creation mode.
 */
package com.opera.android.touch;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BaseFragment;
import com.opera.android.browser.Tab;

import unnamed.ThemedSheetHost;
import unnamed.DialogThemes;
import unnamed.MenuEntry;
import unnamed.SyncAuthPortal;
import unnamed.OptionItem;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SystemUtils;

public final class TouchConnectSheet extends OptionItem {
    public final BaseFragment owner;
    public final ConnectOption[] options;

    public TouchConnectSheet(
            SheetHost sheetHost, BaseFragment fragment,
            boolean isActive, ConnectOption[] options) {
        // When isActive is true the text of flow_connect_other_options_button is passed to the
        // base, otherwise null; the third argument is always false.
        super(sheetHost,
                isActive ? sheetHost.getContext().getResources().getText(
                        R.string.flow_connect_other_options_button).toString() : null, false);
        this.owner = fragment;
        this.options = options;
    }

    @Override
    public final View createView(Context context) {
        View view = super.createView(context);
        // Options are added in array order, after the base view has been created.
        for (ConnectOption option : this.options) {
            addOption(option);
        }
        return view;
    }

    @Override
    public final boolean isOptionChecked(MenuEntry option) {
        // No option is ever shown as checked.
        return false;
    }

    @Override
    public final void onOptionClicked(MenuEntry option) {
        // Every clicked entry is cast to ConnectOption; any other MenuEntry would throw
        // ClassCastException.
        switch ((ConnectOption) option) {
            case CONNECT:
                // Connecting to a computer starts with scanning the QR code it shows.
                com.opera.android.FragmentRequest.forFragmentWithId(new QrScanFragment(), 4099).showOn(getContext2());
                break;
            case SHOW_QR_CODE:
                // A new FlowPairFragment every time, shown as a popup.
                FlowPairFragment dialogFragment = new FlowPairFragment();
                dialogFragment.showPopup(getContext2());
                break;
            case SIGN_IN:
                // The second argument is true for signing in and false for account creation below;
                // the third is true in both.
                SyncAuthPortal.show(owner.requireActivity().getSupportFragmentManager(), true, true);
                break;
            case CREATE_ACCOUNT:
                SyncAuthPortal.show(owner.requireActivity().getSupportFragmentManager(), false, true);
                break;
        }
    }

    public static final class TouchConnectSheetCallback extends SheetPresenter.SheetFactory {
        public final BaseFragment owner;
        public final ConnectOption[] options;
        public final View anchor;
        /**
         * Passed to the sheet as isActive; createSheetHost clears it on the ARC path, so a sheet
         * created after that gets no title text.
         */
        public boolean expanded;

        public TouchConnectSheetCallback(BaseFragment fragment, boolean expanded,
                                         ConnectOption[] options, View view) {
            this.owner = fragment;
            this.expanded = expanded;
            this.options = options;
            this.anchor = view;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            return new TouchConnectSheet(sheetHost, owner, this.expanded, this.options);
        }

        @Override
        public final SheetHost createSheetHost(Context context) {
            if (SystemUtils.isArcDevice()) {
                this.expanded = false;
                return new ThemedSheetHost(context, DialogThemes.SHEET,
                        DialogThemes.forAnchor(this.anchor));
            } else {
                return super.createSheetHost(context);
            }
        }
    }

    /**
     * getValue returns the ordinal, so reordering the constants changes each option's value; none
     * has a description or icon (0).
     */
    public enum ConnectOption implements MenuEntry {
        CONNECT(R.string.connect_device_button),
        SHOW_QR_CODE(R.string.flow_show_qr_code_option),
        SIGN_IN(R.string.login_button),
        CREATE_ACCOUNT(R.string.opera_sign_up_title);

        public final int labelRes;

        ConnectOption(int stringRes) {
            this.labelRes = stringRes;
        }

        @Override
        public final String getLabel(Resources resources) {
            return resources.getString(this.labelRes);
        }

        @Override
        public final int getDescription() {
            return 0;
        }

        @Override
        public final int getIcon() {
            return 0;
        }

        @Override
        public final int getValue() {
            return this.ordinal();
        }
    }
}
