/*
 * Routes a view's long click to an activity handler chosen by type. Types 0 and 1 both call
 * handleLongClick on the target cast to BrowserActivity. Any other type calls handleViewLongClick
 * with the delegate's outer activity and the clicked view, and every branch returns true.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

public final class BrowserLongClickListener implements View.OnLongClickListener
{
    public final int type;
    public final Object target;

    public BrowserLongClickListener(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        switch (this.type)
        {
            case 0:
                BrowserActivity.handleLongClick((BrowserActivity) this.target);
                return true;
            case 1:
                BrowserActivity.handleLongClick((BrowserActivity) this.target);
                return true;
            default:
                BrowserActivity.handleViewLongClick(((BrowserActivity.ActivityDelegateImpl) this.target).outer, v, true);
                return true;
        }
    }
}
