/*
 * Responds to a failed Play services connection, held in failure, when the handler runs, using
 * resolver's activity and lifecycle host. It tries in order: launching the result's own resolution
 * through GoogleApiActivity, then the availability error dialog, then a spinner dialog for error
 * code 18, and otherwise it reports the failure back to resolver. Nothing happens while resolver
 * is not started.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class ConnectionResultHandler implements Runnable {
    public final ResolvingLifecycleCallback resolver;
    public final ConnectionFailure failure;

    public ConnectionResultHandler(ResolvingLifecycleCallback resolver, ConnectionFailure failure) {
        this.resolver = resolver;
        this.failure = failure;
    }

    @Override
    public final void run() {
        if (!this.resolver.started) {
            return;
        }
        ConnectionResult result = this.failure.connectionResult;
        if (result.hasResolution()) {
            LifecycleCallback lifecycleCallback = this.resolver;
            LifecycleFragmentHost host = lifecycleCallback.mLifecycleFragment;
            Activity activity = lifecycleCallback.getActivity();
            PendingIntent resolution = result.getResolution();
            Preconditions.checkNotNull(resolution);
            // The failure's errorCode field is sent as the failing client id, and request code 1
            // marks the result that returns to the host.
            int clientId = this.failure.errorCode;
            int activityState = GoogleApiActivity.c;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", resolution);
            intent.putExtra("failing_client_id", clientId);
            intent.putExtra("notify_manager", false);
            host.startActivityForResult(intent, 1);
            return;
        }
        ResolvingLifecycleCallback resolver = this.resolver;
        // When availability can build a resolution intent for this error code, its error dialog
        // fragment is shown, with resolver passed in as the last argument.
        if (resolver.availability.getResolutionIntent(resolver.getActivity(), null, result.getErrorCode()) != null) {
            ApiAvailability availability = resolver.availability;
            Activity activity = resolver.getActivity();
            availability.showErrorDialogFragment(activity, resolver.mLifecycleFragment, result.getErrorCode(), resolver);
            return;
        }
        if (result.getErrorCode() == 18) {
            Activity activity = resolver.getActivity();
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
            bar.setIndeterminate(true);
            bar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(bar);
            builder.setMessage(ErrorMessages.getMessage(activity, 18));
            builder.setPositiveButton("", null);
            AlertDialog dialog = builder.create();
            ApiAvailability.showDialog(activity, dialog, "GooglePlayServicesUpdatingDialog", resolver);
            Context applicationContext = this.resolver.getActivity().getApplicationContext();
            // The callback keeps this handler and the dialog, and the receiver is registered on
            // the application context rather than on the activity.
            UpdateDialogCallback updateCallback = new UpdateDialogCallback(this, dialog);
            ApiAvailability.registerUpdateReceiver(applicationContext, updateCallback);
            return;
        }
        int clientId = this.failure.errorCode;
        // Clears the stored failing connection first, then reports the result with the failure's
        // errorCode as client id.
        resolver.failingConnection.set(null);
        resolver.onConnectionFailed(result, clientId);
    }
}
