package unnamed;

import com.opera.android._ads.AdItem;

/**
 * An ad slot of a feed that holds no ad yet: made from the request and options its ad will be
 * loaded with; a loaded ad takes its place as an item of its own. It is never reported as shown.
 */
public final class AdFactoryTask extends AdItem {
    public final AdWrapper wrapper;

    public AdFactoryTask(AdWrapper wrapper, AdSettings2 settings, ViewModelBase dispatcher) {
        super(null, wrapper.options, settings, dispatcher, null);
        this.wrapper = wrapper;
    }
}
