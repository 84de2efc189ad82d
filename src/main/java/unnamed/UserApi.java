package unnamed;

import bridavex.com.clientapisdk.user.entities.UserCredentials;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The client API's user endpoints (UserManager), on the paths of ServerBundlesApi's current user. */
public interface UserApi {
    @POST("v1/users/current/password")
    io.reactivex.rxjava3.core.Completable changeUserPassword(@Body String json);

    @GET("v1/users/current")
    Single<JsonElement> getCurrentUser();

    @GET("v1/users/current/services/credentials")
    Single<UserCredentials> getServicesCredentials();

    @GET("v1/users/current/services")
    Single<JsonArray> getUserServices();
}
