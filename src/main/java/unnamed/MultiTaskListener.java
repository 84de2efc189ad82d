/*
 * Routes callbacks from many unrelated browser screens and tasks through one object. Each entry
 * point casts the captured target to the type it expects. In accept, compute and run, kind picks
 * the branch. Accept covers boolean callbacks, live-score sponsor cards, an auto-hide timer, the
 * site-identity security page, several settings screens, filter selection and translation errors.
 * Compute builds live-score match cards, flips a match card to loading or queues a wallpaper
 * request. onClicked, invoke and onReady pass kind on as a plain number, and a target that does
 * not match the kind fails with ClassCastException at the cast.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.ToolbarController;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.SecurityInfo;
import com.opera.android.browser.Tab;
import com.opera.android.browser.autofill.AutofillPopupView;
import com.opera.android.browser.chromium.SSLError;
import com.opera.android.live_score.CardContent;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.premium.ui.SubscriptionInfoPage;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;
import com.opera.android.privacy_monitor.SiteIdentityPage;
import com.opera.android.privacy_monitor.views.TextCenteredLayout;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.api.Callback;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.chromium.url.GURL;

// Shared listener: kind selects the behaviour, target is the captured owner object.
public final class MultiTaskListener implements Consumer3, TaskScheduler.Task, OmniBar.BarFactory, ListenerSet.ListenerEvent,
        AlertDialogRequest.ButtonListener, ViewUtils.Callback2, Consumer2 {
    /**
     * Picks the branch in accept, compute and run. In onClicked, invoke and onReady it is the
     * integer passed on instead.
     */
    public final int kind;
    /**
     * Owner object for the chosen branch. Each branch casts it to its own type, so it has to match
     * what that kind expects.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    public MultiTaskListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target and object by kind and updates that target. Kinds 0 to 13 have their own
     * branch, and any other kind treats target as a translation controller.
     */
    @Override
    public void accept(Object object) {
        switch (kind) {
            case 0: {
                Callback callback = (Callback) target;
                Boolean result = (Boolean) object;
                callback.onResult(result);
                return;
            }
            case 1: {
                LiveScoreViewModel viewModel = (LiveScoreViewModel) target;
                SponsorData content = (SponsorData) object;

                // The card, or null, is published to the model's filter live data, which its
                // observers read.
                ValueLiveData<SponsorCard> targetData = viewModel.filter;
                // Null sponsor data clears the card instead of building an empty one.
                if (content == null) {
                    targetData.setValue(null);
                    return;
                }

                Uri sponsoredLink = content.link;
                String sponsoredText = content.sponsoredText;
                CardContent sponsoredContent;

                // Content choice order: explicit sponsored text first, then an image-only icon
                // card, then the fallback text, and an empty card when none applies.
                if (sponsoredText != null) {
                    sponsoredContent = new CardContent.TextContent(sponsoredLink, sponsoredText);
                }
                else {
                    // The activity used to read resources comes from casting the model's
                    // navigator, so that navigator must be a ViewHeightSupplier.
                    Context context = ((ViewHeightSupplier) viewModel.navigator).activity;
                    String iconTemplate = context.getResources().getString(R.string.live_score_sponsored_by_icon);

                    // The template counts as image-only when the closing tag is its final text. 12
                    // is the length of "</sponsored>", so a 40-character template whose tag starts
                    // at index 28 passes, because 28 + 12 == 40.
                    boolean hasSponsoredTag = iconTemplate.contains("</sponsored>");
                    boolean isOnlyImage = false;
                    if (hasSponsoredTag) {
                        isOnlyImage = iconTemplate.length() == (iconTemplate.indexOf("</sponsored>") + 12);
                    }

                    // An image-only template without an icon file still falls through to the
                    // fallback text.
                    if (isOnlyImage && content.iconFile != null) {
                        sponsoredContent = new CardContent.ImageContent(
                                sponsoredLink, content.iconFile,
                                new SponsorIconCallback(viewModel)
                        );
                    }
                    else {
                        sponsoredText = content.fallbackText;
                        if (sponsoredText != null) {
                            sponsoredContent = new CardContent.SponsoredContent(sponsoredLink, sponsoredText);
                        }
                        else {
                            sponsoredContent = new CardContent.EmptyContent();
                        }
                    }
                }

                Uri imageLink = content.imageLink;
                File imageFile = content.imageFile;

                // The image file, style and image link go onto the card whatever sponsor content
                // was chosen above.
                SponsorCard theme = new SponsorCard(sponsoredContent, imageFile, content.style, imageLink);
                targetData.setValue(theme);
                return;
            }
            case 2: {
                AutoHideModule module = (AutoHideModule) target;
                Boolean isFocused = (Boolean) object;

                // Focus pins the hide delay to the infinite value, and losing focus restores the
                // default.
                long duration = (long) ItemStateController.DEFAULT_DURATION;
                if (isFocused) {
                    duration = ItemStateController.INFINITE_DURATION;
                }

                // The module must be the Timer subtype for this cast to hold.
                AutoHideModule.Timer manager = (AutoHideModule.Timer) module;
                // If the duration is different, reset the timer
                if (manager.duration != duration) {
                    manager.duration = duration;

                    ChainedTask<Void, Void> hideChain = manager.pendingTask;
                    // Only a pending hide is rescheduled. With none pending, just the stored
                    // duration changes.
                    if (hideChain != null) {
                        hideChain.cancel(false);
                        // Time already spent counts against the new duration. A hide started 3000
                        // ms ago with a new duration of 5000 ms is rescheduled 2000 ms out. If
                        // 5000 ms or more has passed, onTimeout runs at once.
                        long elapsed = SystemClock.uptimeMillis() - manager.startTime;

                        if (elapsed >= manager.duration) {
                            manager.onTimeout();
                        } else {
                            // The new task wraps the timer in a runner of kind 10. It is stored
                            // before scheduling, so a later duration change finds it and can
                            // cancel it.
                            ChainedTask.ChainBuilder<Void, Void> next = manager.executor.submit(new TaskRunner2(manager, 10));
                            manager.pendingTask = Iterators.toTask(next, next);
                            manager.pendingTask.schedule(null, manager.duration - elapsed, TimeUnit.MILLISECONDS, null);
                        }
                    }
                }
                return;
            }
            case 3: {
                ObstructionController controller = (ObstructionController) target;
                LoadState2 state = (LoadState2) object;
                // LOADING is ignored and the previous active flag stays. Any other state sets
                // active to whether the state is ACTIVE, then refreshes the controller.
                if (state != LoadState2.LOADING) {
                    controller.active = state == LoadState2.ACTIVE;
                    controller.update();
                }
                return;
            }
            case 4: {
                ((SubscriptionInfoPage) target).refresh();
                return;
            }
            case 5: {
                ContentRefresher ui = (ContentRefresher) target;

                ui.refresh();
                return;
            }
            case 6: {
                // Rebuilds the site-identity page from a security snapshot: it fills a detail view
                // and an indicator view for the security level, then sets up the footer link.
                SiteIdentityPage page = (SiteIdentityPage) target;
                PageSecurityInfo summary = (PageSecurityInfo) object;

                Context context = ((LinearLayout) page.binding.root).getContext();
                SecurityInfo.SnapshotInfo security = summary.info;

                SiteIdentityBinding layout = page.binding;
                // Views from an earlier render are removed, so each update shows only the current
                // snapshot.
                if (layout != null) {
                    ((FrameLayout) layout.detailContainer).removeAllViews();
                    ((FrameLayout) page.binding.indicatorContainer).removeAllViews();
                }

                LayoutInflater inflater = LayoutInflater.from(context);
                // The branch follows the level's ordinal. Ordinals 0 and 2 build the same
                // not-encrypted view and label, 1 the secure view, 3 the warning view, and any
                // other ordinal adds no views.
                int securityLevel = security.level.ordinal();
                PrivacyMonitorViewModel viewModel = page.viewModel;
                // Each branch casts these details to the subtype that matches its level.
                Object securityDetails = security.info;
                ViewGroup container = (FrameLayout) page.binding.detailContainer;
                FrameLayout indicators = (FrameLayout) page.binding.indicatorContainer;

                switch (securityLevel) {
                    case 0: {
                        SecurityInfo.UnknownInfo unknown = (SecurityInfo.UnknownInfo) securityDetails;
                        SiteIdentityViews.inflateInto(inflater, container);
                        TextCenteredLayout labelLayout = (TextCenteredLayout) SiteEncryptionDisabledBinding.inflate(inflater, indicators).contentView;
                        // The page's external URL, with the BrowserUtils fallback, goes with 1 to
                        // a native call, and the result fills the not-encrypted string.
                        String pureUrl = BrowserUtils.getExternalUrlWithFallback(viewModel.externalUrl.get());
                        String label = N.MN7bz_Mm(new GURL(pureUrl), 1);
                        labelLayout.setLabelText(page.S0(R.string.connection_not_encrypted, label));
                        break;
                    }
                    case 1: {
                        SecurityInfo.SecureInfo secured = (SecurityInfo.SecureInfo) securityDetails;
                        View securedView = inflater.inflate(R.layout.site_identity_secure, container, false);
                        container.addView(securedView);

                        // missingId always names the view looked up last, so if a lookup returns
                        // null the exception below names that view. Reaching the throw means the
                        // inflated layout lacks a required view.
                        int missingId = R.id.certificate_information_link;
                        TextView certificateText =
                                (TextView) ViewFinder.findById(securedView, R.id.certificate_information_link);
                        if (certificateText != null) {
                            missingId = R.id.first_paragraph;
                            TextCenteredLayout firstParagraph =
                                    (TextCenteredLayout) ViewFinder.findById(securedView, R.id.first_paragraph);
                            if (firstParagraph != null) {
                                LinearLayout secureParent = (LinearLayout) securedView;
                                ConnectionInfoBinding secureBinding = ConnectionInfoBinding.inflate(inflater, indicators);
                                firstParagraph.setLabelText(page.S0(R.string.verified_ca_name, secured.cipherSuite));

                                CertificateData certificate = secured.certificate;
                                // The certificate link is shown only when certificate data exists.
                                // Its text is wrapped in link tags so a tap runs the kind-2
                                // dispatcher with the page, the certificate and the text view.
                                if (certificate != null) {
                                    certificateText.setVisibility(View.VISIBLE);
                                    String resolvedLinkText = certificateText.getText().toString();
                                    TextLinkUtils.setLinkText(
                                            certificateText,
                                            NewsFeedUtils.concat3("<link>", resolvedLinkText, "</link>"),
                                            new DispatchCallback10(2, page, certificate, certificateText)
                                    );
                                }

                                TextView secureText = secureBinding.encryptionText;

                                // The encryption line formats the connection string with the host.
                                secureText.setText(
                                        page.S0(R.string.connection_encrypted_ssl_version, secured.host)
                                );
                                TextView secureExtended = secureBinding.certificateDetails;
                                String secureSubject = secured.subject;
                                String secureSummary = secured.summary;
                                boolean sameCall = secured.isExtendedValidation;
                                String secureIssuer = secured.issuer;
                                // The page formats the detail line from issuer, summary, subject
                                // and the extended-validation flag.
                                secureExtended.setText(page.formatCertificateDetails(secureIssuer, secureSummary, secureSubject, sameCall));
                                // The status label depends on whether the page loaded mixed
                                // content.
                                secureBinding.contentStatus.setLabelText(page.mixedContentText(secured.hasMixedContent));
                                // Breaking here skips the throw, so only a layout with every
                                // required view reaches the footer code.
                                break;
                            }
                        }

                        String resourceName = securedView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    case 2: {
                        SecurityInfo.InsecureInfo insecure = (SecurityInfo.InsecureInfo) securityDetails;
                        SiteIdentityViews.inflateInto(inflater, container);
                        TextCenteredLayout labelLayout = (TextCenteredLayout) SiteEncryptionDisabledBinding.inflate(inflater, indicators).contentView;
                        String pureUrl = BrowserUtils.getExternalUrlWithFallback(viewModel.externalUrl.get());
                        String label = N.MN7bz_Mm(new GURL(pureUrl), 1);
                        labelLayout.setLabelText(page.S0(R.string.connection_not_encrypted, label));
                        break;
                    }
                    case 3: {
                        SecurityInfo.InsecureWarningInfo warning = (SecurityInfo.InsecureWarningInfo) securityDetails;
                        View insecureView = inflater.inflate(R.layout.site_identity_insecure_warn, container, false);
                        container.addView(insecureView);

                        // Same lookup scheme as the secure branch. The second required view here
                        // is the invalid-reason text.
                        int missingId = R.id.certificate_information_link;
                        TextView certificateText =
                                (TextView) ViewFinder.findById(insecureView, R.id.certificate_information_link);
                        if (certificateText != null) {
                            missingId = R.id.invalid_certificate_reason_text;
                            TextView invalidReasonText =
                                    (TextView) ViewFinder.findById(insecureView, R.id.invalid_certificate_reason_text);
                            if (invalidReasonText != null) {
                                LinearLayout insecureParent = (LinearLayout) insecureView;
                                ConnectionInfoBinding insecureIndicator = ConnectionInfoBinding.inflate(inflater, indicators);

                                SSLError sslType = warning.sslError;
                                // Pick the description for the certificate error code
                                int errorReason;

                                // Codes 2, 16 and 17 share the authority message; 12 and any
                                // unlisted code get the unknown-error message.
                                switch (sslType.code) {
                                    case 0:
                                        errorReason = R.string.cert_error_common_name_invalid_description;
                                        break;
                                    case 1:
                                        // An expired code picks one of three messages from the
                                        // validity window. For a window from 100 to 200: at 250 it
                                        // stays expired, at 50 it becomes not yet valid, and at
                                        // 150 it becomes not valid at this time.
                                        errorReason = R.string.cert_error_expired_description;

                                        long startDate = sslType.validFrom;
                                        long endDate = sslType.validUntil;
                                        long currentDate = sslType.currentTime;

                                        // A -1 in any of the three times skips the expired check.
                                        // With start -1, end 200 and current 150, the window test
                                        // below finds 150 neither below -1 nor above 200 and gives
                                        // not valid at this time.
                                        boolean hasDates = (startDate != -1L) && (endDate != -1L) && (currentDate != -1L);
                                        if (hasDates && currentDate > endDate) {
                                            // Reason is the default (expired)
                                            break;
                                        }
                                        errorReason = R.string.cert_error_not_yet_valid_description;

                                        if (currentDate < startDate || currentDate > endDate) {
                                            break;
                                        }
                                        errorReason = R.string.cert_error_not_valid_at_this_time_description;
                                        break;
                                    case 2:
                                    case 16:
                                    case 17:
                                        errorReason = R.string.cert_error_authority_invalid_description;
                                        break;
                                    case 3:
                                        errorReason = R.string.cert_error_contains_errors_description;
                                        break;
                                    case 4:
                                        errorReason = R.string.cert_error_no_revocation_mechanism_description;
                                        break;
                                    case 5:
                                        errorReason = R.string.cert_error_unable_to_check_revocation_description;
                                        break;
                                    case 6:
                                        errorReason = R.string.cert_error_revoked_cert_description;
                                        break;
                                    case 7:
                                        errorReason = R.string.cert_error_invalid_cert_description;
                                        break;
                                    case 8:
                                        errorReason = R.string.cert_error_weak_signature_algorithm_description;
                                        break;
                                    case 9:
                                        errorReason = R.string.cert_error_weak_key_description;
                                        break;
                                    case 10:
                                        errorReason = R.string.cert_error_name_constraint_violation_description;
                                        break;
                                    case 11:
                                        errorReason = R.string.cert_error_unknown_error_description;
                                        break;
                                    case 13:
                                        errorReason = R.string.cert_error_summary_pinning_failure_description;
                                        break;
                                    case 14:
                                        errorReason = R.string.cert_error_validity_too_long_description;
                                        break;
                                    case 15:
                                        errorReason = R.string.cert_error_certificate_transparency_required_description;
                                        break;
                                    case 18:
                                        errorReason = R.string.ssl_error_obsolete_version_description;
                                        break;
                                    default:
                                        errorReason = R.string.cert_error_unknown_error_description;
                                        break;
                                }

                                invalidReasonText.setText(errorReason);

                                // Same link setup as the secure branch. A tap dispatches with kind
                                // 2 and the warning's certificate.
                                CertificateData certificate = warning.certificate;
                                if (certificate != null) {
                                    certificateText.setVisibility(View.VISIBLE);
                                    String resolvedLinkText = certificateText.getText().toString();
                                    TextLinkUtils.setLinkText(
                                            certificateText,
                                            NewsFeedUtils.concat3("<link>", resolvedLinkText, "</link>"),
                                            new DispatchCallback10(2, page, certificate, certificateText)
                                    );
                                }

                                TextView insecureText = insecureIndicator.encryptionText;
                                // The warning indicator fills the same encryption, details and
                                // mixed-content fields as the secure branch, from the warning's
                                // values.
                                insecureText.setText(
                                        page.S0(R.string.connection_encrypted_ssl_version, warning.host)
                                );
                                TextView insecureExtended = insecureIndicator.certificateDetails;
                                String insecureSubject = warning.subject;
                                String insecureSummary = warning.summary;
                                boolean condCall = warning.isExtendedValidation;
                                String insecureIssuer = warning.issuer;
                                insecureExtended.setText(page.formatCertificateDetails(insecureIssuer, insecureSummary, insecureSubject, condCall));
                                insecureIndicator.contentStatus.setLabelText(page.mixedContentText(warning.hasMixedContent));
                                break;
                            }
                        }

                        String resourceName = insecureView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }

                // Both completed branches and any unmatched level end here. The footer text is
                // wrapped in link tags whose tap goes to the kind-5 dispatcher on the page.
                TextView dangerousConsent = (TextView) page.binding.footerLink;

                String dangerousText = dangerousConsent.getText().toString();
                TextLinkUtils.setLinkText(dangerousConsent, NewsFeedUtils.concat3("<link>", dangerousText, "</link>"), new CallbackDispatcher5(page, 5));
                return;
            }
            case 7: {
                ((PrivacyMonitorViewModel) target).refreshAllowedHosts();
                return;
            }
            case 8: {
                ((NewsSettingsFragment) target).bindState((FeatureSettingsKey) object);
                return;
            }
            case 9: {
                FilterController instruments = (FilterController) target;
                FilteredIntSet result = (FilteredIntSet) object;

                FilterController.Repository repository = instruments.repository;
                // The new selection copies the current one, removes result.included and adds
                // result.effective. With selection {1,2,3}, included {2,3} and effective {3,4},
                // this gives {1,3,4}. Working on a copy leaves the stored set untouched until the
                // comparison.
                Set newAccounts = CollectionHelpers.copyOf(repository.selection);
                newAccounts.removeAll(result.included);
                newAccounts.addAll(result.effective);

                // Compare sets
                if (!ObjectUtils.equal(repository.selection, newAccounts)) {
                    // An unchanged selection does nothing. A changed one is stored first, so a
                    // reload or later refresh sees the new value.
                    repository.selection = newAccounts;
                    // The repository's live data holds another LiveData. Whether that one has
                    // active observers decides between reloading at once and flagging a pending
                    // refresh.
                    if (((LiveData) repository.liveData.getValue()).hasActiveObservers()) {
                        repository.reload();
                    } else {
                        // Store it here then refresh later
                        repository.refreshPending.set(true);
                    }
                }
                return;
            }
            case 10: {
                AccessibilitySettingsFragment fragment = (AccessibilitySettingsFragment) target;
                AccessibilityState state = (AccessibilityState) object;

                // Text-scale state drives the wrap switch, the seek bar's range and position, and
                // the preview's size and layout weight.
                TextScaleState scroll = state.textScale;

                fragment.getBinding().textWrap.setChecked(scroll.enabled);
                // Max is set before progress, so a progress above the old maximum is not clamped
                // by the seek bar.
                fragment.getBinding().textSizeSeekbar.setMax(scroll.max);
                fragment.getBinding().textSizeSeekbar.setProgress(scroll.progress);
                TextView preview = fragment.getBinding().textPreview;
                // The preview size is in dp.
                preview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scroll.textSize);
                // The layout params are set again after changing the weight, so the preview lays
                // out with its new share of the row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) preview.getLayoutParams();
                layoutParams.weight = scroll.weight;
                preview.setLayoutParams(layoutParams);
                fragment.getBinding().forceAllowZoom.setChecked(state.optionEnabled);
                // modeLabel is a string resource id that the fragment resolves.
                fragment.getBinding().defaultUserAgent.setStatus(fragment.getString(state.modeLabel));
                return;
            }
            case 11: {
                NotificationsSettingsFragment fragment = (NotificationsSettingsFragment) target;
                ScopedKey settings = (ScopedKey) object;

                FeedState state = settings.value;
                // Disabled hides the toggle and Enabled shows and checks it; any other state leaves
                // it as it was.
                if (ObjectUtils.equal(state, FeedState.Disabled.INSTANCE)) {
                    fragment.getBinding().newsNotifications.setVisibility(View.GONE);
                }
                else if (state instanceof FeedState.Enabled) {
                    fragment.getBinding().newsNotifications.setVisibility(View.VISIBLE);
                    fragment.getBinding().newsNotifications.setChecked(((FeedState.Enabled) state).flag);
                }

                // The second switch follows settings.flag whatever the feed state is.
                fragment.getBinding().operaNotifications.setChecked(settings.flag);
                return;
            }
            case 12: {
                SpeedDialSettingsFragment fragment = (SpeedDialSettingsFragment) target;
                Settings2 settings = (Settings2) object;

                fragment.getBinding().enabledSwitch.setChecked(settings.enabled);
                // Sub-options show only while the feature is enabled. The other-dials switch is
                // shown by policy.shown and checked by policy.checked, even while hidden.
                fragment.getBinding().subOptionsGroup.setVisibility(settings.enabled ? View.VISIBLE : View.GONE);
                fragment.getBinding().largeIconsSwitch.setChecked(settings.visible);
                fragment.getBinding().addToSpeedDialSwitch.setChecked(settings.locked);
                fragment.getBinding().otherSpeedDialsSwitch.setVisibility(settings.policy.shown ? View.VISIBLE : View.GONE);
                fragment.getBinding().otherSpeedDialsSwitch.setChecked(settings.policy.checked);
                return;
            }
            case 13: {
                ((VerifyCodeFragment) target).showCode((String) object);
                return;
            }
            default: {
                // Any kind not listed above lands here, so target must be a translation controller
                // and object a translation status.
                TranslationController controller = (TranslationController) target;
                TranslationStatus res = (TranslationStatus) object;

                // Only an error is acted on here; every other status does nothing.
                if (res instanceof TranslationStatus.Error) {
                        int errorCode = res.code;

                        // Code 0 does nothing. Codes 1 and 6 get the network-error message, and
                        // every other nonzero code gets the generic could-not-translate message.
                        if (errorCode != 0) {
                            int errId;
                            if (errorCode != 1 && errorCode != 6) {
                                errId = R.string.could_not_translate_page_error;
                            } else {
                                errId = R.string.failed_to_translate_network_error;
                            }

                            // Errors that need a retry action
                            if (errId != 0) {
                                // Pressing retry runs the controller's change listener of kind 21.
                                ChangeListenerC change = new ChangeListenerC(controller, 21);
                                TranslationBubbleHelper b = controller.deps;
                                String localized = b.resources.getString(errId);
                                Tab tab = b.tabs.activeTab;
                                // The retry snackbar is queued only when an active tab exists, but
                                // the controller finishes either way.
                                if (tab != null) {
                                    ActionSnackbarItem retrySnackbar = new ActionSnackbarItem(localized, R.string.retry_button, change);
                                    b.snackbars.enqueueView(tab, retrySnackbar, true);
                                }
                                controller.finish();
                            }
                        }
                        return;
                }
                return;
            }
        }
    }

    /**
     * Returns a value chosen by kind. Kind 0 gives an immutable list of match cards, kind 1 a
     * match state, and any other kind null, after possibly queueing a wallpaper request.
     */
    public Object compute(Object object) {
        Boolean value;

        switch (kind) {
            case 0:
                MatchesController homeView = (MatchesController) target;
                ActivityWrapper<MatchStore> wrapper = homeView.source;
                // The store is refreshed before its matches are read below.
                wrapper.get().refresh();

                ImmutableList.Builder<FeedCard> builder = new ImmutableList.Builder<>();
                UnmodifiableListIterator<ItemModel> iterator = wrapper.get().getMatches().listIterator(0);
                while (iterator.hasNext()) {
                    ItemModel item = iterator.next();
                    // Each match's detail state is looked up by match id.
                    FeedCard.MatchState state = homeView.computeDetail(item.id);
                    FeedCard.MatchInfo info = new FeedCard.MatchInfo(
                            item.id, item.tournament,
                            new FeedCard.Matchup(
                                    new FeedCard.Team(item.homeName, item.homeLogo),
                                    new FeedCard.Team(item.awayName, item.awayLogo)
                            ),
                            item.startTime, state
                    );

                    FeedCard result = null;
                    // Status maps to a card. Not started gives a scheduled card and in progress a
                    // live card with both scores. Finished gives a finished card only for result
                    // types ap, ft or aet. Any other status or result type leaves result null.
                    switch (item.status) {
                        case "not started":
                            result = new FeedCard.ScheduledCard(info);
                            break;
                        case "finished": {
                            FeedCard.FinishedCard.FinishedOutcome outcome = null;
                            // The null check keeps the string switch from throwing on a missing
                            // result type.
                            if (item.resultType != null) {
                                switch (item.resultType) {
                                    case "ap":
                                        outcome = FeedCard.FinishedCard.FinishedOutcome.AFTER_PENALTIES;
                                        break;
                                    case "ft":
                                        outcome = FeedCard.FinishedCard.FinishedOutcome.FULL_TIME;
                                        break;
                                    case "aet":
                                        outcome = FeedCard.FinishedCard.FinishedOutcome.AFTER_EXTRA_TIME;
                                        break;
                                }
                            }
                            if (outcome != null) {
                                result = new FeedCard.FinishedCard(info,
                                        new FeedCard.Score(item.homeScore, item.homePenalties),
                                        new FeedCard.Score(item.awayScore, item.awayPenalties),
                                        outcome
                                );
                            }
                            break;
                        }
                        case "in progress":
                            result = new FeedCard.LiveCard(info,
                                    new FeedCard.Score(item.homeScore, item.homePenalties),
                                    new FeedCard.Score(item.awayScore, item.awayPenalties)
                            );
                            break;
                    }

                    // Skip invalid matches
                    if (result != null) {
                        builder.add(result);
                    }
                }
                // Matches that produced no card are dropped, so the list can be shorter than the
                // store's match list.
                return builder.build();
            case 1:
                MatchAdapter.CardHolder card = (MatchAdapter.CardHolder) target;
                FeedCard cardData = card.item;
                long threadId = cardData.matchInfo.matchId;

                MatchesController module = card.controller;
                FeedCard.MatchState state = module.computeDetail(threadId);
                // A match already LOADING is reported as DISABLED and left alone. Any other state
                // is returned as it was while the card is marked LOADING, so a repeat call during
                // loading yields DISABLED.
                if (state == FeedCard.MatchState.LOADING) {
                    state = FeedCard.MatchState.DISABLED;
                } else {
                    module.setState(cardData, FeedCard.MatchState.LOADING);
                }
                return state;
            default:
                WallpaperStorage storage = (WallpaperStorage) target;
                value = (Boolean) object;
                // Only true queues a wallpaper request of kind 1. False queues nothing, and both
                // return null.
                if (value) {
                    storage.enqueue(new ModelRequestRunnable(1));
                }
                return null;
        }
    }

    @Override
    public OmniBar create(ToolbarController toolbarController) {
        return BrowserActivity.createBar((BrowserActivity) target, toolbarController);
    }

    @Override
    public void onClicked() {
        AutofillPopupView popup = (AutofillPopupView) target;
        long nativePtr = popup.nativePtr;
        // A zero native pointer skips the native call. Otherwise the pointer and kind are passed
        // to it.
        if (nativePtr != 0) {
            N.ME6ZBAzG(nativePtr, kind);
        }
    }

    @Override
    public void invoke(Object object) {
        final com.google.android.exoplayer2.MediaItem holder = (com.google.android.exoplayer2.MediaItem) target;
        final com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) object;
        listener.onMediaItemTransition(holder, kind);
    }

    // Widens the window to at least kind pixels
    @Override
    public void onReady() {
        final Window window = (Window) target;
        final int min = kind;
        // This only widens the window. A decor width already at or above kind leaves the
        // attributes alone. With kind 600 and a 480-wide decor, the width becomes 600.
        if (window.getDecorView().getWidth() < min) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = min;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void run() {
        // Kind 0 applies the system UI helper. Any other kind makes it update visibility with
        // GONE.
        switch (kind) {
            case 0: {
                BrowserActivity.SystemUiHelper task = (BrowserActivity.SystemUiHelper) target;
                BrowserActivity.SystemUiHelper.apply(task);
                return;
            }
            default: {
                ((BrowserActivity.SystemUiHelper) target).updateVisibility(View.GONE);
                return;
            }
        }
    }
}
