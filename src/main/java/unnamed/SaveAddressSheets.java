/*
 * Builds the bottom-sheet popup that offers to save an autofill address. It inflates the content
 * layout, fills a caption from the name and company and a status line from the address label, then
 * wraps everything in a PopupPresenter with an icon, a title and cancel and save actions tied to
 * the delegate. If either text view is absent from the layout, it throws instead.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.autofill.Address;
import com.opera.android.custom_views.StylingTextView;

public final class SaveAddressSheets {

    public static PopupPresenter create(Context context, SaveAddressDelegate delegate, Address address) {
        String caption = address.getFullName();
        // The company is added only when non-empty, giving "<full name> - <company>"; otherwise
        // the caption is just the full name.
        if (!address.getCompanyName().isEmpty()) {
            caption = TextBuilders.start(caption, " - ")
                    .append(address.getCompanyName()).toString();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.save_address_content_view, null, false);

        // missingId is moved forward before each lookup, so if a lookup returns null, the code
        // after the block reports that view's resource name.
        int missingId = R.id.caption;
        TextView captionView = (StylingTextView) ViewFinder.findChild(view, R.id.caption);
        if (captionView != null) {
            missingId = R.id.status;
            TextView statusView = (StylingTextView) ViewFinder.findChild(view, R.id.status);
            if (statusView != null) {
                // Expects the inflated root to be a LinearLayout; any other root type fails this
                // cast.
                LinearLayout layout = (LinearLayout) view;
                captionView.setText(caption);
                statusView.setText(address.label);

                String title = context.getString(R.string.autofill_save_address_title);
                SaveAddressAction saveAction = new SaveAddressAction(address, delegate);
                String saveLabel = context.getString(R.string.autofill_save_card_save_label);
                SaveAddressCancelAction cancelAction = new SaveAddressCancelAction(delegate, 0);
                String cancelLabel = context.getString(R.string.cancel_button);
                // The cancel label and action come before the save label and action in the
                // argument list; both actions hold the same delegate.
                return new PopupPresenter(null, R.drawable.ic_material_location_48dp, title, 0, null,
                        layout, cancelLabel, cancelAction, saveLabel, saveAction, true,
                        R.attr.bottomSheetIconColor, false, null);
            }
        }
        // Reached only when the caption or status view is absent. getResourceName gives the full
        // "package:id/name" form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
