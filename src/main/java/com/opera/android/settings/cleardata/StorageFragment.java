package com.opera.android.settings.cleardata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.SideMarginContainer;

import unnamed.ClickListenerE;
import unnamed.ActionClickListener;
import unnamed.ViewClickHandler;

/**
 * Settings screen with the manage space and erase all data actions.
 */
public class StorageFragment extends BaseBrowserFragment {

    /**
     * No flags are passed to the base fragment.
     */
    public static final int DEFAULT_FLAGS = 0;

    public StorageFragment() {
        super(R.string.storage_dialog_title, DEFAULT_FLAGS);
    }

    @Override
    public final void onDismissRequested(boolean back) {
        // The back flag is ignored; every dismissal finishes the hosting activity instead of only
        // leaving this fragment.
        getActivity().finish();
    }

    /** Asks to confirm before all app data is erased (the confirmation dialog of ClickListenerE kind 18). */
    public final void onEraseAllDataClicked() {
        new ClickListenerE(this, 18).onClick(getView());
    }

    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup containerView) {
        View inflated = inflater.inflate(R.layout.settings_storage_fragment, containerView);

        FadingScrollView fadingScrollView = inflated.findViewById(R.id.fading_scroll_view);
        SideMarginContainer sideMarginContainer = inflated.findViewById(R.id.side_margin_container);
        // The scroll view's edge fade is on only while the side margins are shown.
        sideMarginContainer.listener = fadingScrollView.edgeFader::setActive;

        TextView eraseAllDataTV = inflated.findViewById(R.id.erase_all_data_label);
        // The erase label is built from its string resource together with the app title.
        eraseAllDataTV.setText(getString(R.string.settings_erase_all_data_label,
                        getString(R.string.app_name_title)));

        inflated.findViewById(R.id.manage_space_button)
                .setOnClickListener(new ViewClickHandler(this, 15));

        inflated.findViewById(R.id.erase_all_data_button)
                .setOnClickListener(new ActionClickListener(this, 18));
    }
}
