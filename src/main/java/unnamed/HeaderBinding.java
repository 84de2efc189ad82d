package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.settings.Header;

/**
 * kind picks the cast applied to root: 0 and 1 return it as a Header, any other value as a
 * LayoutDirectionLinearLayout.
 */
public final class HeaderBinding implements ViewBinding {

    public final int kind;
    public final View root;
    /** Kind 2 and up (the night mode page's header): its OperaSwitch and the divider below it. */
    public final View mainSwitch;
    public final View divider;

    public HeaderBinding(View view, int kind) {
        this.kind = kind;
        this.root = view;
        if (kind >= 2) {
            mainSwitch = require(view, R.id.main_switch);
            divider = require(view, R.id.divider);
        } else {
            mainSwitch = null;
            divider = null;
        }
    }

    private static View require(View root, int id) {
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return getHeader();
            case 1:
                return getHeader();
            default:
                return (LayoutDirectionLinearLayout) root;
        }
    }


    /**
     * Rejects a null view. A Header is bound as kind 1; any other view is the night mode page's
     * header (a LayoutDirectionLinearLayout with the main switch and a divider), kind 2.
     */
    public static HeaderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        } else if (view instanceof Header) {
            return new HeaderBinding(view, 1);
        } else {
            return new HeaderBinding((LayoutDirectionLinearLayout) view, 2);
        }
    }

    public final Header getHeader() {
        switch (kind) {
            case 0:
                return (Header) root;
            default:
                return (Header) root;
        }
    }
}
