/*
 * A list adapter that shows one row per site permission for a single host. The constructor fills
 * the list once from NotificationBuilder2.getPermissionEntries for that host. getView binds each
 * permission-type and permission pair to a status button. It sets the status text, caption and
 * accessibility description, all derived through NotificationBuilder2.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.browser.operb.R;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.settings.StatusButton;

public final class PermissionListAdapter extends ArrayAdapter<Pair<PermissionType, Permission>>
{
    public final String host;
    
    public PermissionListAdapter(final Context context, final String host) {
        super(context, R.layout.opera_list_item);
        this.host = host;
        final boolean b = true;
        final boolean b2 = false;
        // The list is built once here and does not refresh on its own if the permissions change
        // later.
        this.addAll(NotificationBuilder2.getPermissionEntries(b2, b, host, NotificationBuilder2.permissionTypes));
    }
    
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        View inflate;
        // A recycled row is reused as is. Otherwise a new row is inflated without being attached,
        // because the list view adds it itself.
        if ((inflate = view) == null) {
            inflate = ViewInflater.inflate(viewGroup, R.layout.opera_list_item, viewGroup, false);
        }
        final Context context = inflate.getContext();
        final StatusButton statusButton = inflate.findViewById(R.id.list_item_statusbutton);
        final Pair pair = (Pair)this.getItem(position);
        final PermissionType permissionType = (PermissionType)pair.first;
        final Permission permission = (Permission)pair.second;
        statusButton.setStatus(context.getString(NotificationBuilder2.statusFor(permissionType, permission)));
        statusButton.setCaption(NotificationBuilder2.captionFor(context, permissionType));
        // The spoken description includes the host in the form BrowserUtils.getHostString gives,
        // not the raw host string.
        statusButton.setContentDescription(NotificationBuilder2.descriptionFor(context, permissionType, permission, BrowserUtils.getHostString(this.host)));
        // Keeps the row's pair on the button, so code holding only the view can recover which
        // permission it shows.
        statusButton.setTag((Object)pair);
        return inflate;
    }
}
