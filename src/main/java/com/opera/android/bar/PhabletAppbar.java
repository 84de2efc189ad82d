/*
 * Fills the tablet appbar's start and end action groups from the phablet layouts; the base
 * constructor calls initViews, and inflating with attach set to true adds the views straight into
 * each group.
 */
package com.opera.android.bar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.browser.operb.R;

public final class PhabletAppbar extends TabletContentActions {

    public PhabletAppbar(ViewGroup rootView, OffsetListener listener) {
        super(rootView, listener);
    }

    @Override
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.startActions.getContext());
        inflater.inflate(R.layout.appbar_tablet_content_actions_phablet_start, this.startActions, true);
        inflater.inflate(R.layout.appbar_tablet_content_actions_phablet_end, this.endActions, true);
    }
}
