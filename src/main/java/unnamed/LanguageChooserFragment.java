/*
 * A settings list screen for choosing a language. Pending state is a split-install session plus a
 * language code, held in pendingSession and pendingLanguageCode. commitPendingChoice hands them to
 * a new PendingLanguageChoice, and a cancelled activity result with the matching request code
 * triggers that commit. The inner adapter tracks the selected row, tints image views for checked
 * or unchecked rows and shows an install-failure dialog. It can also either just clear the pending
 * choice or fully cancel it, including the global PendingLanguageChoice instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.loc.PendingLanguageChoice;
import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.RequestQueue;

public class LanguageChooserFragment extends SettingsListFragment {
    /**
     * Matched against the incoming request code in onActivityResult.
     */
    public int requestCode;
    public MonitorSplitInstallSession pendingSession;
    public String pendingLanguageCode;

    public LanguageChooserFragment() {
        super(R.string.settings_choose_language);
    }

    @Override
    public final void commitPendingChoice() {
        super.commitPendingChoice();
        // Only a held session is handed over. The fragment then drops its reference, so a second
        // commit does nothing; pendingLanguageCode stays set.
        if (pendingSession != null) {
            new PendingLanguageChoice((BaseActivity) requireActivity(), pendingSession,
                    pendingLanguageCode);
            pendingSession = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for this fragment's own request code commits; any other result
        // gets only the superclass handling.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_CANCELED) {
            commitPendingChoice();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FadingRecyclerView recyclerView = viewBinding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        LanguageListAdapter adapter = new LanguageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        int selectedIndex = adapter.selectedIndex;
        // The expression is 0 when selectedIndex is at or past pinnedCount, so only selections
        // outside the pinned rows scroll. With pinnedCount 3, index 5 scrolls there and index 1
        // does not.
        if ((selectedIndex >= adapter.pinnedCount ? 0 : 1) == 0) {
            recyclerView.scrollToPosition(selectedIndex);
        }
    }

    public final class LanguageAdapter extends LanguageListAdapter {
        public final LanguageChooserFragment fragment = LanguageChooserFragment.this;
        /**
         * Adapter position of the chosen row, or -1 when no row is selected.
         */
        public int selectedPosition = -1;

        public LanguageAdapter(Context context) {
            super(context);
        }

        public final void showInstallFailedDialog() {
            Fragment fragment = LanguageChooserFragment.this;
            // The dialog is shown only while the fragment is at least resumed, so a failure
            // reported while it is in the background shows nothing.
            if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                RequestQueue queue = CommonUtils.getRequestQueue(fragment.getContext());
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                builder.titleResId = R.string.split_install_language_failed_title;
                // The title and message strings are nulled, leaving only the resource ids set.
                builder.title = null;
                builder.messageResId = R.string.split_install_language_failed_message;
                builder.message = null;
                builder.setPositiveButton(R.string.ok_button, new DispatchAdapter(fragment, 26));
                queue.enqueue(new AlertDialogRequest(builder));
            }
        }

        public static void applyTint(StylingImageView imageView, boolean checked) {
            // Unchecked rows use the theme's normal control colors; checked rows use one accent
            // color for every state.
            if (!checked) {
                imageView.setTint(ThemeColors.getControlNormalColors(imageView.getContext()));
            } else {
                imageView.setTint(
                        ColorStateList.valueOf(ThemeColors.getAccentColor(imageView.getContext())));
            }
        }

        /**
         * Resets the selection and the fragment's pending fields without cancelling any install,
         * then rebinds the old row.
         */
        public final void clearSelection() {
            if (selectedPosition == -1) {
                return;
            }
            // The old position is kept so that row can be redrawn after the field is reset.
            int position = selectedPosition;
            selectedPosition = -1;
            pendingSession = null;
            pendingLanguageCode = null;
            notifyItemChanged(position);
        }

        public final void cancelPendingChoice() {
            // First tears down the process-wide pending choice. Its session is cancelled in the
            // manager unless already cancelled, then marked cancelled, and the choice is detached
            // from its activity's lifecycle.
            PendingLanguageChoice current = PendingLanguageChoice.sInstance;
            if (current != null) {
                MonitorSplitInstallSession installSession = current.installSession;
                if (installSession != null) {
                    if (!installSession.cancelled) {
                        installSession.manager.cancelInstall(installSession.sessionId);
                    }
                    installSession.cancel();
                    current.installSession = null;
                }
                current.activity.getLifecycle().removeObserver(current);
                // Clears the singleton only if it still points at this instance.
                if (PendingLanguageChoice.sInstance == current) {
                    PendingLanguageChoice.sInstance = null;
                }
            }
            if (selectedPosition == -1) {
                return;
            }
            int position = selectedPosition;
            selectedPosition = -1;
            // The fragment's own session is cancelled only when a row is selected, because of the
            // early return above.
            if (pendingSession != null) {
                if (!pendingSession.cancelled) {
                    pendingSession.manager.cancelInstall(pendingSession.sessionId);
                }
                pendingSession.cancel();
                pendingSession = null;
            }
            pendingLanguageCode = null;
            // Rebinds the previously selected row so it no longer shows as chosen.
            notifyItemChanged(position);
        }
    }
}
