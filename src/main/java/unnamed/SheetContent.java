package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.custom_views.StylingImageView;

public final class SheetContent extends SheetPresenter implements OrientationMonitor.OrientationListener {

    public final SheetContentFactory factory;
    public SheetBinding liststyle;

    public final SheetHost stub;

    public SheetContent(SheetHost host, SheetContentFactory factory) {
        super(host);
        this.stub = host;
        this.factory = factory;
    }

    @Override
    public final View createView(Context context) {
        SheetBinding b = ViewFinder.create(context, this.factory.controller, this);
        // Stored before the listener is registered, so orientation callbacks find the binding
        // already set.
        this.liststyle = b;
        // Below, 8 and 0 are View.GONE and View.VISIBLE; orientation 1 is
        // Configuration.ORIENTATION_PORTRAIT.
        StylingImageView view = (StylingImageView) b.icon;
        // The icon is only shown in portrait orientation.
        view.setVisibility(view.getResources().getConfiguration().orientation != 1 ? 8 : 0);
        ((SheetOwner) this.stub).orientationListener = this;
        return this.liststyle.getRoot();
    }

    @Override
    public final void onOrientationChanged(boolean isLandscape) {
        SheetBinding view = this.liststyle;
        // Skips the update while no view has been created.
        if (view != null) {
            ((StylingImageView) view.icon).setVisibility(isLandscape ? 0 : 8);
        }
    }
}
