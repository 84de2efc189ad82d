/*
 * Sends every click on a view to one of many unrelated actions, chosen by the type given at
 * construction. onClick casts target to the class its case expects and calls into it, so a target
 * whose class doesn't match the type fails with ClassCastException on the first click. Values 0 to
 * 19 have their own cases, and every other value falls to the default branch. One listener class
 * can serve many screens this way, each built with its own target and type.
 */
package unnamed;

import android.view.View;

import com.melritra.login.DeviceAuthDialog;
import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;
import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.feed.NotificationsSuggestionAspect;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.touch.FlowPairFragment;
import com.opera.android.vpn.VpnInformationDialog;
import com.opera.api.Callback;

public final class ViewClickHandler2 implements View.OnClickListener {
    /**
     * This is the object the chosen case acts on. It is typed only as Object because each case
     * casts it to a different class.
     */
    public final Object target;

    /**
     * The type must be paired with a target of the class its case casts to. Nothing here checks
     * that pairing.
     */
    public ViewClickHandler2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * The type is fixed at construction, so one listener instance always runs the same case.
     */
    public final int type;
    @Override
    public final void onClick(View v) {
        switch(type){
            case 0:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog)target;
                int i = DeviceAuthDialog.z0;
                deviceAuthDialog.T1();
                break;
            case 1:
                AlphaAnimatedViews.handleClick((AlphaAnimatedViews) target, v);
                break;
            case 2:
                // This case never finishes normally. If fail returns, throw null raises a
                // NullPointerException, so no break is needed.
                MojoCodec.fail(target);
                throw null;
            case 3:
                PlayerFragment playerFragment = (PlayerFragment) target;
                // The click callback is told first, then the fragment's own handler runs. The
                // popup is dismissed last, and only if it is showing.
                playerFragment.clickListener.onClicked(playerFragment);
                playerFragment.onViewClicked(v);
                if (playerFragment.popup.isShowing()) {
                    playerFragment.popup.dismiss();
                }
                break;
            case 4:
                VideoController controller = (VideoController) target;
                // State 3 pauses and state 4 resumes, and in any other state the click does
                // nothing. After a pause the button shows the play icon, and after a resume it
                // shows the pause icon. Only resuming reports an event to the listener.
                if (controller.state == 3) {
                    controller.pause();
                    controller.paused = true;
                    controller.playButton.setImageDrawable(VideoIcon.VIDEO_PLAY.getDrawable(controller.context));
                } else if (controller.state == 4) {
                    controller.resume();
                    controller.paused = false;
                    controller.eventListener.onEvent(AdEvent2.VIDEO_RESUME);
                    controller.playButton.setImageDrawable(VideoIcon.VIDEO_PAUSE.getDrawable(controller.context));
                }
                break;
            case 5:
                BookmarkEditFragment bookmarkEditFragment = (BookmarkEditFragment) target;
                int i3 = BookmarkEditFragment.NO_FLAGS;
                // Invalid input changes nothing and leaves the fragment open.
                if (bookmarkEditFragment.isInputValid()) {
                    BookmarkFolder bookmarkFolder = bookmarkEditFragment.parentFolder;
                    BookmarkModel bookmarkModel = bookmarkEditFragment.bookmarkModel;
                    // A missing parent folder is resolved from the saved parent state first,
                    // because the folder's getId call and the add or move below both need it.
                    if (bookmarkFolder == null) {
                        bookmarkEditFragment.parentFolder = bookmarkEditFragment.parentState.resolveFolder(bookmarkModel);
                    }
                    // The title is trimmed before the bookmark is built from it.
                    String trim = bookmarkEditFragment.binding.titleInput.getText().toString().trim();
                    BookmarkItem createBookmark = bookmarkEditFragment.createBookmark(trim, bookmarkEditFragment.editedBookmark);
                    // The chosen folder is stored as last_folder before saving, on both the add
                    // path and the edit path.
                    BookmarkFolder parentFolder = bookmarkEditFragment.parentFolder;
                    ((BookmarkStorage) bookmarkModel).preferences.get().edit()
                            .putLong("last_folder", parentFolder.getId()).apply();
                    // With no edited bookmark, a new one is added, and the snackbar is shown only
                    // when showSnackbar is set. Otherwise the existing bookmark is moved to the
                    // chosen folder.
                    if (bookmarkEditFragment.editedBookmark == null) {
                        BookmarkStorage.addBookmark(createBookmark, bookmarkEditFragment.parentFolder);
                        if (bookmarkEditFragment.showSnackbar) {
                            ((BrowserActivity2) bookmarkEditFragment.requireActivity()).uiController.snackbarQueue
                                    .enqueue(new ToastRequest(R.string.bookmarks_bookmark_added_message, 2500));
                        }
                    } else {
                        ((BookmarkStorage) bookmarkModel).moveBookmark(createBookmark, bookmarkEditFragment.parentFolder);
                    }
                    Level4 level = Level4.LOW;
                    // This is reported after the save, with LOW as the level and the fragment's
                    // hasChanges flag. The fragment then closes.
                    AppServices.getNotifications().onImageLoad(bookmarkEditFragment.dialogSource, bookmarkEditFragment.getSaveAction(), level, bookmarkEditFragment.hasChanges);
                    bookmarkEditFragment.close();
                }
                break;
            case 6:
                // RandomColorItem's card (FeedCustomizeController): the dismiss button hands the
                // context to the card's callback.
                ((Callback) ((RandomColorItem) target).callback).onResult(v.getContext());
                break;
            case 7:
                ((NotificationsSuggestionAspect.NotificationsSuggestionViewHolder) target).aspect.enableNotifications();
                break;
            case 8:
                InteractiveAdViewHolder.SubmitDialog.ResultListener listener =
                        (InteractiveAdViewHolder.SubmitDialog.ResultListener) ((ListenerHolder) target).listener;
                // The guard is true only while the form's state is set to 3 and submit runs. It is
                // cleared afterwards.
                InteractiveAdViewHolder.UpdateGuard guard = listener.this$0.updateGuard;
                guard.active = true;
                AdForm form = listener.form;
                FormUtils.setState(form, 3);
                form.submit();
                guard.active = false;
                break;
            case 9:
                SendToMyFlow sendToMyFlow = ((FlowHolder) target).sendToMyFlow;
                BrowserActivity activity = sendToMyFlow.activity;
                // Opens MyFlowFragment on the same activity. The fragment is built from that
                // activity and from the flow repository and session held by sendToMyFlow.
                FragmentRequest.create(new MyFlowFragment(activity, sendToMyFlow.flowRepository, sendToMyFlow.session), 4099).show(activity);
                break;
            case 10:
                // A tap on the list wrapper outside the suggestions closes them.
                ((SuggestionsController) target).dismiss();
                break;
            case 11:
                SettingsNewFragment settingsNewFragment = (SettingsNewFragment)target;
                // The new state value is an empty int array.
                int[] arrNames = new int[0];
                settingsNewFragment.getSettingsNewViewModel().state.update(arrNames);
                break;
            case 12:
                PersonalDataSettingsFragment pdf = (PersonalDataSettingsFragment)target;
                // This does the same as case 11, using this fragment's view model.
                int[] arrNames1 = new int[0];
                pdf.getViewModel().state.update(arrNames1);
                break;
            case 13:
                // The Secure DNS row opens its page, as the main menu's row does.
                ((SecuritySettingsFragment) target).getViewModel().getHost().openSecureDns();
                break;
            case 14:
                OnboardingFragment2 onboardingFragment2 = (OnboardingFragment2) target;
                onboardingFragment2.advance(false);
                break;
            case 15:
                ((DialogCloser) target).this$0.dismiss();
                break;
            case 16:
                ((SheetCloser) target).this$0.dismiss();
                break;
            case 17:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) target;
                int i4 = BaseDialogFragment.TYPE;
                baseDialogFragment.closeDialog();
                break;
            case 18:
                ((FlowPairFragment) target).presenter.startAuthentication();
                break;
            case 19:
                FolderChooserFragment folderChooserFragment = (FolderChooserFragment) target;
                // The callback gets the current folder before the chooser closes.
                folderChooserFragment.folderCallback.onResult(folderChooserFragment.currentFolder);
                folderChooserFragment.close();
                break;
            // Any type outside 0 to 19 lands here, so target must then be a VpnInformationDialog.
            default:
                VpnInformationDialog vpnInformationDialog = (VpnInformationDialog) target;
                StateFlag stateFlag = vpnInformationDialog.vpnState.bannerState;
                // The banner state is set to 0 before its listener is told, with true.
                stateFlag.setValue(0L);
                stateFlag.listener.onChanged(true);
                break;
        }
    }
}
