package unnamed;

import java.util.List;

public interface ServerBundlesApi {

    /**
     * Latitude and longitude are boxed Doubles, so either may be null.
     */
    @RequestPath("v1/users/current/servers/bundles")
    SingleSource<BaseSingleton> getBundles(@QueryParam("lat") Double latitude, @QueryParam("lng") Double longitude);

    @RequestPath("v1/users/current/servers/bundles/recommendations")
    SingleSource<BaseSingleton> getRecommendedBundles(@QueryParam("filters[technology.identifier][]") final List<String> protocolIds);
}
