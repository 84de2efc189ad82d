package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;

/** The media player's cast button (media_player_fullscreen's media_cast). */
public class OperaMediaRouteButton extends MediaRouteButton {

    public OperaMediaRouteButton(Context context) {
        super(context);
    }

    public OperaMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperaMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
