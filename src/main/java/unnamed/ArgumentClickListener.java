package unnamed;

import J.N;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.flow.FlowAdapter;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.messengers.NavigationPanelButtonStrip;
import com.opera.android.settings.CityData;
import com.opera.android.settings.CityListAdapter;
import com.opera.android.settings.CityPickerBinder;
import com.opera.android.settings.CityPickerFragment;
import com.opera.android.settings.SiteListAdapter;
import com.opera.android.settings.SitePermissionFragment;
import com.opera.android.settings.SitePermissionsAdapter;
import com.opera.android.ui.DialogQueue;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * One listener serves several unrelated views. kind picks the branch and fixes the runtime types
 * of target and argument; a mismatch throws ClassCastException.
 */
public final class ArgumentClickListener implements View.OnClickListener {

    public final Object target;

    public final Object argument;

    public final int kind;

    public ArgumentClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        
        // Any kind other than 0 to 5 falls to default and is treated as a site-list click.
        switch (kind) {
            case 0: {
                // The argument is the URL copied to the clipboard.
                ContextMenuSheet controller = (ContextMenuSheet) target;
                String url = (String) argument;
                CommonUtils.copyToClipboard(controller.getContext2(), url);
                break;
            }
            case 1: {
                FlowAdapter.FileMessageHolder holder = (FlowAdapter.FileMessageHolder) target;
                FlowFileMessage flowFileMessage = (FlowFileMessage) argument;
                MyFlowFragment f = (MyFlowFragment) holder.source;
                // Enqueued on the fragment activity's sheet queue, so the save sheet waits its
                // turn behind other sheets.
                f.activity.queues.popupQueue.enqueue(new SaveSheetFactory(f, flowFileMessage));
                break;
            }
            case 2: {
                NavigationPanelButtonStrip strip = (NavigationPanelButtonStrip) target;
                NavigationDestination state = (NavigationDestination) argument;
                strip.panelState.update(state);
                break;
            }
            case 3: {
                PlansView plansView = (PlansView) target;
                View planButton = (View) argument;
                // The plan is read from the clicked view's tag under subscription_plan_tag, so
                // each plan button must carry that tag.
                PlanList.Entry plan = (PlanList.Entry)
                        planButton.getTag(R.id.subscription_plan_tag);
                ((PlansListener) plansView.listener).handle(plan);
                break;
            }
            case 4: {
                PrivacyPermissionsFragment.PermissionAdapter.PermissionViewHolder holder =
                        (PrivacyPermissionsFragment.PermissionAdapter.PermissionViewHolder) target;
                PermissionType permissionType = (PermissionType) argument;
                PrivacyPermissionsFragment.PermissionAdapter adapter = holder.adapter;
                // The action is recorded before any navigation, on both paths below.
                adapter.fragment.permissionsStore.report(PrivacyMonitorAction.OPEN_PERMISSION);
                PrivacyPermissionsFragment f = adapter.fragment;
                String url = N.MpCt7siL(f.privacyMonitor.externalUrl.getValue());
                int ordinal = permissionType.ordinal();
                // Ordinals 2 and 3 open a popup anchored to the view; every other permission
                // navigates away.
                if (!(ordinal == 2 || ordinal == 3)) {
                    Context context2 = view.getContext();
                    Fragment target2 = f.getParentFragment();
                    
                    PageHost listener;
                    // The parent page host is closed only when the parent is one; otherwise that step
                    // is skipped.
                    if (target2 instanceof PageHost) {
                        listener = (PageHost) target2;
                    } else {
                        listener = null;
                    }
                    
                    if (listener != null) {
                        listener.dismiss(f.getParentFragmentManager());
                    }
                    EnumSettings sitePermissions = PermissionManager.instance.getSitePermissions(url, false);
                    boolean hasEntry = sitePermissions != null 
                            && sitePermissions.getValue(permissionType, null) != null;
                    // A stored value for this permission on this URL opens the site permissions
                    // screen; otherwise a dialog is queued instead.
                    if (hasEntry) {
                        FragmentRequest request = FragmentRequest.forFragmentWithId(
                                new SitePermissionsFragment(url), 4099);
                        request.showOn(context2);
                    } else {
                        DialogQueue dialogQueue = (DialogQueue) context2.getSystemService(
                                "com.opera.android.ui.DIALOG_QUEUE_SERVICE");
                        dialogQueue.show(new PermissionDialog2(url, permissionType));
                    }
                } else {
                    PrivacyPermissionsFragment.PermissionMenuPopup permissionMenuPopup =
                            new PrivacyPermissionsFragment.PermissionMenuPopup(
                                    url,
                                    permissionType,
                                    new ChangeDispatcher(holder, 25)
                            );
                    permissionMenuPopup.show(view);
                }
                break;
            }
            case 5: {
                CityListAdapter adapter2 = (CityListAdapter) target;
                CityListAdapter.CityViewHolder holder2 = (CityListAdapter.CityViewHolder) argument;
                CityEntry clickedCity = holder2.city;
                // A row with no city ignores the click entirely.
                if (clickedCity != null) {
                    CityPickerFragment fragment = (CityPickerFragment) adapter2.clickListener;
                    CityPickerBinder binder = (CityPickerBinder) fragment.listener;
                    CityData model = binder.city;
                    // The selection is stored and the listener notified only when the city differs
                    // from the current one.
                    if (model != null && !clickedCity.equals(model.selectedCity)) {
                        binder.city.selectedCity = clickedCity;
                        CityPickerBinder.CitySelectionListener widgetCityChanged = binder.listener;
                        if (widgetCityChanged != null) {
                            widgetCityChanged.onCityPicked(clickedCity);
                        }
                    }
                    // Runs for any non-null city, even when the selection was unchanged.
                    fragment.dismissSelf();
                }
                break;
            }
            default: {
                SitePermissionsAdapter adapter3 = (SitePermissionsAdapter) target;
                RecyclerView.ViewHolder holder3 = (SiteListAdapter.SiteViewHolder) argument;
                // The row is resolved by its adapter position at click time, not by when it was
                // bound.
                int position = holder3.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                String hostname = adapter3.items.get(position).text;
                Fragment listener2 = (SitePermissionFragment) adapter3.listener;
                FragmentRequest request2 = FragmentRequest.forFragmentWithId(new SitePermissionsFragment(hostname), 4099);
                request2.showOn(listener2.getContext());
                break;
            }
        }
    }
}
