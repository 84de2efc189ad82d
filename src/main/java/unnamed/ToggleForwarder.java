package unnamed;

import com.opera.android.mainmenu.ToggleDataHandler;

public final class ToggleForwarder implements ToggleDataHandler.ToggleListener
{
    public final ToggleDataHandler handler;

    public ToggleForwarder(ToggleDataHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Every toggle change goes to the handler's static showFeatureEnabled with its arguments
     * unchanged.
     */
    @Override
    public final void onToggleChanged(int id, boolean enabled, boolean isFallback)
    {
        ToggleDataHandler.showFeatureEnabled(handler, id, enabled, isFallback);
    }
}
