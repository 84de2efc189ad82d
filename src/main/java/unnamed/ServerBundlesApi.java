package unnamed;

import java.util.List;
import com.google.gson.JsonElement;

public interface ServerBundlesApi {

    /**
     * Latitude and longitude are boxed Doubles, so either may be null.
     */
    @RequestPath("v1/users/current/servers/bundles")
    SingleSource<JsonElement> getBundles(@QueryParam("lat") Double latitude, @QueryParam("lng") Double longitude);

    @RequestPath("v1/users/current/servers/bundles/recommendations")
    SingleSource<JsonElement> getRecommendedBundles(@QueryParam("filters[technology.identifier][]") final List<String> protocolIds);
}
