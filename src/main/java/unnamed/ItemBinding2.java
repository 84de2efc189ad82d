package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

/** Binding of site_list_entry: a row holding the site's title. */
public final class ItemBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final StylingTextView title;

    public ItemBinding2(LinearLayout root, StylingTextView title) {
        this.root = root;
        this.title = title;
    }

    /** Inflated for parent without attaching to it (the RecyclerView adds the row). */
    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.site_list_entry, parent, false);
        StylingTextView title = ViewFinder.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.title)));
        }
        return new ItemBinding2((LinearLayout) view, title);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
