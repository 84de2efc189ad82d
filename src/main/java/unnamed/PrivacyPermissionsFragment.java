/*
 * Fragment that lists pairs of permission type and state, and whose nested popup menu applies a
 * newly chosen state. The view is bound by hand in onCreateContentView, and that binding lives
 * only until onDestroyView. The adapter diffs items by permission type and formats each row's
 * label using the fragment's privacy monitor. Unless the monitor reports private mode, each row
 * also gets a click listener. A chosen menu option is either applied at once through
 * PermissionManager or, when granting notifications while DefaultBrowserChecker reports it is
 * needed, handed to that checker's request flow first.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;

public final class PrivacyPermissionsFragment extends BaseFragment {

  /**
   * Rows count as the same item when their permission types (first) are equal, and as having the
   * same contents only when the whole pair is equal. So a change from (type A, state X) to (type
   * A, state Y) updates that row instead of removing it and inserting a new one.
   */
  public static final DiffUtil.ItemCallback DIFF_CALLBACK =
      new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
          return ((Pair<?, ?>) oldItem).equals((Pair<?, ?>) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
          var oldPair = (Pair<?, ?>) oldItem;
          var newPair = (Pair<?, ?>) newItem;
          return oldPair.first.equals(newPair.first);
        }
      };

  public final PrivacyMonitorViewModel privacyMonitor;
  public final BrowserEventSink permissionsStore;
  /**
   * Created once per fragment and reattached to each new RecyclerView in onViewCreated, so the
   * same adapter instance and its current list serve every view the fragment creates.
   */
  public final PermissionAdapter adapter = new PermissionAdapter();
  /**
   * Non-null only between onCreateContentView and onDestroyView; reading it outside that window
   * throws NullPointerException.
   */
  public TextBoxHolder binding;

  public PrivacyPermissionsFragment(
      PrivacyMonitorViewModel privacyMonitor, BrowserEventSink permissionsStore) {
    this.privacyMonitor = privacyMonitor;
    this.permissionsStore = permissionsStore;
  }

  /**
   * Looks up the required children in a fixed order and updates missingId just before each lookup,
   * so the exception names the first view that is absent. For example, a layout without the list
   * reports the list's resource name, even if later views are also missing.
   */
  @Override
  public final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
    var root = inflater.inflate(com.browser.operb.R.layout.privacy_monitor_permissions, container, false);
    int missingId = com.browser.operb.R.id.divider;
    View divider = ViewBindingUtils.findChildViewById(root, com.browser.operb.R.id.divider);
    if (divider != null) {
      missingId = com.browser.operb.R.id.list;
      RecyclerView list = (RecyclerView) ViewBindingUtils.findChildViewById(root, com.browser.operb.R.id.list);
      if (list != null) {
        missingId = com.vellatec.R.id.message;
        TextView message = (TextView) ViewBindingUtils.findChildViewById(root, com.vellatec.R.id.message);
        if (message != null) {
          missingId = com.browser.operb.R.id.permissions_icon;
          StylingImageView icon =
              (StylingImageView) ViewBindingUtils.findChildViewById(root, com.browser.operb.R.id.permissions_icon);
          if (icon != null) {
            missingId = com.vellatec.R.id.title;
            TextView title = (TextView) ViewBindingUtils.findChildViewById(root, com.vellatec.R.id.title);
            if (title != null) {
              // The layout's root must be a ConstraintLayout, or this cast throws
              // ClassCastException.
              ConstraintLayout layout = (ConstraintLayout) root;
              binding = new TextBoxHolder(layout, divider, list, message, icon, title);
              return layout;
            }
          }
        }
      }
    }
    String error = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
    throw new NullPointerException(error);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropped so the fragment does not keep the destroyed view hierarchy reachable; a new binding
    // is created on the next onCreateContentView.
    binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Observing with the view lifecycle owner stops delivery when the view is destroyed, which
    // matches the point at which binding is cleared.
    privacyMonitor.allowedHosts.observe(getViewLifecycleOwner(), new StateObserver(this, 8));
    RecyclerView list = (RecyclerView) binding.list;
    list.getContext();
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
    // reverse.
    list.setLayoutManager(new LinearLayoutManager(list.getContext(), 1, false));
    ((RecyclerView) binding.list).setAdapter(adapter);
    ViewUtils.applyTheme((RecyclerView) binding.list, new ViewCallback(this, 5));
  }

  /**
   * Popup that lists the options for one title and permission type with the current state checked;
   * the chosen option travels on its item's action view tag.
   */
  public static final class PermissionMenuPopup extends ContextMenuPopupHelper {

    public interface Callback {}

    public final String title;
    public final PermissionType permission;
    public final Callback callback;

    /**
     * The callback must be a ChangeDispatcher whose target is a PermissionViewHolder, because
     * onMenuItemClick casts it back to both.
     */
    public PermissionMenuPopup(String title, PermissionType permission, ChangeDispatcher callback) {
      this.title = title;
      this.permission = permission;
      this.callback = callback;
    }

    /**
     * Resolves the anchor gravity to an absolute side using the anchor's layout direction, then
     * keeps the result at least 16dp off the anchored edge. For example, with a superclass result
     * of 0 and 16dp equal to 48px, a left-anchored popup gets 48 and any other gets -48.
     */
    @Override
    public final int getHorizontalOverflow(View anchorView) {
      int superResult = super.getHorizontalOverflow(anchorView);

      // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, the values
      // Gravity.getAbsoluteGravity expects.
      int layoutDirection = LayoutDirectionUtil.isRtl(anchorView) ? 1 : 0;
      int resultGravity = Gravity.getAbsoluteGravity(getHorizontalAnchorGravity(anchorView), layoutDirection);

      boolean forceRightOverflow = (resultGravity & Gravity.HORIZONTAL_GRAVITY_MASK)
                                   == Gravity.LEFT;

      int additionalPaddingPx = ArrayUtils.dpToPixels(
          16f, anchorView.getResources());

      return forceRightOverflow ? Math.max(additionalPaddingPx, superResult)
                                : Math.min(-additionalPaddingPx, superResult);
    }

    @Override
    public final int getVerticalOverflow(View anchorView) {
      // With 56dp equal to 168px and a superclass result of 200, the method returns 32.
      int dropdownOffsetPx = ArrayUtils.dpToPixels(
          56f, anchorView.getResources());
      int superResult = super.getVerticalOverflow(anchorView);

      return superResult - dropdownOffsetPx;
    }

    /**
     * Adds one checkable item for each option NotificationBuilder2 reports for the permission type
     * and checks the one equal to this title's current state. Each action view is tagged with its
     * option so that onMenuItemClick can recover it.
     */
    @Override
    public final void populateMenu(TabMenuSource popupMenu, View anchorView) {
      popupMenu.minSize.x = styledContext.getResources()
                          .getDimensionPixelSize(com.browser.operb.R.dimen.popup_menu_min_width);
      popupMenu.setCheckable(true);
      Permission selectedValue = NotificationBuilder2.getState(title, permission);

      for (Permission candidate : NotificationBuilder2.getOptions(permission)) {
        String candidateName = NotificationBuilder2.getStateLabel(
            styledContext,
            permission,
            candidate,
            title
        );
        MenuItem menuItem = popupMenu.menu.add(candidateName)
                                .setActionView(com.browser.operb.R.layout.checkable_item_view)
                                .setCheckable(true)
                                .setChecked(candidate.equals(selectedValue));

        var actionView = menuItem.getActionView();
        actionView.setTag(candidate);
        actionView.setBackground(null);
      }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
      var chosenValue = menuItem.getActionView().getTag();

      // A tag that is not a Permission makes the method return false, leaving the click unhandled.
      if (chosenValue instanceof Permission) {
        String title = this.title;
        PermissionType permission = this.permission;
        Permission selectedPermission = (Permission) chosenValue;

        PermissionAdapter.PermissionViewHolder permissionViewHolder =
            (PermissionAdapter.PermissionViewHolder) ((ChangeDispatcher) callback).target;

        var context = permissionViewHolder.adapter.fragment.requireContext();
        var browserContext = AppUtils.getBrowserContext(context);

        // Only granting notifications while DefaultBrowserChecker.isNeeded reports true takes the
        // request path; every other choice is applied at once.
        boolean isNotificationStatusChangeFirst = permission
                                                      == PermissionType.NOTIFICATIONS
                                                  && selectedPermission == Permission.GRANTED
                                                  && DefaultBrowserChecker.isNeeded(browserContext);

        if (!isNotificationStatusChangeFirst) {
          PermissionManager.instance.setPermission(
              false,
              title,
              permission,
              selectedPermission,
              true
          );
        } else {
          // The change is wrapped in a PermissionChangeCallback carrying the holder, title, type
          // and chosen state, so it is passed through the checker's request flow instead of being
          // applied here.
          DefaultBrowserChecker.request(
              context,
              browserContext,
              AppContextHolder.findActivity(context),
              new PermissionChangeCallback(
                  permissionViewHolder,
                  title,
                  permission,
                  selectedPermission,
                  0
              )
          );
        }

        return true;
      }
      return false;
    }
  }

  /**
   * Inner class, so that each adapter, and through it each view holder, can reach the owning
   * fragment and its privacy monitor.
   */
  public final class PermissionAdapter
      extends ListAdapter<Pair<PermissionType, Permission>, RecyclerView.ViewHolder> {

    /**
     * Binds its row once at creation; onBindViewHolder only refills that binding.
     */
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {

      public final PermissionItemBinding binding;

      public PermissionViewHolder(LayoutDirectionRelativeLayout itemView) {
        super(itemView);
        binding = PermissionItemBinding.bind(itemView);
      }

      // The adapter that created this holder.
      public final PermissionAdapter adapter = PermissionAdapter.this;
    }

    public PermissionAdapter() {
      super(DIFF_CALLBACK);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View itemView = inflater.inflate(
          com.browser.operb.R.layout.compact_permission_list_item,
          parent,
          false
      );
      return new PermissionViewHolder(
          PermissionItemBinding.bind(itemView).root
      );
    }

    /**
     * Builds the row from the item pair: an icon chosen by type and state, then a label that joins
     * the permission name in a subtitle style with the state label in a body style.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      var permissionViewHolder = (PermissionViewHolder) holder;
      var item = getItem(position);

      PermissionItemBinding binding = permissionViewHolder.binding;
      var context = binding.root.getContext();
      var permission = item.first;
      var permissionChoice = item.second;
      Drawable drawable = DrawableUtils2.getDrawable(
          context, NotificationBuilder2.getStateIcon(permission, permissionChoice));
      StylingTextView description = binding.label;
      description.setDrawables(drawable, null);
      String permissionName = NotificationBuilder2.getPermissionName(context, permission);
      PermissionAdapter owner = permissionViewHolder.adapter;
      // The separator is a space, an em dash and a no-break space, so line wrapping cannot split
      // the dash from the state label. The state label is derived from the monitor's current
      // externalUrl.
      String permissionStatus = " —\u00a0" + NotificationBuilder2.getStateLabel(
          context,
          permission,
          permissionChoice,
          N.MpCt7siL(owner.fragment.privacyMonitor.externalUrl.getValue())
      );

      var titleText = new SpannableStringBuilder()
                          .append(
                              permissionName,
                              new TextAppearanceSpan(
                                  context,
                                  com.browser.operb.R.style.Opera_Material_TextAppearance_Subtitle1_High
                              ),
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                          )
                          .append(
                              permissionStatus,
                              new TextAppearanceSpan(
                                  context,
                                  com.browser.operb.R.style.Opera_Material_TextAppearance_Body2_Medium
                              ),
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                          );
      description.setText(titleText);

      // Boolean.TRUE.equals treats a null value as not private. Only an explicit true removes the
      // row background and skips installing a click listener.
      if (Boolean.TRUE.equals(owner.fragment.privacyMonitor.isPrivate.getValue())) {
        binding.root.setBackground(null);
      } else {
        View eventTarget = binding.root;
        eventTarget.setFocusable(true);

        // The listener receives the holder and the row's permission type.
        eventTarget.setOnClickListener(
            new ArgumentClickListener(
                permissionViewHolder,
                4,
                permission
            )
        );
      }
    }

    /**
     * Owning fragment, used by rows and the menu to reach its context and privacy monitor.
     */
    public final PrivacyPermissionsFragment fragment = PrivacyPermissionsFragment.this;
  }
}
