package unnamed;

import android.view.View;

import com.opera.android.settings.SiteExceptionsFragment;

/** Kind 0: the site exceptions list's add button starts adding a site. */
public final class FabClickListener implements View.OnClickListener {
    public final SiteExceptionsFragment fragment;
    public final int kind;

    public FabClickListener(SiteExceptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.onAddSite();
    }
}
