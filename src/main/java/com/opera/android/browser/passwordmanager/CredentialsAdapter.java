/*
 * Renders each stored credential as a list row whose StatusButton shows the username as its
 * caption and the password as its status.
 */
package com.opera.android.browser.passwordmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.browser.operb.R;
import com.opera.android.settings.StatusButton;

public final class CredentialsAdapter extends ArrayAdapter<ChooseCredentialsDialogRequest.Credential> {
    public CredentialsAdapter(Context context, ChooseCredentialsDialogRequest.Credential[] credentials) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, credentials);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused and only rebound to the new credential.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.opera_list_item, parent, false);
        }

        view.setTag(position);

        ChooseCredentialsDialogRequest.Credential credential = getItem(position);

        StatusButton statusButton = (StatusButton) view.findViewById(R.id.list_item_statusbutton);
        statusButton.setCaption(credential.username);
        statusButton.setStatus(credential.password);

        // Keeps the button from taking focus, so row taps reach the list's click handler, which
        // the dialog uses to pick a credential.
        statusButton.setFocusable(false);

        return view;
    }
}
