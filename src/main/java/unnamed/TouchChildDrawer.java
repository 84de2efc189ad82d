/*
 * Draws an item during a RecyclerView touch gesture: an active item is raised above its siblings,
 * and the item is moved by the given offsets on every call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import java.util.WeakHashMap;

public final class TouchChildDrawer extends ByteStringUtils3
{

    public TouchChildDrawer()
    {
        super(0);
    }

    public final void applyChildDrawState(RecyclerView recyclerView, View child, float translationX, float translationY, boolean isCurrentlyActive)
    {
        // The tag check raises the elevation only once while the tag is set; later active calls
        // only move the view.
        if (isCurrentlyActive && child.getTag(R.id.item_touch_helper_previous_elevation) == null)
        {
            WeakHashMap propertyMap = ViewHelper.viewPropertyMap;
            float origElevation = ViewHelper.impl.getElevation(child);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0F;

            // Scans the other children for the highest elevation and sets the item one above it.
            // Example: siblings at 2 and 4 put the item at 5, and with no siblings it goes to 1.
            for (int i = 0; i < childCount; ++i)
            {
                View otherView = recyclerView.getChildAt(i);
                if (otherView != child)
                {
                    WeakHashMap otherPropertyMap = ViewHelper.viewPropertyMap;
                    float otherElevation = ViewHelper.impl.getElevation(otherView);
                    if (otherElevation > maxElevation)
                    {
                        maxElevation = otherElevation;
                    }
                }
            }

            ViewHelper.impl.setElevation(child, maxElevation + 1.0F);
            // The elevation from before the raise is kept on the view under this tag.
            child.setTag(R.id.item_touch_helper_previous_elevation, origElevation);
        }

        child.setTranslationX(translationX);
        child.setTranslationY(translationY);
    }
}
