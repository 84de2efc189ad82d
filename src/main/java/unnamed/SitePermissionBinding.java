package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/**
 * The views of a site permission page: the site list, the default control (button or switch), the
 * protected media and web3 rows and the divider. container is the root again, the layout
 * transitions are set on it.
 */
public final class SitePermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView permissionList;
    public final StatusButton permissionDefault;
    public final OperaSwitch permissionDefaultSwitch;
    public final LinearLayout container;
    public final StatusButton protectedMediaIdentifiers;
    public final StatusButton web3;
    public final View topDivider;

    public SitePermissionBinding(LinearLayout root, RecyclerView permissionList, StatusButton permissionDefault, OperaSwitch permissionDefaultSwitch, LinearLayout container, StatusButton protectedMediaIdentifiers, StatusButton web3, View topDivider) {
        this.root = root;
        this.permissionList = permissionList;
        this.permissionDefault = permissionDefault;
        this.permissionDefaultSwitch = permissionDefaultSwitch;
        this.container = container;
        this.protectedMediaIdentifiers = protectedMediaIdentifiers;
        this.web3 = web3;
        this.topDivider = topDivider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
