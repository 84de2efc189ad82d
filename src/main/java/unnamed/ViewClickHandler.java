/*
 * Implements a single click listener that runs one of many unrelated actions, chosen by the kind
 * given at construction. Each case casts target to the type that kind expects, so a mismatched
 * target fails with ClassCastException only when the view is clicked. Kind 0 does nothing. Any
 * value outside 0 to 25 falls into the default case, which treats target as a chain sheet. Most
 * cases either call a method on the target's view model or host, or open a fragment on a context.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.browser.SearchEngineLoader;
import com.opera.android.flow.FlowModelImpl;
import com.opera.android.privacy_monitor.PrivacyMonitorDetailsFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.DataCollectionSettingsFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.cleardata.StorageFragment;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.TooltipView;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallet2.NetworkSheetFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.chromium.content.browser.webcontents.WebContentsImpl;

public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Fixed per listener; it picks one case of the switch in onClick.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to.
     */
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;

        switch (kind) {
            case 0: {
                // Kind 0 was ExoPlayer's player control view click (library internal, no maker in the app).
                break;
            }
            case 1: {
                // Kind 1 switches a video controller into fullscreen.
                VideoController videoController = (VideoController) target;
                // A disabled controller ignores the click completely, and no event is sent.
                if (videoController.isDisabled()) {
                    break;
                }
                // State 11 marks fullscreen as already entered: the setup below runs only once,
                // but the VIDEO_FULLSCREEN event is sent on every enabled click.
                if (videoController.displayState != 11) {
                    Context context = videoController.context;
                    // The action bar is hidden without animation and FLAG_FULLSCREEN is set, but
                    // only when AdUtils finds a context for the controller's context.
                    BaseActivity baseActivity = AdUtils.findAdContext(context);
                    if (baseActivity != null) {
                        androidx.appcompat.app.ActionBar actionBar = baseActivity.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setShowHideAnimationEnabled(false);
                            actionBar.hide();
                        }
                        Activity hostActivity = AdUtils.findActivity(context);
                        if (hostActivity != null) {
                            hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                    Activity activity = ViewUtils.findActivity(videoController.getContext());
                    if (activity != null) {
                        // The current orientation is stored on the controller before landscape is
                        // forced; an activity already in landscape is not re-requested.
                        int orientation = activity.getResources().getConfiguration().orientation;
                        videoController.orientation = orientation;
                        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // FLAG_FORCE_NOT_FULLSCREEN would override FLAG_FULLSCREEN and keep the
                        // decorations showing, so it is cleared.
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    }
                    ViewGroup rootView = videoController.container;
                    // Both views are detached first because addView throws if a child already has
                    // a parent.
                    ViewUtils.removeFromParent(rootView);
                    ViewUtils.removeFromParent(videoController.overlay);
                    ViewGroup contentContainer = (ViewGroup) ViewUtils.findContentView(context, videoController);
                    // If no content view is found, the container stays detached.
                    if (contentContainer != null) {
                        contentContainer.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    // The close button is created once and reused on later fullscreen entries; its
                    // clicks go to ActionClickListener kind 1.
                    if (videoController.closeButton == null) {
                        ImageButton button = new ImageButton(context);
                        videoController.closeButton = button;
                        button.setBackgroundColor(0);
                        videoController.closeButton.setOnClickListener(
                                new ActionClickListener(videoController, 1));
                        videoController.closeButton.setImageDrawable(VideoIcon.createCloseIcon(context));
                        videoController.closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // Detached again in case an earlier fullscreen left it attached.
                    ViewUtils.removeFromParent(videoController.closeButton);
                    // Converts 50 dp to pixels; at density 2.0 this gives a 100 px square button.
                    int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F,
                            videoController.getResources().getDisplayMetrics());
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp, dp);
                    lp.gravity = 8388661;
                    rootView.addView(videoController.closeButton, lp);
                    if (!videoController.hasFocus()) {
                        videoController.setFocusable(true);
                        videoController.setFocusableInTouchMode(true);
                        videoController.requestFocus();
                    }
                    // Set last, so the guard above skips the setup on later clicks.
                    videoController.displayState = 11;
                }
                videoController.eventListener.onEvent(AdEvent2.VIDEO_FULLSCREEN);
                break;
            }
            case 2: {
                AddressesSettingsFragment fragment = (AddressesSettingsFragment) target;
                // Opens the address saver through the fragment's view model store.
                fragment.getViewModel().store.openAddressSaver();
                break;
            }
            case 3:
                ((BrowserActivity.ViewClickDelegate) target).handleClick(view);
                break;
            case 4: {
                WebContentsImpl contents = (WebContentsImpl) target;
                contents.e();
                N.MYRJ_nNk(contents.c);
                break;
            }
            case 5: {
                SaveAsPdfFragment.SidebarPreviewView previewView = (SaveAsPdfFragment.SidebarPreviewView) target;
                previewView.primaryAction.run();
                break;
            }
            case 6: {
                com.opera.android.flow.MyFlowFragment flowFragment = (com.opera.android.flow.MyFlowFragment) target;
                // The untrimmed Editable is passed to the upload callback, while the trimmed text
                // is what is sent.
                Editable msgEdit = flowFragment.messageField.getText();
                String msg = StringUtils.trim(msgEdit).toString(); // Trim the message.
                // Input that is empty after trimming sends nothing; for example, "  hi " is sent
                // as "hi".
                if (!msg.isEmpty()) {
                    UploadMessageCallback uploadCallback =
                            new UploadMessageCallback(flowFragment, 4, msgEdit);
                    FlowModelImpl flowModel = flowFragment.flowModel;
                    Context mContext = flowModel.appContext;
                    boolean isUrl = ShareHelper.isValidUrl(msg);
                    SyncManager syncManager = flowModel.host;
                    // Text that is a valid URL goes through SearchEngineLoader with a
                    // SendLinkCallback and an empty second argument; any other text is sent
                    // directly with sendText.
                    if (isUrl) {
                        SendLinkCallback listener =
                                new SendLinkCallback(syncManager, "", msg, uploadCallback);
                        new SearchEngineLoader(mContext, msg, listener);
                    } else {
                        syncManager.sendText(msg, uploadCallback);
                    }
                }
                break;
            }
            case 7: {
                ItemClickBinder binder = (ItemClickBinder) target;
                ItemModel.Section.Entry entry =
                        binder.item;
                // A null entry, as on an unbound binder, makes the click do nothing; otherwise the
                // listener must be an ItemClickHandler.
                if (entry != null) {
                    ((ItemClickHandler) binder.listener).onItemClicked(entry);
                }
                break;
            }
            case 8: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                ((SettingsViewModel) settingsFragment.viewModel.getValue())
                        .settingsActions.showOnboarding();
                // Onboarding is requested before the fragment dismisses itself.
                settingsFragment.dismissSelf();
                break;
            }
            case 9: {
                PrivacyMonitorDetailsFragment detailsFragment = (PrivacyMonitorDetailsFragment) target;
                PrivacyMonitorAction action = PrivacyMonitorAction.SITE_SETTINGS;
                // The SITE_SETTINGS action is reported before any navigation.
                detailsFragment.eventSink.report(action);
                // The context comes from the clicked view, taken before dismiss(), and the new
                // fragment is shown on it.
                Context context = view.getContext();
                SitePermissionsFragment sitePermissionsFragment =
                        new SitePermissionsFragment(N.MpCt7siL(detailsFragment.browserView.activeTab.getUrl()));
                detailsFragment.dismiss();
                FragmentRequest.forFragmentWithId(sitePermissionsFragment, 4099)
                        .showOn(context);
                break;
            }
            case 10: {
                PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment) target;
                PrivacyMonitorAction action = PrivacyMonitorAction.PERMISSIONS;
                // The new permissions page shares this fragment's view model and presenter; the
                // PERMISSIONS action is reported even when no page is opened.
                BrowserEventSink browserEventSink = privacyMonitorFragment.presenter;
                browserEventSink.report(action);
                PrivacyPermissionsFragment fragment = new PrivacyPermissionsFragment(
                        privacyMonitorFragment.viewModel, browserEventSink);
                Fragment parent = privacyMonitorFragment.getParentFragment();
                PageHost host;
                // When the parent fragment is not a PageHost, the click only reports the
                // PERMISSIONS action and opens nothing.
                if (parent instanceof PageHost) {
                    host = (PageHost) parent;
                } else {
                    host = null;
                }
                if (host != null) {
                    // The page is shown through the parent's host using this fragment's parent
                    // fragment manager.
                    host.showPage(privacyMonitorFragment.getParentFragmentManager(), fragment, true);
                }
                break;
            }
            case 11: {
                AboutOperaFragment aboutOperaFragment = (AboutOperaFragment) target;
                SimpleDateFormat simpleDateFormat = AboutOperaFragment.DATE_FORMAT;
                aboutOperaFragment.getClass();
                // The third-party opening is reported first, then the credits page opens in a
                // fullscreen web activity titled with the settings string.
                AppServices.getNotifications().reportThirdPartyOpened();
                FullscreenWebActivity.startWithTitleId(
                        aboutOperaFragment.getContext(), "chrome://credits/", R.string.settings_third_party_button, true);
                break;
            }
            case 12: {
                AbstractContactInfoFragment contactInfoFragment = (AbstractContactInfoFragment) target;
                // The save button: onDialogCancelled is the fragment's validate-and-save.
                contactInfoFragment.onDialogCancelled();
                break;
            }
            case 13: {
                NewsSettingsFragment newsSettingsFragment = (NewsSettingsFragment) target;
                newsSettingsFragment.getClass();
                // Nothing opens when FragmentUtils reports the fragment as unavailable.
                if (!FragmentUtils.isUnavailable(newsSettingsFragment)) {
                    DataCollectionSettingsFragment dataCollectionFragment = new DataCollectionSettingsFragment();
                    FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                    FragmentRequest.FragmentTarget newsTarget =
                            new FragmentRequest.FragmentTarget(dataCollectionFragment, dataCollectionFragment.getClass());
                    Bundle b = new Bundle();
                    // This bundle flag asks the data collection screen to highlight the news
                    // personalization consents; the request carries no options.
                    b.putBoolean("DataCollectionSettingsFragment.highlight_news_personalization_consents",
                            true);
                    new FragmentRequest(newsTarget, b, 2, 4099, null, false,
                            Arrays.asList(options), false).showOn(newsSettingsFragment.requireContext());
                }
                break;
            }
            case 14: {
                ((SiteSettingsFragment) target).settingsStore.openCamera();
                break;
            }
            case 15: {
                StorageFragment storageFragment = (StorageFragment) target;
                Activity activity = storageFragment.getActivity();
                // The app's launch intent is reused with the manage-space action, so the request
                // goes back through the app's own entry activity.
                Intent intent = IntentUtils.createLaunchIntent(activity);
                intent.setAction("com.opera.android.action.SHOW_MANAGE_SPACE");
                activity.startActivity(intent);
                break;
            }
            case 16: {
                DataSavingsDialog dataSavingsDialog = (DataSavingsDialog) target;
                // The dialog's callback runs before the data savings fragment is shown on the
                // dialog's context.
                dataSavingsDialog.callback.run();
                FragmentRequest.forFragmentWithId(new DataSavingsFragment(), 4099)
                        .showOn(dataSavingsDialog.context);
                break;
            }
            case 17: {
                AccessibilitySettingsFragment accessibilitySettingsFragment = (AccessibilitySettingsFragment) target;
                // Forwards the click to the accessibility actions of the view model.
                accessibilitySettingsFragment.getViewModel().accessibilityActions.onOptionClicked();
                break;
            }
            case 18: {
                ToolbarSettingsFragment toolbarSettingsFragment = (ToolbarSettingsFragment) target;
                ToolbarSettingsViewModel viewModel = toolbarSettingsFragment.getViewModel();
                ToolbarPreferences preferences = viewModel.preferences;
                SettingsManager.ToolbarHideMode hideMode = preferences.getHideMode();
                // True when the address bar sits at the bottom or the app uses the tablet layout,
                // and passed to the picker with the current hide mode.
                boolean z = preferences.getAddressBarPosition() == SettingsManager.AddressBarPosition.BOTTOM
                        || preferences.getAppLayout() == SettingsManager.AppLayout.TABLET;
                ToolbarDispositionListener2 toolbarDispositionListener =
                        new ToolbarDispositionListener2(viewModel);
                viewModel.hideModePicker
                        .show(hideMode, toolbarDispositionListener, z);
                break;
            }
            case 19: {
                BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment) target;
                // Forwards the click to the browser actions of the view model.
                browserSettingsFragment.getViewModel().browserActions.onOptionClicked();
                break;
            }
            case 20: {
                SecuritySettingsFragment securitySettingsFragment =
                        (SecuritySettingsFragment) target;
                // The target is only cast; site settings open by class on the clicked view's
                // context.
                FragmentRequest.forClass(SiteSettingsFragment.class).showOn(view.getContext());
                break;
            }
            case 21: {
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) target;
                // Pins the browser widget through the view model's host.
                searchSettingsFragment.getViewModel().getHost().pinBrowserWidget();
                break;
            }
            case 22: {
                StartPageSettingsFragment startPageSettingsFragment =
                        (StartPageSettingsFragment) target;
                // The target is only cast; wallpaper settings open by class on the clicked view's
                // context.
                FragmentRequest.forClass(WallpaperSettingsFragment.class).showOn(view.getContext());
                break;
            }
            case 23: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                dialogFragment.dismiss();
                break;
            }
            case 24: {
                TooltipView tooltipView = (TooltipView) target;
                // The tooltip is dismissed as a user interaction first, then its own click
                // listener, if any, gets the same view.
                tooltipView.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                View.OnClickListener onClickListener = tooltipView.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                } else {
                    break;
                }
            }
            case 25: {
                // Passes the target as the listener, along with the view, to ClickDispatcher.
                ClickDispatcher.dispatch((View.OnClickListener) target, view);
                break;
            }
            default: {
                // Kind 26, the chain sheet's cancel button: closing before confirm() reports the
                // refusal (false) to the caller.
                ((NetworkSheetFactory.BaseChainSheet) target).dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                break;
            }
        }
    }
}
