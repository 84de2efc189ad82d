package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.custom_views.CircleImageView;

/** The views of the add/switch network sheet (web3_network_chain_sheet). */
public final class NetworkSheetBinding implements ViewBinding {
    public final FrameLayout root;
    public final ButtonPair buttons;
    public final TextView currentBlockchain;
    public final FrameLayout embossedContent;
    public final CircleImageView siteIcon;
    public final TextView siteOrigin;
    public final TextView subTitle;
    public final TextView title;
    public final TextView warningLabel;

    public NetworkSheetBinding(FrameLayout root, ButtonPair buttons, TextView currentBlockchain,
            FrameLayout embossedContent, CircleImageView siteIcon, TextView siteOrigin, TextView subTitle,
            TextView title, TextView warningLabel) {
        this.root = root;
        this.buttons = buttons;
        this.currentBlockchain = currentBlockchain;
        this.embossedContent = embossedContent;
        this.siteIcon = siteIcon;
        this.siteOrigin = siteOrigin;
        this.subTitle = subTitle;
        this.title = title;
        this.warningLabel = warningLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
