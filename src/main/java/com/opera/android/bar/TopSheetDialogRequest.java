/*
 * Dialog request that shows a top sheet. createDialog builds a TopSheetDialog whose content stub
 * is filled by the given inflater, and dismiss closes that dialog once it exists. The request
 * hands itself to the inflater, so inflated content can dismiss it.
 */
package com.opera.android.bar;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.ui.DialogRequest;
import com.opera.android.ui.DialogUiRequest;

import unnamed.DefaultAlertDialogAdapter;
import unnamed.TopSheetDialog;
import unnamed.TopSheetDismissListener;

public final class TopSheetDialogRequest extends DialogRequest implements OmniBar.Dismissable {

    public final OmniBar.StubInflater inflater;
    /**
     * Null until createDialog runs, so an earlier dismiss does nothing.
     */
    public TopSheetDialog dialog;

    public TopSheetDialogRequest(@NonNull OmniBar.StubInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public final DialogUiRequest createDialog(@NonNull Context context, @Nullable Tab tab) {
        dialog = new TopSheetDialog(context) {
            @Override
            public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // The layout has to be set before findViewById can find the content stub, which is
                // then handed to the inflater.
                setContentView(R.layout.omnibar_top_sheet);

                ViewStub content = findViewById(R.id.content);
                inflater.onInflate(content, TopSheetDialogRequest.this);
            }
        };

        // The dismiss listener is attached before the dialog is wrapped and returned.
        dialog.setOnDismissListener(new TopSheetDismissListener(this));
        return new DefaultAlertDialogAdapter(dialog);
    }

    @Override
    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
