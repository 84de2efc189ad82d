package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.ad.mraid.MRAIDView;
import com.opera.android.browser.OperaDownloadManagerDelegate;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.loc.PendingLanguageChoice;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.settings.PasswordInfoFragment;

/**
 * One runnable shared by several owners; the kind picks what it does with its target, which must
 * have the type that kind casts it to.
 */
public final class AuthRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AuthRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // The closed ad's view is taken off the screen.
                ((MRAIDView) this.target).onClosed();
                return;
            // Kind 7 (the backup's saved cards) is TaskRunner4 kind 10, which BackupHelper posts.
            case 9:
                // The download never showed up in time: no target is chosen for it.
                ((OperaDownloadManagerDelegate.TargetCallback) this.target).onResult(null);
                return;
            case 14:
                ((FavoritesAdapter.ItemModel) this.target).onAddSpeedDialClicked();
                return;
            case 17: {
                // Share the link, then close the sheet.
                LinkOptionsSheet sheet = (LinkOptionsSheet) this.target;
                sheet.shareLink(sheet.entry.tertiaryText);
                return;
            }
            case 18:
                ((SessionController) this.target).refresh();
                return;
            case 19:
                ((ItemStateController) this.target).updateEnabled();
                return;
            case 20: {
                // The language pack is installed: the language is applied and the activity shows it.
                PendingLanguageChoice choice = (PendingLanguageChoice) this.target;
                LocaleUtils.applyLanguage(choice.appContext, choice.languageTag);
                choice.activity.recreate();
                return;
            }
            case 22: {
                // The seek is over: the dimmed overlay fades out again.
                View view = ((MediaPlayerFragment.OverlayFadeListener) this.target).overlay.view;
                view.animate().alpha(0.0f).setDuration(150).setInterpolator(Interpolators.DEFAULT_INTERPOLATOR);
                return;
            }
            case 27:
                // The passphrase was saved while the page was away: it closes now.
                ((CreateSyncPassphraseFragment) this.target).dismissSelf();
                return;
            case 28: {
                // Authenticated: the password is shown in full.
                PasswordInfoFragment fragment = (PasswordInfoFragment) this.target;
                fragment.binding.showPassword.setImageResource(R.drawable.ic_material_visibility_off);
                PasswordVisibilityToggle.setPasswordVisible(fragment.binding.password, true);
                fragment.binding.password.setText(fragment.passwordInfo.password);
                return;
            }
            case 23: {
                // Back from the app's page in the system settings: the permissions that are still
                // missing decide whether the request is granted.
                PermissionHelper.PermissionRequest request = (PermissionHelper.PermissionRequest) this.target;
                String[] missing = request.missingPermissions.toArray(new String[0]);
                if (PermissionHelper.getUngrantedPermissions(request.window, missing).isEmpty()) {
                    request.callback.onGranted();
                } else {
                    request.callback.onDenied();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown runnable kind " + this.kind);
        }
    }
}
