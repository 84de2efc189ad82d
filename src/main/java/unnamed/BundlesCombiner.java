package unnamed;

import android.location.Location;

import com.opera.android.vpn.NordVpnManager;
import com.opera.android.vpn.PlaceUtils;

import bridavex.com.clientapisdk.servers.entities.Connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders NordVpnManager's server list: the recommended servers first (the preferred block), then
 * the other servers grouped by bundle identifier, the groups nearest to the device first (the
 * input order among groups when the device's location is unknown). Within a group the input order
 * stays; shuffleConnections later shuffles the preferred block and each group on its own.
 */
public final class BundlesCombiner
        implements TriFunction<List<Connection>, List<Connection>, Location, NordVpnManager.BundleResult> {
    /** The fetch whose results this combines. */
    public final NordVpnManager.BundlesTask task;

    public BundlesCombiner(NordVpnManager.BundlesTask task) {
        this.task = task;
    }

    @Override
    public NordVpnManager.BundleResult apply(List<Connection> all, List<Connection> recommended,
            Location device) {
        List<Connection> ordered = new ArrayList<>(all.size() + recommended.size());
        ordered.addAll(recommended);
        Set<Connection> preferred = new HashSet<>(recommended);
        Map<String, List<Connection>> groups = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (Connection connection : all) {
            if (preferred.contains(connection)) {
                continue;
            }
            String id = String.valueOf(connection.getIdentifier());
            List<Connection> group = groups.get(id);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(id, group);
            }
            group.add(connection);
            if (connection.getName() != null) {
                names.put(id, connection.getName());
            }
        }
        Location here = PlaceUtils.hasCoordinates(device) ? device : null;
        PlaceUtils.DistanceComparator<Object> nearest =
                new PlaceUtils.DistanceComparator<>(() -> here, new NordVpnManager.ConnectionAdapter(names));
        List<List<Connection>> byDistance = new ArrayList<>(groups.values());
        byDistance.sort((a, b) -> nearest.compare(a.get(0), b.get(0)));
        for (List<Connection> group : byDistance) {
            ordered.addAll(group);
        }
        return new NordVpnManager.BundleResult(ordered, recommended);
    }
}
