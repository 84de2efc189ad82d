package unnamed;

import com.google.gson.JsonElement;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The client API's IP insights endpoint (IpManager): the given address, or the caller's own when null. */
public interface IpClient {
    @GET("v1/helpers/ips/insights")
    io.reactivex.rxjava3.core.Single<JsonElement> fetch(@Query("ip") String ip);
}
