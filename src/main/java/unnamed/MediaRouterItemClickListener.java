/*
 * Handles a click in the media route chooser's list. The clicked route, if enabled, is turned into
 * a sink id and reported through the dialog controller's delegate together with the controller's
 * source id. The dialog is then marked as having a selected sink and dismissed.
 */
package unnamed;

import J.N;

import android.view.View;
import android.widget.AdapterView;

import org.chromium.components.media_router.BrowserMediaRouterDialogController;
import androidx.mediarouter.media.MediaRouter;

public final class MediaRouterItemClickListener implements AdapterView.OnItemClickListener {
    public final MediaRouteChooser.Dialog owner;

    public MediaRouterItemClickListener(MediaRouteChooser.Dialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        int mode = ((MediaRouteChooser.Dialog) null).mode;

        MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) adapterView.getItemAtPosition(i);
        // A null or disabled route ignores the click, so nothing is reported and the dialog stays
        // open.
        if (route == null || !route.isEnabled()) {
            return;
        }

        // id of the selected sink
        String sinkId = SinkInfo.fromRoute(route).id;
        DialogController dialogController = this.owner.controller;
        BrowserMediaRouterDialogController d = (BrowserMediaRouterDialogController) dialogController.delegate;
        d.b = null;
        N.MUhSLnzh(d.a, d, dialogController.sourceId, sinkId);

        this.owner.sinkSelected = true;
        this.owner.dismissDialog(false, false);
    }

}
