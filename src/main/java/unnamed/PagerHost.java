package unnamed;

import com.opera.android.widget.AspectRatioHelper;
import com.opera.android.widget.AspectRatioViewPager;

/** Runs an AspectRatioViewPager's framework measuring pass for its AspectRatioHelper. */
public final class PagerHost implements AspectRatioHelper.Host {
    public final AspectRatioViewPager pager;

    public PagerHost(AspectRatioViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AspectRatioViewPager.callSuperOnMeasure(this.pager, widthMeasureSpec, heightMeasureSpec);
    }
}
