/*
 * Builds the collector that matches the type fixed at construction: type 0 gives
 * AppUsageCollector, and any other value gives DeviceStateCollector.
 */
package unnamed;

import android.content.Context;

import com.opera.android.osp.OspCollectorService;

public final class CollectorFactory implements OspCollectorService.CollectorProvider {
    public final int type;

    public CollectorFactory(int type) {
        this.type = type;
    }

    @Override
    public final OspCollector create(Context context) {
        switch (this.type) {
            case 0:
                return AppUsageCollector.create(context);
            default:
                return DeviceStateCollector.create(context);
        }
    }
}
