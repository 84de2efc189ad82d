/*
 * Adapts one object to three callback interfaces. As a LiveData Observer, onChanged casts target
 * and the delivered value by kind and updates that target, mostly by re-reading state or setting
 * views. As a PairConsumer, accept always treats target as a MediaInfoStore and uses kind as a
 * seek position to match. As a listener event, invoke only touches the listener. Both fields are
 * fixed at construction, so target must be of the type its branch casts to, or the first call
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.content.Context;
import android.view.View;

import com.browser.operb.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.common.collect.ImmutableList;
import com.opera.android.browser.BrowserState;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.favorites.SponsoredFavoritesUiController;
import com.opera.android.feed.FeedButtonStrip;
import com.opera.android.feed.FeedScrollView;
import com.opera.android.feed.FeedStartPage;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaSource;
import com.opera.android.premium.ui.SubscriptionInfoPage;
import com.opera.android.privacy_monitor.PrivacyMonitorLayout;

import java.text.DateFormat;

public final class MultiCallback
        implements androidx.lifecycle.Observer,
                ListenerList.ListenerEvent,
                PairConsumer {
    /**
     * Chooses the onChanged branch. Values 0 through 10 each have a case, and every other value,
     * negatives included, falls to the FileStorageSettingsFragment branch. accept reuses the same
     * number as the seekPosition a media source must have.
     */
    public final int kind;
    // the target object with the desired method
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object eventDispatcher) {
        switch (kind) {
            case 0: {
                // The SyncState is wrapped in SyncState.Changed and dispatched through the
                // controller's stateListeners.
                ProfileSyncController controller = (ProfileSyncController)target;
                SyncState syncState = (SyncState) eventDispatcher;
                controller.stateListeners.dispatchEvent(new SyncState.Changed(syncState));

                return;
            }
            case 1: {
                BrowserModeObserver x = (BrowserModeObserver) target;
                // The mode is stored on the observer before update is called, so update runs with
                // the new mode already set and the settings' current value.
                x.mode = (BrowserState.Mode)eventDispatcher;
                x.update(x.settings.current);
                return;
            }
            case 2: {
                SponsoredFavoritesUiController controller = (SponsoredFavoritesUiController) target;
                FavoriteItemStyle style = (FavoriteItemStyle) eventDispatcher;
                // The delivered style is not used; the adapter gets whatever styleSource holds
                // when the callback runs.
                FavoriteItemStyle concreteStyle = controller.styleSource.getValue();
                controller.adapter.setStyle(concreteStyle);
                return;
            }
            case 3: {
                FeedButtonStrip x = (FeedButtonStrip) target;
                ViewState state = (ViewState) eventDispatcher;
                // The delivered ViewState is ignored; the strip's state is read afresh and applied
                // to its button.
                x.state.getValue().update(x.button);
                return;
            }
            case 4: {
                FeedStartPage startPage = (FeedStartPage) target;
                Integer stateTopOffset = (Integer) eventDispatcher;
                // The delivered offset is replaced by the current layoutState value. The scroll
                // view's top padding is that offset plus the toolbar height, for example 40 + 56 =
                // 96.
                stateTopOffset = startPage.layoutState.topOffset.getValue();
                int topOffset = stateTopOffset + startPage.toolbarHeight;
                FeedScrollView scrollView = startPage.scrollView;
                scrollView.setPadding(0, topOffset, 0, 0);
                TabManager startPageState = startPage.startPageState;
                // Layout type 1 clips at the top padding alone. Types 2 and 3 clip at offset plus
                // top padding, so offset 40 and padding 10 give 50. Any other type does not clip.
                int stage = startPageState.getLayoutType();
                int clipTop;
                if (stage == 1) {
                    clipTop = startPageState.getTopPadding();
                } else if (stage == 2 || stage == 3) {
                    clipTop = stateTopOffset + startPageState.getTopPadding();
                } else {
                    clipTop = 0;
                }
                // Redraws only when the clip line actually moves.
                if (clipTop != scrollView.clipTop) {
                    scrollView.clipTop = clipTop;
                    scrollView.invalidate();
                }
                // Runs last, after the padding and clip are set.
                startPage.updateRefreshOffset();
                return;
            }
            case 5: {
                LiveScoreViewModel liveScoreViewModel = (LiveScoreViewModel) target;
                ImmutableList items = (ImmutableList)eventDispatcher;
                // The new item list is not read here; any change just makes the model refresh its
                // state.
                liveScoreViewModel.refreshState();
                return;
            }
            case 6: {
                PremiumStatusFragment fragment = (PremiumStatusFragment) target;
                PremiumStatus data = (PremiumStatus) eventDispatcher;

                // Long date format for this view's context, following the device locale; both
                // dates below use it.
                DateFormat format = android.text.format.DateFormat.getLongDateFormat(fragment.binding.root.getContext());

                // Each date row, label and text together, is shown only when its date is present
                // and set to GONE otherwise, so an empty row takes no space.
                if (data.startDate != null) {
                    fragment.binding.startDateLabel.setVisibility(View.VISIBLE);
                    fragment.binding.startDateText.setVisibility(View.VISIBLE);
                    fragment.binding.startDateText.setText(format.format(data.startDate));
                } else {
                    fragment.binding.startDateLabel.setVisibility(View.GONE);
                    fragment.binding.startDateText.setVisibility(View.GONE);
                }

                if (data.renewalDate != null) {
                    fragment.binding.renewalDateLabel.setVisibility(View.VISIBLE);
                    fragment.binding.renewalDateText.setVisibility(View.VISIBLE);
                    fragment.binding.renewalDateText.setText(format.format(data.renewalDate));
                } else {
                    fragment.binding.renewalDateLabel.setVisibility(View.GONE);
                    fragment.binding.renewalDateText.setVisibility(View.GONE);
                }

                // The note text is set every time, but the note is visible only for subscriptions
                // handled by Google Play.
                fragment.binding.googlePlayNote.setVisibility(data.handledByGooglePlay ? View.VISIBLE : View.GONE);
                fragment.binding.googlePlayNote.setText(fragment.getString(R.string.handled_by_google_play_subtitle));



                // The manage button needs a state other than 3, a manageable subscription and no
                // load in progress.
                fragment.binding.manageButton.setVisibility(
                        data.state != 3 && data.manageable && !data.loading
                                ? View.VISIBLE : View.GONE);
                // The card does what the manage button does (ActionClickListener2 kind 9 is another
                // screen's job).
                fragment.binding.productCard.root.setOnClickListener(
                        data.state != 3 && data.manageable && !data.loading
                                ? v -> fragment.binding.manageButton.performClick() : null);
                // The info section shows whenever the renew button does not and the state is not
                // 3, so the two are never visible together; state 3 hides both.
                fragment.binding.infoSection.setVisibility(
                        !(data.state == 0 && data.manageable && !data.loading) && data.state != 3
                                ? View.VISIBLE : View.GONE);


                fragment.binding.renewButton.setVisibility(data.state == 0 && data.manageable && !data.loading
                        ? View.VISIBLE : View.GONE);

                // State 0 hides the hint and shows the canceled status. State 1 shows a hint and
                // the paused status. States 2 and 3 show different hints with no status. Any other
                // state leaves both views as they were.
                switch (data.state) {
                    case 0: {
                        fragment.binding.hintText.setVisibility(View.GONE);
                        fragment.binding.statusText.setText(R.string.manage_subscription_canceled);
                        fragment.binding.statusText.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        fragment.binding.hintText.setText(R.string.manage_subscription_google_play_resume_hint);
                        fragment.binding.hintText.setVisibility(View.VISIBLE);
                        fragment.binding.statusText.setText(R.string.manage_subscription_paused);
                        fragment.binding.statusText.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 2: {
                        fragment.binding.hintText.setText(R.string.manage_subscription_google_play_change_hint);
                        fragment.binding.hintText.setVisibility(View.VISIBLE);
                        fragment.binding.statusText.setVisibility(View.GONE);

                        break;
                    }
                    case 3: {
                        fragment.binding.hintText.setText(R.string.manage_subscription_desktop_change_hint);
                        fragment.binding.hintText.setVisibility(View.VISIBLE);
                        fragment.binding.statusText.setVisibility(View.GONE);
                        break;
                    }
                }

                ProductCardBinding item = fragment.binding.productCard;

                Context context = item.root.getContext();
                SubscriptionPeriod period = data.period;
                String priceText;
                // Period types 0 to 3 pick the yearly, half-year, quarterly or monthly price
                // label; any other type shows the formatted price alone.
                switch (period.getType()) {
                    case 0:
                        priceText = context.getString(R.string.subscription_price_1_year_label,
                                SubscriptionPlanSelector.formatPrice(data.currencyCode, data.price));
                        break;
                    case 1:
                        priceText = context.getString(R.string.subscription_price_half_year_label,
                                SubscriptionPlanSelector.formatPrice(data.currencyCode, data.price));
                        break;
                    case 2:
                        priceText = context.getString(R.string.subscription_price_quarterly_label,
                                SubscriptionPlanSelector.formatPrice(data.currencyCode, data.price));
                        break;
                    case 3:
                        priceText = context.getString(R.string.subscription_price_monthly_label,
                                SubscriptionPlanSelector.formatPrice(data.currencyCode, data.price));
                        break;
                    default:
                        priceText = SubscriptionPlanSelector.formatPrice(data.currencyCode, data.price);
                        break;
                }
                item.fullPrice.setText(priceText);

                // price spread over the period's length in months
                double monthlyPrice = data.price / Math.max(period.years * 12 + period.months, 1);
                int monthlyLabel;
                switch (period.getType()) {
                    case 0:
                        monthlyLabel = R.string.subscription_price_per_month_yearly;
                        break;
                    case 1:
                        monthlyLabel = R.string.subscription_price_per_month_half_year;
                        break;
                    case 2:
                        monthlyLabel = R.string.subscription_price_per_month_quarterly;
                        break;
                    case 3:
                        monthlyLabel = R.string.subscription_price_per_month_monthly;
                        break;
                    // Unknown period types fall back to the plain monthly price label.
                    default:
                        monthlyLabel = R.string.subscription_price_monthly_label;
                        break;
                }
                item.monthlyPrice.setText(item.root.getContext().getString(monthlyLabel,
                        SubscriptionPlanSelector.formatPrice(data.currencyCode, monthlyPrice)));

                // no image
                item.imageView.setVisibility(View.GONE);

                // and no discount
                item.discount.setVisibility(View.GONE);


                // While loading, the card is dimmed to 13 percent opacity and the loading view is
                // shown in state 2. Otherwise the card is opaque and the loading view is hidden
                // and reset to state 0.
                if (data.loading) {
                    fragment.binding.productCard.root.setAlpha(0.13F);
                    fragment.binding.loadingView.setState(2);
                    fragment.binding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.productCard.root.setAlpha(1.0F);
                    fragment.binding.loadingView.setVisibility(View.GONE);
                    fragment.binding.loadingView.setState(0);
                }
                return;
            }
            case 7: {
                SubscriptionInfoPage page = (SubscriptionInfoPage) target;
                VpnRepository.State state = (VpnRepository.State) eventDispatcher;
                // The state value is unused; the page refreshes everything.
                page.refreshState();
                return;
            }
            case 8: {
                AudioMonitor monitor = (AudioMonitor) target;
                // The event content is ignored; any event makes the monitor update.
                AudioMonitor.Event receiverMessage = (AudioMonitor.Event) eventDispatcher;
                monitor.update();
                return;
            }
            case 9: {
                PrivacyMonitorLayout.ViewHolder tracker = (PrivacyMonitorLayout.ViewHolder) target;
                PrivacyMonitorLayout.ViewHolder.Mode options = (PrivacyMonitorLayout.ViewHolder.Mode) eventDispatcher;

                tracker.getClass();

                EdgeFader fader;
                // Mode 0 shows only the primary view and mode 1 only the secondary, and both
                // re-enable the scroll view's edge fading. Mode 2 hides both views and suppresses
                // the fading. The fader is invalidated only when its flag flips.
                switch (options.ordinal()) {
                    case 0: {
                        tracker.primaryView.setVisibility(View.VISIBLE);
                        tracker.secondaryView.setVisibility(View.GONE);
                        fader = tracker.scrollView.edgeFader;
                        if (fader.suppressed) {
                            fader.suppressed = false;
                            fader.view.invalidate();
                        }
                        break;
                    }
                    case 1: {
                        tracker.primaryView.setVisibility(View.GONE);
                        tracker.secondaryView.setVisibility(View.VISIBLE);
                        fader = tracker.scrollView.edgeFader;
                        if (fader.suppressed) {
                            fader.suppressed = false;
                            fader.view.invalidate();
                        }
                        break;
                    }
                    case 2: {
                        tracker.primaryView.setVisibility(View.GONE);
                        tracker.secondaryView.setVisibility(View.GONE);
                        fader = tracker.scrollView.edgeFader;
                        if (!fader.suppressed) {
                            fader.suppressed = true;
                            fader.view.invalidate();
                        }
                        break;
                    }
                }
                return;
            }
            case 10: {
                ((OperaSwitch) target).setVisibility((int)eventDispatcher);
                return;
            }
            default: {
                // Every kind without a case above ends here. The downloads folder always shows the
                // state's title.
                FileStorageSettingsFragment fragment = (FileStorageSettingsFragment)target;
                final SettingsState data = (SettingsState) eventDispatcher;
                kotlin.reflect.KProperty<Object>[] properties = FileStorageSettingsFragment.BINDING_PROPERTIES;
                String title = data.title;
                fragment.getBinding().downloadsFolder.setStatus(title);

                Selection2.None none = Selection2.None.INSTANCE;
                Selection2 selection = data.selection;
                // No selection shows the legacy app directory text, and a Value shows its own
                // text. Any other Selection2 leaves the offline pages status unchanged.
                if (ObjectUtils.areEqual(selection, none)) {
                    FragmentFileStorageSettingsBinding binding = fragment.getBinding();
                    String dir = fragment.getString(
                            R.string.offline_pages_legacy_app_directory_location);
                    binding.offlinePagesFolder.setStatus(dir);
                } else {
                    if (selection instanceof Selection2.Value) {
                        FragmentFileStorageSettingsBinding binding = fragment.getBinding();
                        binding.offlinePagesFolder.setStatus(
                                ((Selection2.Value)selection).text);

                    }
                }
                return;
            }
        }
    }

    /**
     * value is the Integer passed to update, and event is the media item to look up. Nothing
     * happens when the store has no source for the item or the source's seekPosition differs from
     * kind. For example, kind 2 with a source at seekPosition 2 updates the store with value.
     */
    @Override
    public void accept(Object value, Object event) {
        Integer group = (Integer) value;
        MediaItem message = (MediaItem) event;

        MediaInfoStore store = (MediaInfoStore) target;
        MediaSource source = store.getSource(message);
        if (source == null || kind != source.seekPosition) {
            return;
        }

        store.update(group);
    }

    /**
     * Only calls getClass on the listener, which throws NullPointerException for null and
     * otherwise does nothing.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
