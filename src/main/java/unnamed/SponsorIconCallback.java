package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.live_score.LiveScoreViewModel;

import java.util.function.Supplier;

/**
 * The text shown beside a live score sponsor's icon (MultiTaskListener kind 1, image-only sponsor
 * template): the sponsored-by template up to its sponsor tag, where the icon stands.
 */
public final class SponsorIconCallback implements Supplier<String> {
    public final LiveScoreViewModel viewModel;

    public SponsorIconCallback(LiveScoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final String get() {
        Context context = ((ViewHeightSupplier) viewModel.navigator).activity;
        String template = context.getResources().getString(R.string.live_score_sponsored_by_icon);
        int tag = template.indexOf("<sponsored>");
        return tag >= 0 ? template.substring(0, tag) : template;
    }
}
