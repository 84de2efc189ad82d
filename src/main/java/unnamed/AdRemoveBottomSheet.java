/*
 * Builds a bottom sheet of reasons for removing an ad. One row goes into the layout's options
 * container for each OPTIONS entry whose kind appears among the BlockReasons given to the
 * constructor, and rows follow OPTIONS order. Tapping a row hands this sheet and the matched
 * BlockReason to an IndexedClickListener. The ad and the reason list are fixed at construction and
 * read when createView runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.Ad2.BlockReason;
import com.opera.android._ads.AdItem;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRemoveBottomSheet extends SheetPresenter {
    /**
     * Sets which kinds can appear and in what order; a kind missing here is never shown, even if a
     * reason for it is passed in.
     */
    public static final RemoveOption[] OPTIONS = new RemoveOption[]{
            new RemoveOption(BlockReason.ReasonKind.NOT_RELEVANT, R.string.ad_remove_not_relevant),
            new RemoveOption(BlockReason.ReasonKind.NOT_INTERESTED, R.string.ad_remove_not_interested),
            new RemoveOption(BlockReason.ReasonKind.TOO_OFTEN, R.string.ad_remove_too_often),
            new RemoveOption(BlockReason.ReasonKind.INAPPROPRIATE, R.string.ad_remove_inappropriate),
    };

    public final AdItem ad;
    public final List<BlockReason> reasons;

    public AdRemoveBottomSheet(SheetHost host, AdItem ad, List<BlockReason> reasons) {
        super(host);
        this.ad = ad;
        this.reasons = reasons;
    }

    public static final class RemoveOption {
        public final Ad2.BlockReason.ReasonKind reason;
        public final int textRes;

        public RemoveOption(Ad2.BlockReason.ReasonKind reason, int textRes) {
            this.reason = reason;
            this.textRes = textRes;
        }
    }

    @Override
    public final View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ad_remove_bottom_sheet, null, false);
        // The options container is required to hold the rows, so a layout without it fails at once
        // with the resource name in the message.
        ViewGroup container = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.options);
        if (container == null) {
            String resourceName = view.getResources().getResourceName(R.id.options);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LayoutDirectionLinearLayout root = (LayoutDirectionLinearLayout) view;

        // Indexes reasons by kind so each option needs a single lookup; if two reasons share a
        // kind, the later one in the list replaces the earlier.
        Map<BlockReason.ReasonKind, BlockReason> reasonMap = new HashMap<>();
        for (BlockReason reason : reasons) {
            reasonMap.put(reason.reason, reason);
        }

        // Order comes from OPTIONS, not from reasons: given [TOO_OFTEN, NOT_RELEVANT], the rows
        // appear as NOT_RELEVANT then TOO_OFTEN.
        for (RemoveOption option : OPTIONS) {
            BlockReason reason = reasonMap.get(option.reason);
            if (reason != null) {
                // Inflated against the container so its layout params apply, but not attached,
                // because addView below attaches it.
                View optionView = inflater.inflate(R.layout.ad_remove_bottom_sheet_option, container, false);
                TextView title = (TextView) ViewSupport.requireViewById(optionView, com.vellatec.R.id.title);
                title.setText(option.textRes);
                optionView.setOnClickListener(new IndexedClickListener(this, 2, reason));
                container.addView(optionView);
            }
        }

        return root;
    }
}
