package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The content carousel's fetched content: its items, how often the carousel polls for new content
 * and how long this content stays valid (both durations, Durations). The session record holds it
 * as its config; it is dropped when its validity has passed.
 */
public final class CarouselItems {
    public final List<Key2> items;
    public final long pollInterval;
    public final long validity;

    public CarouselItems(List<Key2> items, long pollInterval, long validity) {
        this.items = items;
        this.pollInterval = pollInterval;
        this.validity = validity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarouselItems)) {
            return false;
        }
        CarouselItems content = (CarouselItems) other;
        return items.equals(content.items) && pollInterval == content.pollInterval
                && validity == content.validity;
    }

    @Override
    public final int hashCode() {
        return (items.hashCode() * 31 + Long.hashCode(pollInterval)) * 31 + Long.hashCode(validity);
    }
}
