package unnamed;

/**
 * One listener class for many callers: each is made as new SwitchingListener(target, kind), and the
 * kind tells which caller's job runs on target. The ad sources also keep one as their listener slot
 * (AdsCache hands it to each request loader and provider chain, which keep it on
 * AbstractAdsProvider).
 */
public final class SwitchingListener implements kotlin.jvm.functions.Function1<Object, Boolean>, Filter2<Object>, androidx.lifecycle.Observer<Object>, com.opera.android.media.QueueLoader.Callback {
    public final Object target;
    public final int kind;

    public SwitchingListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 21 (RecentItemsLoader): matches the tree node it was made for, the child to drop. */
    @Override
    public Boolean invoke(Object item) {
        return item == target;
    }

    /** Kind 21 as FilterPredicate3(1, ..) hands it to CollectionHelper.removeMatching: the same match. */
    @Override
    public final boolean test(Object item) {
        return invoke(item);
    }

    /**
     * Kind 6 (GestureShortcutSettingsFragment observes its view model's state): each state sets the
     * gesture switches. Kind 0 (AddressesSettingsFragment): the screen's state; its list shows the
     * saved addresses, its adapter made again after the view was destroyed; a tapped address opens
     * its editor (AutofillActionsImpl.saveAddress, a removal there shown by the undo bar). Kind 3
     * (PrivacyMonitorViewModel's page address): the ad blocking state is read again.
     */
    @Override
    public final void onChanged(Object value) {
        if (kind == 6) {
            GestureShortcutSettingsFragment fragment = (GestureShortcutSettingsFragment) target;
            SwipeGestureState state = (SwipeGestureState) value;
            FragmentGestureShortcutSettingsBinding binding = fragment.getBinding();
            GestureShortcutSettingsFragment.updateSwitch(binding.settingsOpenMenu, state.mainMenu);
            GestureShortcutSettingsFragment.updateSwitch(binding.settingsTabNavigation, state.tabSwitch);
            binding.settingsShowScrollHandleWebpages.setChecked(state.thumbScrollerEnabled);
        } else if (kind == 0) {
            AddressesSettingsFragment fragment = (AddressesSettingsFragment) target;
            AddressUpdate update = (AddressUpdate) value;
            if (fragment.adapter == null) {
                ActionHandler model = fragment.getViewModel();
                // A tap opens the address's editor; a removal there is shown with the undo bar.
                fragment.adapter = new AddressesAdapter(address -> {
                    model.store.saveAddress(address, new UndoListLambda(model));
                    return kotlin.Unit.INSTANCE;
                });
                fragment.getBinding5().recyclerView.setAdapter(fragment.adapter);
            }
            fragment.adapter.setItems(update.addresses);
        } else if (kind == 3) {
            // The privacy monitor's page address changed: its ad blocking state is read again.
            ((com.opera.android.privacy_monitor.PrivacyMonitorViewModel) target).refreshAdBlock();
        }
    }

    /** Kind 15 (DownloadContextMenu's "add to queue"): the loaded items go to the end of the session's queue. */
    @Override
    public final void onItemsLoaded(com.opera.android.media.MediaInfoStore.QueueItem[] items) {
        com.opera.android.media.MediaSession2 session = (com.opera.android.media.MediaSession2) target;
        session.queue.addItems(items);
    }
}
