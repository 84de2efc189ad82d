/*
 * Snackbar request that holds a message, an action label and a click listener; createSnackbar
 * builds a wrapper around the given view with duration argument 5000 and attaches the action with
 * that label and listener.
 */
package unnamed;

import android.view.View;

public final class ActionSnackbarItem extends com.opera.android.ui.SnackbarRequest
{
    public final String message;
    public final int actionLabel;
    public final View.OnClickListener actionListener;

    public ActionSnackbarItem( String message, int actionLabel, View.OnClickListener actionListener )
    {
        this.message = message;
        this.actionLabel = actionLabel;
        this.actionListener = actionListener;
    }

    @Override
    public final SnackbarWrapper createSnackbar( View snackbarView )
    {
        SnackbarWrapper snackbarWrapper = SnackbarWrapper.make( 5000, snackbarView, message );
        snackbarWrapper.setAction( actionLabel, actionListener );

        return snackbarWrapper;
    }
}
