/*
 * Retrofit service for VPN server bundles whose responses arrive as Gson JSON through RxJava
 * Singles; Retrofit leaves out null query values, and the protocol filter is sent once per list
 * element.
 */
package unnamed;

import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Single;

public interface ServerBundlesApi {

    @GET("v1/users/current/servers/bundles")
    Single<JsonArray> getBundles(@Query("lat") Double latitude, @Query("lng") Double longitude);

    @GET("v1/users/current/servers/bundles/recommendations")
    Single<JsonElement> getRecommendedBundles(@Query("filters[technology.identifier][]") final List<String> protocolIds);
}
