/*
 * Shows the saved reading-list pages as a selectable list that supports swipe and menu deletion
 * with undo, sorting, editing and opening pages in tabs. onAttach gets the "readinglist"
 * preferences. onContentAttached reads the saved sort order and manual item order from them,
 * builds the adapter and its wrappers, registers the adapter as an observer of the page manager
 * and starts loading the pages. onDestroyView removes that observer and dismisses the undo bar.
 * Deletions are handed to the undo bar instead of being applied directly. onResume creates the
 * thumbnailLoader object and onPause detaches and drops it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;
import com.opera.android.undo.UndoBar;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ReadingListFragment extends SelectableFragment
        implements OfflinePageListAdapter.PageListListener, SwipeHelper.Callbacks, AnalyticsScreenProvider {

    public static final int NO_FLAGS;

    /**
     * getSwipeActions puts this one action in both slots, so swiping either way offers delete.
     */
    public final SwipeHelper.SwipeAction swipeActions = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor,
            R.drawable.ic_material_delete, R.string.delete);

    public final PageIdentity pageFeature = new PageIdentity(ProfileTab.OFFLINE_PAGES);
    public final SelectionPolicy listConfig = new SelectionPolicy(MainThread.removeCallbacks, 0, false, 0, null, false);

    public OfflinePageListAdapter adapter;
    public EmptyStateAdapterWrapper emptyView;
    /**
     * Starts at 1 and is replaced in onContentAttached by the code matching the stored ordinal.
     */
    public int sortOrder = 1;
    public ItemEventSource eventSource;
    public MailSender thumbnailLoader;
    public String pageTitle;

    public UndoBar<BrowsableItem> undoBar;
    public SharedPreferencesSupplier preferenceSupplier;

    static {
        NO_FLAGS = 0;
    }

    public ReadingListFragment() {
        super(R.string.profile_tab_reading_list, R.menu.profile_reading_list_normal, R.menu.profile_reading_list_selected);
        listConfig.enabled = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // preferenceSupplier is read by onContentAttached and saveItemOrder, so it must be set
        // before either one runs.
        preferenceSupplier = PrefsUtil.getPrefs(context, MainThread.removeCallbacks, "readinglist");
    }

    @Override
    public final void onContentAttached(FadingRecyclerView contentView) {
        listConfig.dragHelper.attachToRecyclerView(contentView);

        SharedPreferences sp = preferenceSupplier.get();
        final int sortOrder = sp.getInt("sort_order", 0);

        int defaultMatch = 1;
        // The preference stores an ordinal, which is mapped back to a sort code by checking each
        // of the codes from getSortOrderCodes(4). If no code's ordinal matches, the order stays at
        // 1.
        for (final int index : ConcatUtil.getSortOrderCodes(4)) {
            if (ConcatUtil.ordinal(index) == sortOrder) {
                defaultMatch = index;
                break;
            }
        }

        this.sortOrder = defaultMatch;
        this.eventSource = OperaApplication.fromActivity(getActivity()).getNetworkLoader();

        // Saved manual order of the pages, as comma separated page ids
        final ArrayList<Long> itemOrder = new ArrayList<>();
        final String identifiersString = preferenceSupplier.get().getString("item_order", "");
        // An empty string gives an empty order and is never split. The ids that parse keep their
        // saved order.
        if (!identifiersString.isEmpty()) {
            final String[] split = identifiersString.split(",");
            for (final String idString : split) {
                try {
                    itemOrder.add(Long.valueOf(idString));
                } catch (NumberFormatException e) {
                    // Malformed ids are skipped
                }
            }
        }

        this.adapter = new OfflinePageListAdapter(eventSource, selectionController,
                this, listConfig, this.sortOrder, itemOrder);
        this.emptyView = new EmptyStateAdapterWrapper(this.adapter, R.string.offline_pages_empty,
                R.drawable.illustration_offline_pages);

        // The filter tells the selection which rows may be selected, as the downloads page's does.
        final AcceptAllFilter adapterFilter = new AcceptAllFilter(adapter);
        selectionController.source = adapterFilter;

        undoBar = UndoBar.create(getActivity(), insetsHelper, adapter, adapter, true);
        undoBar.setMessage(R.plurals.page_deleted);

        getContext();
        // Orientation 1 is RecyclerView.VERTICAL, and the layout is not reversed.
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), 1, false));
        // This fragment serves as the swipe callbacks: canSwipe, getSwipeActions and onSwiped.
        new SwipeTouchHelper(new SwipeHelper(getActivity(), this)).attachTo(contentView);

        ((OfflinePageManager) this.eventSource).observers.addObserver(this.adapter);
        // The loaded pages are delivered through pageListCallback to the adapter and then to
        // loadCallback, which holds this fragment and the content view.
        final FragmentViewCallback loadCallback = new FragmentViewCallback(this, 14, contentView);
        final PageListCallback pageListCallback = new PageListCallback(this.adapter, 6, loadCallback);
        ((OfflinePageManager) this.adapter.pageSource).load(pageListCallback);
        // openPages passes pageTitle into offline URLs, and it is set only here.
        this.pageTitle = getString(R.string.offline_page_title);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((OfflinePageManager) this.eventSource).observers.removeObserver(this.adapter);
        undoBar.dismiss(true);
    }

    @Override
    public final PageIdentity getPageIdentity() {
        return pageFeature;
    }

    @Override
    public final void getSwipeActions(RecyclerView.ViewHolder target, SwipeHelper.SwipeAction[] result) {
        result[0] = result[1] = swipeActions;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onDone is cleared before the reference is dropped, and onResume builds a new instance.
        if (thumbnailLoader != null) {
            thumbnailLoader.onDone = null;
            thumbnailLoader = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OperaApplication app = OperaApplication.fromContext(getContext());
        this.thumbnailLoader = new MailSender(getContext(), MainThread.removeCallbacks, app.getSettingsManager(), app.getNetworkLoader(), new TaskRunner4(this, 29));
    }

    @Override
    public final boolean onSelectMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            final List<BrowsableItem> selectedPages = adapter.getSelectedPages();
            // Passes the selected pages with their count to the undo bar, which handles the
            // deletion.
            undoBar.show(selectedPages.size(), selectedPages);
            return true;
        } else if (item.getItemId() == R.id.edit) {
            // Edit is shown only when exactly one page is selected, so the first selected page is
            // the page to edit.
            final BrowsableItem page = (BrowsableItem) adapter.getSelectedPages().get(0);
            // Selection mode ends before the edit dialog is shown. The dialog's callback receives
            // the page.
            selectionController.exitSelectionMode();
            FragmentRequest.forFragmentWithId(
                    new ReadingListEditDialog(page, new SwitchCallback4(this, 6, page)), -1).showOn(getContext());
            return true;
        } else if (item.getItemId() == R.id.menu_item_new_tab) {
            // Opens the pages in a new normal tab with the access check. The private-tab item
            // below differs only in the incognito flag.
            openPages(this.adapter.getSelectedPages(), true, false, true);
            this.selectionController.exitSelectionMode();
            return true;
        } else if (item.getItemId() == R.id.menu_item_new_private_tab) {
            openPages(this.adapter.getSelectedPages(), true, true, true);
            this.selectionController.exitSelectionMode();
            return true;
        }
        return super.onSelectMenuItem(item);
    }

    @Override
    public final void onSelectionMenuPrepared(final androidx.appcompat.view.menu.MenuBuilder menu, final int size) {
        menu.setGroupVisible(R.id.menu_item_group_new_tab, size > 0);
        menu.findItem(R.id.edit).setVisible(size == 1);
        menu.findItem(R.id.delete).setVisible(size > 0);
    }

    /**
     * Opens the pages in one navigation request. inNewTab and incognito go to the request, and
     * checkAccess first filters out pages that the page manager lists as inaccessible.
     */
    public final void openPages(List<BrowsableItem> pages, boolean inNewTab, boolean incognito,
                                boolean checkAccess) {
        if (pages.isEmpty()) return;

        // Pages whose saved file cannot be accessed are not opened
        if (checkAccess) {
            // A single inaccessible page opens nothing at this point. A dialog is queued whose
            // positive button runs a ReadingListAction for that page with the same tab flags.
            if (pages.size() == 1) {
                final long singlePageId = pages.get(0).getId();
                if (((OfflinePageManager) eventSource).inaccessiblePageIds.contains(singlePageId)) {
                    final BrowsableItem singlePage = pages.get(0);
                    final AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                    builder.setTitle(R.string.downloaded_file_no_access_title);
                    builder.setMessage(R.string.downloaded_file_no_access_message);
                    builder.setPositiveButton(R.string.downloaded_file_no_access_button_label,
                            new ReadingListAction(this,
                                    singlePage, inNewTab, incognito));
                    builder.setNegativeButton(R.string.cancel_button, null);
                    DialogQueue dialogQueue =
                            (DialogQueue) requireActivity().getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                    dialogQueue.enqueue(new AlertDialogRequest(builder));
                    return;
                }
            } else {
                // With several pages, the inaccessible ones are removed from the given list
                // itself, without notice. The caller's list must therefore be modifiable. If every
                // page is removed, nothing opens.
                final Iterator<BrowsableItem> iterator = pages.iterator();
                while (iterator.hasNext()) {
                    final long pageId = iterator.next().getId();
                    if (((OfflinePageManager) eventSource).inaccessiblePageIds.contains(pageId)) {
                        iterator.remove();
                    }
                }

                if (pages.isEmpty()) return;
            }
        }

        BrowserNavigator.NavigationRequest navigationRequest = null;
        for (int i = 0; i < pages.size(); i++) {
            BrowsableItem page = pages.get(i);
            String url;
            // Pinned or bookmarked pages open from their saved copy through an offline URL built
            // with pageTitle. Other pages open their live URL.
            if (page.isPinned() || page.isBookmarked()) {
                url = OfflinePageSaver.buildOfflineUrl(page, pageTitle);
                if (i == 0) {
                    navigationRequest = BrowserNavigator.createRequest(url, DeepLinkRouter.ReadingList, true);
                } else {
                    navigationRequest.addUrl(url, true);
                }
            } else {
                if (i == 0) {
                    navigationRequest = BrowserNavigator.createRequest(page.getUrl(), DeepLinkRouter.ReadingList, false);
                } else {
                    navigationRequest.addUrl(page.getUrl(), false);
                }
            }
        }
        // A new tab opens in the foreground; otherwise the current tab is used.
        navigationRequest.setNewTab(inNewTab);
        navigationRequest.setInBackground(false);
        navigationRequest.setPrivate(incognito);
        // Navigation is requested by posting an event, not by calling the browser directly.
        EventBus.post(new BrowserNavigator(navigationRequest));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_sort_by) {
            // The sort menu opens at the toolbar view for this item and starts from the current
            // sortOrder.
            new SortMenuHandler(this.sortOrder,
                    new DispatchAdapter(this, 21))
                    .show(toolbar.findViewById(item.getItemId()));
            return true;
        } else if (item.getItemId() == R.id.offline_pages_folder) {
            OfflinePageSaver.ensureStoragePermission((BrowserActivity2) getActivity(), false);
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder target, SwipeHelper.SwipeAction action) {
        // The adapter position indexes sortedItems, so the swiped row's page goes to the undo bar
        // as a one-item deletion.
        final BrowsableItem page = adapter.sortedItems.get(target.getAdapterPosition()).page;
        undoBar.show(1, Collections.singletonList(page));
    }

    public final void saveItemOrder(final List<Long> order) {
        // Writes the same comma-separated format that onContentAttached parses. For example, ids
        // [3, 7] become "3,7".
        final String identifiersString = TextUtils.join(",", order);
        ViewInflater.putString(preferenceSupplier.get(), "item_order", identifiersString);
    }

    @Override
    public final boolean canSwipe(RecyclerView.ViewHolder target) {
        // The empty-state placeholder row cannot be swiped, so it can never reach onSwiped.
        return !(target instanceof EmptyStateAdapterWrapper.EmptyViewHolder);
    }
}
