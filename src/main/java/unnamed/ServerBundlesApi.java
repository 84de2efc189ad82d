package unnamed;

import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;
import com.google.gson.JsonElement;

public interface ServerBundlesApi {

    /**
     * Latitude and longitude are boxed Doubles, so either may be null.
     */
    @GET("v1/users/current/servers/bundles")
    SingleSource<JsonElement> getBundles(@Query("lat") Double latitude, @Query("lng") Double longitude);

    @GET("v1/users/current/servers/bundles/recommendations")
    SingleSource<JsonElement> getRecommendedBundles(@Query("filters[technology.identifier][]") final List<String> protocolIds);
}
