/*
 * Compares three unrelated item types, with sortOrder choosing the rule at construction; the
 * objects passed in must have that rule's type or the cast throws ClassCastException.
 */
package unnamed;

import com.opera.android.touch.TouchDevices;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;

public final class SortOrderComparator implements Comparator {
    public final int sortOrder;


    public SortOrderComparator(int key) {
        super();
        this.sortOrder = key;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (sortOrder) {
            case 1:
                ScoredList.Item item = (ScoredList.Item) left;
                ScoredList.Item item2 = (ScoredList.Item) right;
                // Ascending by score; Float.compare also gives NaN and signed zeros a fixed order.
                return Float.compare(item.score, item2.score);
            case 2:
                ConfigKey leftKey = (ConfigKey) left;
                ConfigKey rightKey = (ConfigKey) right;
                HashMap<String, SyncModelState.ModelTypes.TypeInfo> map = SyncModelState.ModelTypes.typeMap;
                rightKey.getClass();
                // groupDiff is right's enabled flag minus left's: left enabled and right disabled
                // gives -1, which places left first.
                int groupDiff = rightKey.enabled ? 1 : 0;
                leftKey.getClass();
                groupDiff -= leftKey.enabled ? 1 : 0;
                // Enabled types first, then by the types' order within a group (toSyncItem puts
                // every type in the map).
                return groupDiff == 0 ? map.get(leftKey.type.key).order - map.get(rightKey.type.key).order : groupDiff;
            default:
                TouchDevices.DeviceInfo info = (TouchDevices.DeviceInfo) left;
                TouchDevices.DeviceInfo other = (TouchDevices.DeviceInfo) right;
                if (info.isCurrent() != other.isCurrent()) {
                    return info.isCurrent() ? -1 : 1;
                } else {
                    // The current device comes first; otherwise names are compared with the
                    // default-locale Collator rather than by raw char codes.
                    return Collator.getInstance().compare(info.getName(), other.getName());
                }
        }
    }
}
