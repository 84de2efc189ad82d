/*
 * View binding whose getRoot returns the stored view cast to the type that kind selects: 0 a
 * LayoutDirectionLinearLayout, 1 a RecyclerView, 2 a StylingImageView, any other value a
 * ThemeSelector.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.ThemeSelector;

public final class RootViewHolder implements ViewBinding {
    public final int kind;
    public final View view;

    public RootViewHolder(final View view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        switch(kind) {
            // A view whose type does not match its kind fails here with a ClassCastException.
            case 0:
                return (LayoutDirectionLinearLayout) this.view;
            case 1:
                return (RecyclerView) this.view;
            case 2:
                return (StylingImageView) this.view;
            default:
                return (ThemeSelector) this.view;
        }
    }
}
