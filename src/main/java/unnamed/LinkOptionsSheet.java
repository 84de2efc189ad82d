/*
 * Bottom sheet of actions for a link: the header shows the link and the entry's tertiary text, and
 * the sheet offers copy and share options. createView inflates the layout and looks up each
 * required child in a fixed order. It then wires the header click and two option rows before
 * finishing the option list. shareLink sends text out through the system chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.api.Callback;

@SuppressWarnings("unused")
public final class LinkOptionsSheet extends OptionsBottomSheet<TimedLabeledEntry> {
    public final String url;
    public final Callback<String> callback;

    public LinkOptionsSheet(SheetHost host, TimedLabeledEntry entry, String url, Callback<String> callback) {
        super(host, entry);
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final View createView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.flow_message_options_link_sheet, null, false);
        // id tracks the view being looked up, so when a lookup returns null, the exception below
        // names the first missing view. For example, a missing header reports R.id.header.
        int id = R.id.context_icon;
        StylingImageView stylingImageView = (StylingImageView) ViewFinder.findChildById(inflate, R.id.context_icon);
        if (stylingImageView != null) {
            id = R.id.dialog_section;
            if ((NestedScrollView) ViewFinder.findChildById(inflate, R.id.dialog_section) != null) {
                id = R.id.header;
                View frameLayout = (FrameLayout) ViewFinder.findChildById(inflate, R.id.header);
                if (frameLayout != null) {
                    id = R.id.options_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildById(inflate, R.id.options_layout);
                    if (linearLayout != null) {
                        // The cast assumes the layout root is a LayoutDirectionFrameLayout; this
                        // root is what the method returns.
                        LayoutDirectionFrameLayout obj = (LayoutDirectionFrameLayout) inflate;
                        id = com.vellatec.R.id.title;
                        TextView textView = (StylingTextView) ViewFinder.findChildById(inflate, com.vellatec.R.id.title);
                        if (textView != null) {
                            id = R.id.url;
                            TextView textView2 = (StylingTextView) ViewFinder.findChildById(inflate, R.id.url);
                            if (textView2 != null) {
                                // Options are added only after setupLayout has the container and
                                // icon, and finishOptions follows the last addOption.
                                setupLayout(linearLayout, stylingImageView);
                                // The title view shows the URL, and the url view shows the entry's
                                // tertiary text.
                                textView.setText(url);
                                textView2.setText(entry.tertiaryText);
                                frameLayout.setOnClickListener(new ClickDispatcher(this, 7));
                                addOption(R.string.ctx_menu_copy_link_address, R.drawable.ic_material_link, new DispatchRunnable(this, 25));
                                addOption(R.string.ctx_menu_share_link, R.drawable.ic_material_share, new AuthRunnable(this, 17));
                                finishOptions();
                                return obj;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the tracked id is turned into its resource
        // name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Offers text to the apps that take shared text. */
    public final void shareLink(String text) {
        // A plain-text ACTION_SEND carries the text in EXTRA_TEXT, and the chooser has no title.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        AppContextHolder.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
