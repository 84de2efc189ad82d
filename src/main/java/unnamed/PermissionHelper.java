/*
 * Maps browser permission types to Android runtime permissions, reports their status and runs the
 * request flow with rationale dialogs. requestPermissions first works out which of the asked
 * permissions are missing, and if none are, onGranted runs at once. If every missing one can be
 * requested, the system request is made and its result rechecked, with an optional rationale
 * dialog whose positive button asks once more. Otherwise a rationale dialog is queued on the
 * activity, or onDenied runs. Callbacks supply rationales through default methods returning null,
 * and a null rationale makes the flow fall back to onDenied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.ui.AlertDialogRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.chromium.ui.base.WindowAndroid;

public final class PermissionHelper {
    /**
     * onGranted and onDenied end a request; the rationale factories are optional and return null
     * unless overridden.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();

        /**
         * Used when some missing permission cannot be requested directly; it receives the activity
         * as a BaseBrowserActivity and the missing permissions.
         */
        default Rationale createFragmentRationale(BaseBrowserActivity activity, ArrayList list) {
            return null;
        }

        /**
         * Used after the system request, when permissions are still missing and the activity
         * reports that a rationale should be shown; the list passed in is unmodifiable.
         */
        default Rationale createActivityRationale(Activity activity, List list) {
            return null;
        }
    }

    /**
     * Rationales handed to the dialogs are cast to ActivityResourceAdapter to read title and
     * button strings, so a rationale of any other type throws ClassCastException there.
     */
    public interface Rationale {
        CharSequence getMessage();
    }

    /**
     * Bundles the window, the asked and missing permissions and the callback for the listeners of
     * the rationale dialog shown when a direct request is not possible.
     */
    public static final class PermissionRequest {
        public final WindowAndroid window;
        public final List<String> allPermissions;
        public final List<String> missingPermissions;
        public final PermissionCallback callback;
        public boolean requested;

        public PermissionRequest(WindowAndroid window,
                          List allPermissions,
                          ArrayList missingPermissions,
                          PermissionCallback callback) {
            this.window = window;
            this.allPermissions = allPermissions;
            this.missingPermissions = missingPermissions;
            this.callback = callback;
        }

    }

    /**
     * Switches on the enum ordinal, so reordering PermissionType changes the mapping. A null
     * result means no runtime permission is needed, and an ordinal above 30 throws
     * IllegalArgumentException.
     */
    public static String[] getRequiredPermissions(PermissionType perm) {
        switch (perm.ordinal()) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return null;
            case 3:
                // From Android 12 (S) coarse location is asked along with fine, so the user may
                // grant only approximate location.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                 "android.permission.ACCESS_COARSE_LOCATION"}
                        : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            case 7:
                return new String[]{"android.permission.RECORD_AUDIO"};
            case 8:
            case 30:
                return new String[]{"android.permission.CAMERA"};
            // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU); on older releases the
            // type needs no permission.
            case 2:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{"android.permission.POST_NOTIFICATIONS"}
                        : null;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns 0 when no permission is needed, 1 when every required permission is revoked by
     * policy, 2 when at least one is held and 3 otherwise. For example, with fine and coarse
     * location where fine is not revoked and only coarse is held, the loop stops at fine and the
     * second loop returns 2.
     */
    public static int getPermissionStatus(PermissionType permission) {
        String[] permissions = getRequiredPermissions(permission);
        if (permissions == null) {
            return 0;
        }
        // AppContextHolder.context must already be set, since its package manager and package name
        // are used directly.
        Context context = AppContextHolder.context;
        int length = permissions.length;
        boolean permissionsNotRevoked = true;

        // The flag stays true only if isPermissionRevokedByPolicy holds for every entry; the first
        // entry that is not revoked ends the loop.
        for (int i = 0; i < length; i++) {
            String permission2 = permissions[i];
            if (!context.getPackageManager().isPermissionRevokedByPolicy(permission2, context.getPackageName())) {
                permissionsNotRevoked = false;
                break;
            }
        }

        if (!permissionsNotRevoked) {
            for (String permission2 : permissions) {
                if (ObjectUtils.hasPermission(context, permission2)) {
                    return 2;
                }
            }

            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Keeps the order of the input array and checks each entry against the window's current
     * grants.
     */
    public static ArrayList getUngrantedPermissions(WindowAndroid context, String[] permissions) {
        ArrayList ungrantedPermissions = new ArrayList();

        for (String permission : permissions) {
            if (context.hasPermission(permission)) continue;
            ungrantedPermissions.add(permission);
        }

        // A missing fine location is dropped when coarse was also asked and is granted, so
        // approximate location counts as enough. For example, asking fine and coarse with only
        // coarse granted gives [fine] first and then an empty list.
        if (ungrantedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")
                && !ungrantedPermissions.contains("android.permission.ACCESS_COARSE_LOCATION")
                && Arrays.asList(permissions).contains("android.permission.ACCESS_COARSE_LOCATION")) {
            ungrantedPermissions.remove("android.permission.ACCESS_FINE_LOCATION");
        }

        return ungrantedPermissions;
    }


    /**
     * askIfNotGranted allows rationale dialogs; retries from a rationale's positive button pass
     * false, which ends any further asking with onDenied.
     */
    public static void requestPermissions(WindowAndroid context, String[] permissions, PermissionCallback callback, boolean askIfNotGranted) {
        // Get permissions that are not granted
        ArrayList ungrantedPermissions = getUngrantedPermissions(context, permissions);
        if (ungrantedPermissions.isEmpty()) {
            List allPermissions = Arrays.asList(permissions);
            callback.onGranted();
            return;
        }

        // Check if should request permission directly
        boolean directRequest = true;
        // directRequest stays true only when canRequestPermission holds for every missing
        // permission; the list cannot be empty here because the empty case has already returned.
        for (Object perm : ungrantedPermissions) {
            if (!context.canRequestPermission((String) perm)) {
                directRequest = false;
                break;
            }
        }

        if (directRequest) {
            // Every missing permission can be requested, so the system request dialog is shown directly
            context.b(
                    (String[]) ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]),
                    new ArrayConsumer() {
                        @Override
                        public final void fill(int[] grantResults, String[] requested) {
                            // The grant arrays are not read; the state is rechecked on the
                            // original array so the fine-versus-coarse rule applies again.
                            ArrayList ungrantedPermissions = getUngrantedPermissions(context, permissions);
                            boolean denied = !ungrantedPermissions.isEmpty();

                            if (denied && askIfNotGranted) {
                                Activity act = context.n().get();
                                boolean showRationale = false;

                                for (Object permObj : ungrantedPermissions) {
                                    String perm = (String) permObj;
                                    // Notification permissions only count where the platform supports them
                                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                            || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", perm))
                                            && ActivityCompat.Api23Impl.shouldShowRationale(act, perm)) {
                                        showRationale = true;
                                        break;
                                    }
                                }

                                // When no missing permission wants a rationale, control falls
                                // through to the plain onDenied below.
                                if (showRationale) {
                                    List unmodDenied = Collections.unmodifiableList(ungrantedPermissions);
                                    Activity activity2 = context.n().get();
                                    Rationale rationale2 = callback.createActivityRationale(activity2, unmodDenied);
                                    if (rationale2 != null) {
                                        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                                        ActivityResourceAdapter adapter2 = (ActivityResourceAdapter) rationale2;
                                        builder.title = adapter2.resources.getString(adapter2.firstResId);
                                        builder.titleRes = 0;
                                        builder.message = rationale2.getMessage().toString();
                                        builder.messageRes = 0;
                                        int positiveRes2 = adapter2.secondResId;
                                        Resources res2 = adapter2.resources;
                                        String positiveText2 = res2.getString(positiveRes2).toString();
                                        // The system may still ask: the positive button asks it once more.
                                        AlertDialogRequest.ButtonListener positiveListener2 = () -> requestPermissions(context, (String[]) unmodDenied.toArray(new String[0]), callback, false);
                                        builder.positiveText = positiveText2;
                                        builder.positiveTextRes = 0;
                                        builder.positiveListener = positiveListener2;

                                        String negativeText2 = res2.getString(R.string.cancel_button).toString();
                                        // The cancel and dismiss listeners both receive the
                                        // callback and the unmodifiable list of still-missing
                                        // permissions.
                                        ActionAdapter2 negativeListener2 = new ActionAdapter2(callback, 7, unmodDenied);
                                        builder.negativeText = negativeText2;
                                        builder.negativeTextRes = 0;
                                        builder.negativeListener = negativeListener2;

                                        builder.dismissListener = new DelegatingCallback4(callback, 6, unmodDenied);

                                        // The dialog is queued on the activity's dialog queue
                                        // rather than shown directly.
                                        DialogQueues.get(activity2).enqueue(new AlertDialogRequest(builder));
                                    } else {
                                        callback.onDenied();
                                    }

                                    // The outcome is left to the dialog's listeners, so neither
                                    // onGranted nor onDenied runs here; a null rationale has
                                    // already called onDenied.
                                    return;
                                }
                            }
                            // Reached when nothing is missing, when rationales are not allowed, or
                            // when no permission wants a rationale.
                            if (!denied) {
                                List allPermissions = Arrays.asList(permissions);
                                callback.onGranted();
                            } else {
                                Collections.unmodifiableList(ungrantedPermissions);
                                callback.onDenied();
                            }
                        }
                    });
            return;
        }

        // Some permissions cannot be requested, so a rationale dialog is shown instead
        if (askIfNotGranted) {
            List allPermissions = Arrays.asList(permissions);
            // The activity must be a BaseBrowserActivity, or the cast throws.
            BaseBrowserActivity activity = (BaseBrowserActivity) context.n().get();
            Rationale rationale = callback.createFragmentRationale(activity, ungrantedPermissions);
            if (rationale != null) {
                // The request object carries the state for the positive listener and the dismiss
                // listener.
                PermissionRequest request = new PermissionRequest(context, allPermissions, ungrantedPermissions, callback);
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                ActivityResourceAdapter adapter = (ActivityResourceAdapter) rationale;
                builder.title = adapter.resources.getString(adapter.firstResId);
                builder.titleRes = 0;
                builder.message = rationale.getMessage().toString();
                builder.messageRes = 0;
                int positiveRes = adapter.secondResId;
                Resources res = adapter.resources;
                String positiveText = res.getString(positiveRes).toString();
                CompositeListener positiveListener = new CompositeListener(request, 10, activity);
                builder.positiveText = positiveText;
                builder.positiveTextRes = 0;
                builder.positiveListener = positiveListener;

                builder.negativeText = res.getString(R.string.cancel_button).toString();
                builder.negativeTextRes = 0;
                // Unlike the dialog shown after a system request, the cancel button here has no
                // listener of its own.
                builder.negativeListener = null;

                builder.dismissListener = new ChangeDispatcher(request, 23);

                DialogQueues.get(activity).enqueue(new AlertDialogRequest(builder));
            } else {
                callback.onDenied();
            }
        } else {
            // With askIfNotGranted false and some permission not requestable, the request ends as
            // denied at once.
            callback.onDenied();
        }
    }

    /**
     * Requests a single permission with rationale dialogs allowed.
     */
    public static void requestPermission(WindowAndroid context, String permission, PermissionCallback callback) {
        String[] permissions = {permission};
        requestPermissions(context, permissions, callback, true);
    }
}
