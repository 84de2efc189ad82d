/*
 * Walks one site permission request through its list of permission types, one index at a time,
 * filling a parallel results array and reporting it to the callback once the list is done.
 * processNext skips decided entries, settles notifications without a dialog, shows a dialog for
 * entries still ASK, and starts an Android permission request when PermissionHelper reports status
 * 3 for a granted type. Answers arrive through the dialog, resolvePermission, onGranted or
 * onDenied, and each records a result, advances index and calls processNext again. When the
 * request finishes or is cancelled, it is removed from the manager's request map under requestId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SitePermissionRequest implements PermissionHelper.PermissionCallback {
    /**
     * Always a PermissionOwner in practice, since the constructor takes one and every use casts
     * back to that type.
     */
    public final PermissionRequestOwner owner;

    public final ChromiumContent content;
    public final int requestId;
    public final Callback<Permission[]> callback;
    public final String origin;
    public final boolean rememberChoice;

    public final PermissionType[] permissions;
    /**
     * Parallel to permissions: entry i holds the decision for permissions[i], and ASK marks an
     * entry still to be asked.
     */
    public final Permission[] results;
    /**
     * Index of the entry being decided; it only moves forward, and it is also the id given to the
     * dialog shown for that entry.
     */
    public int index;

    public final class PermissionDialog extends DialogDefinition {
        public final PermissionType permission;
        /**
         * The index this dialog was shown for, compared with the request's current index to ignore
         * answers that arrive late.
         */
        public final int requestId;
        /**
         * Ensures only the first answer counts, whether it comes from a button or from a stored
         * decision replayed in onFinished.
         */
        public boolean answered;
        /**
         * Set when the stored permission is already decided by the time the dialog would show.
         */
        public Permission decision;

        public PermissionDialog(PermissionType permission, int requestId) {
            super(true);
            this.permission = permission;
            this.requestId = requestId;
        }

        public final void respond(boolean remember, boolean allow) {
            if (this.answered) {
                return;
            }
            this.answered = true;
            // The choice is saved only when both the request-wide rememberChoice and this answer's
            // remember flag are true.
            SitePermissionRequest.resolvePermission(SitePermissionRequest.this, this.requestId, allow, SitePermissionRequest.this.rememberChoice && remember);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onCreateDialog(AlertDialog.Builder builder) {
            int titleId;
            int messageId;
            Resources res = builder.getContext().getResources();
            // Picks the texts by enum ordinal: ordinals 7 and 8 share the user-media texts, and
            // any ordinal not named separately gets 0 for both ids.
            switch (this.permission.ordinal()) {
                case 3:
                    titleId = R.string.geolocation_permission_dialog_title;
                    messageId = R.string.geolocation_permission_dialog_message;
                    break;
                case 4:
                    titleId = R.string.protected_media_identifier_dialog_title;
                    messageId = R.string.protected_media_identifier_dialog_message;
                    break;
                case 5:
                case 6:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                default:
                    titleId = 0;
                    messageId = 0;
                    break;
                case 7:
                case 8:
                    titleId = R.string.user_media_dialog_title;
                    messageId = R.string.user_media_dialog_message;
                    break;
                case 21:
                    titleId = R.string.web3_dialog_title;
                    messageId = R.string.web3_dialog_message;
                    break;
                case 27:
                    titleId = R.string.automatic_download_dialog_title;
                    messageId = R.string.automatic_download_dialog_message;
                    break;
            }
            builder.setTitle(res.getString(titleId));
            // The message is formatted with the requesting origin as its argument.
            builder.setMessage(res.getString(messageId, SitePermissionRequest.this.origin));
            // The remember checkbox is added only when the request allows saving the choice.
            if (SitePermissionRequest.this.rememberChoice) {
                builder.setView(DialogHelper.createCheckboxView(builder.getContext(), R.string.remember_choice_checkbox, true, null));
            }
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onDialogCreated(AlertDialog dialog) {
            // Touching outside does not close the dialog, so it ends through a button or through
            // the coordinator.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.allow_button);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final String getNegativeButtonText(Context context) {
            return context.getString(R.string.deny_button);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onShowDialog(AlertDialog dialog) {
            DialogHelper.attachTouchGuard(dialog, true);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final boolean isRequestValid(Tab parentTab) {
            PermissionRequestOwner permissionOwner = SitePermissionRequest.this.owner;
            PermissionOwner permissionOwner2 = (PermissionOwner) permissionOwner;
            // Rechecks the stored permission right before showing; if it is no longer ASK, it is
            // kept as the decision and the request is reported invalid, so no dialog is shown for
            // it.
            Permission permission = permissionOwner2.manager.getEffectivePermission(this.permission, SitePermissionRequest.this.origin, permissionOwner2.incognito);
            if (permission != Permission.ASK) {
                this.decision = permission;
                return false;
            }
            return super.isRequestValid(parentTab);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            // A stored decision is replayed as an answer with remember set to true, still limited
            // by rememberChoice inside respond.
            if (this.decision != null) {
                respond(true, this.decision == Permission.GRANTED);
            } else if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED && this.requestId == SitePermissionRequest.this.index) {
                SitePermissionRequest.this.results[SitePermissionRequest.this.index] = Permission.ASK;
                if (SitePermissionRequest.this.callback != null) {
                    SitePermissionRequest.this.callback.onResult2(SitePermissionRequest.this.results);
                }
                ((PermissionOwner) SitePermissionRequest.this.owner).manager.requests.remove(Integer.valueOf(SitePermissionRequest.this.requestId));
            }
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onPositiveButtonClicked(AlertDialog dialog) {
            // The checkbox is read only when saving is allowed, so without it the answer is never
            // saved.
            respond(SitePermissionRequest.this.rememberChoice && DialogHelper.isCheckboxChecked(dialog), true);
        }

        @Override // com.opera.android.ui.DialogDefinition
        public final void onNegativeButtonClicked(AlertDialog dialog) {
            respond(SitePermissionRequest.this.rememberChoice && DialogHelper.isCheckboxChecked(dialog), false);
        }
    }

    public interface PermissionRequestOwner {
    }

    public SitePermissionRequest(PermissionOwner owner, ChromiumContent content, int requestId, PermissionType[] permissions, Permission[] results, String origin, boolean rememberChoice, Callback<Permission[]> callback) {
        this.owner = owner;
        this.content = content;
        this.requestId = requestId;
        this.permissions = permissions;
        this.results = results;
        this.origin = origin;
        this.rememberChoice = rememberChoice;
        this.callback = callback;
    }

    /**
     * Records an answer for the current entry and continues the walk, or waits for an Android
     * permission result when the grant needs one.
     */
    public static void resolvePermission(final SitePermissionRequest request, int requestId, boolean allow, boolean save) {
        // Answers for an entry other than the current one are ignored, such as a dialog for entry
        // 1 answered after index has moved to 2.
        if (requestId != request.index) {
            return;
        }
        final Permission decision = allow ? Permission.GRANTED : Permission.DENIED;
        PermissionType permission = request.permissions[request.index];
        final PermissionOwner manager = (PermissionOwner) request.owner;
        final String str = request.origin;
        // The decision goes to the permission manager first, saved only when save is true, before
        // results is updated below.
        manager.manager.setPermission(manager.incognito, str, permission, decision, save);
        // A camera answer also answers a still pending microphone request right after it.
        if (request.index < request.permissions.length - 1 && request.permissions[request.index] == PermissionType.VIDEO_CAPTURE && request.permissions[request.index + 1] == PermissionType.AUDIO_CAPTURE && request.results[request.index + 1] == Permission.ASK) {
            // For permissions {VIDEO_CAPTURE, AUDIO_CAPTURE} with results {ASK, ASK} at index 0, a
            // grant sets results[1] to GRANTED, so processNext does not show a second dialog for
            // entry 1.
            request.results[request.index + 1] = decision;
            manager.manager.setPermission(manager.incognito, str, request.permissions[request.index + 1], decision, save);
        }
        // A grant for a type with status 3 first requests that type's Android permissions with
        // this object as callback, leaving results[index] and index unchanged until onGranted or
        // onDenied runs.
        if (allow && PermissionHelper.getPermissionStatus(request.permissions[request.index]) == 3) {
            String[] required = PermissionHelper.getRequiredPermissions(request.permissions[request.index]);
            // Throws NullPointerException if the helper returns no permission list for this type.
            Objects.requireNonNull(required);
            PermissionHelper.requestPermissions(request.content.window, required, request, true);
            return;
        }
        // Every other answer is recorded and the walk moves on to the next entry.
        request.results[request.index] = decision;
        request.index++;
        request.processNext();
    }

    /**
     * Maps an Android permission name to rationale text that includes the app name; both location
     * permissions share one message, and any other name throws IllegalArgumentException.
     */
    public static String getPermissionMessage(Activity activity, String permission) {
        String appName = activity.getString(R.string.app_name_title);
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return activity.getString(R.string.permission_site_location_message, appName);
            case "android.permission.CAMERA":
                return activity.getString(R.string.permission_site_camera_message, appName);
            case "android.permission.RECORD_AUDIO":
                return activity.getString(R.string.permission_site_microphone_message, appName);
            default:
                throw new IllegalArgumentException(permission);
        }
    }

    @Override
    public final PermissionHelper.Rationale createActivityRationale(Activity activity, List list) {
        // Only the first permission name in the list selects the message.
        return new unnamed.PermissionDialog(activity, getPermissionMessage(activity, (String) list.get(0)));
    }

    @Override
    public final PermissionHelper.Rationale createFragmentRationale(BaseBrowserActivity activity, ArrayList permissions) {
        // As with the activity rationale, only the first permission name chooses the text.
        return new PermissionDeniedDialog(activity, getPermissionMessage(activity, (String) permissions.get(0)));
    }

    @Override
    public final void onGranted() {
        // Relies on index not having moved while the Android permission request was pending, so
        // the result lands on the entry that started it.
        this.results[this.index] = Permission.GRANTED;
        this.index++;
        processNext();
    }

    @Override
    public final void onDenied() {
        this.results[this.index] = Permission.DENIED;
        this.index++;
        processNext();
    }

    /**
     * Loops past entries that need no action and returns as soon as it has to wait for a dialog or
     * a permission result, or once the whole list is done.
     */
    public final void processNext() {
        while (true) {
            // Past the last entry the results go to the callback, which may be null, and the
            // request is removed from the manager either way.
            if (this.index >= this.permissions.length) {
                if (this.callback != null) {
                    this.callback.onResult2(this.results);
                }
                ((PermissionOwner) this.owner).manager.requests.remove(Integer.valueOf(this.requestId));
                return;
            }
            Permission result = this.results[this.index];
            if (result == Permission.ASK) {
                // Notifications never get a dialog: with an observer they are granted and saved;
                // otherwise they are denied, saved only outside private mode, and a PromptRequest
                // for the origin is passed to cancelDialog.
                if (this.permissions[this.index] == PermissionType.NOTIFICATIONS) {
                    if (this.content.observer != null) {
                        // resolvePermission advances index and calls processNext itself, so this
                        // call returns right after it.
                        resolvePermission(this, this.index, true, true);
                        return;
                    }
                    resolvePermission(this, this.index, false, !this.content.isPrivate);
                    this.content.dialogDelegate.cancelDialog(new PromptRequest(this.origin, this.content.isPrivate));
                    return;
                }
                // The dialog carries the current index as its id, and the walk waits here until
                // that dialog is answered or cancelled.
                this.content.dialogDelegate.cancelPanel(new PermissionDialog(this.permissions[this.index], this.index));
                return;
            } else if (result == Permission.GRANTED && PermissionHelper.getPermissionStatus(this.permissions[this.index]) == 3) {
                // The stored grant is first downgraded to DENIED, so if the Android request never
                // reports back the entry stays denied; onGranted overwrites it with GRANTED.
                this.results[this.index] = Permission.DENIED;
                String[] required = PermissionHelper.getRequiredPermissions(this.permissions[this.index]);
                Objects.requireNonNull(required);
                PermissionHelper.requestPermissions(this.content.window, required, this, true);
                return;
            } else {
                // Entries already settled, and grants that need no Android request, are skipped
                // without any further action.
                this.index++;
            }
        }
    }
}
