/*
 * Tablet action layout that inflates the start and end action rows into the base class's two
 * containers. It also reads the horizontal translation used for the actions from a dimension.
 */
package com.opera.android.bar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.browser.operb.R;

public class TabletContentActions extends AppbarLayoutBase {

    public int tabletActionsOffsetX;

    public TabletContentActions(ViewGroup root, OffsetListener listener) {
        super(root, listener);
    }

    @Override
    public void initViews() {
        // Both inflations attach straight into startActions and endActions, so those containers
        // must exist before initViews runs.
        LayoutInflater inflater = LayoutInflater.from(startActions.getContext());
        inflater.inflate(R.layout.appbar_tablet_content_actions_full_tablet_start,
                startActions, true);
        inflater.inflate(R.layout.appbar_tablet_content_actions_full_tablet_end,
                endActions, true);
        tabletActionsOffsetX = endActions.getResources().
                getDimensionPixelSize(R.dimen.appbar_actions_translation_x_tablet);
    }

}
