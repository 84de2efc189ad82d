package unnamed;

import android.view.View;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.settings.Header;

/**
 * kind picks the cast applied to root: 0 and 1 return it as a Header, any other value as a
 * LayoutDirectionLinearLayout.
 */
public final class HeaderBinding implements ViewBinding {

    public final int kind;
    public final View root;

    public HeaderBinding(View view, int kind) {
        this.kind = kind;
        this.root = view;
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
     * Rejects a null view. It always uses kind 1, so the view must be a Header or the cast throws.
     */
    public static HeaderBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        } else {
            return new HeaderBinding((Header) view, 1);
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
