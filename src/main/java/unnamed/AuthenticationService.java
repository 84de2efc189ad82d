package unnamed;

import com.google.gson.JsonElement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The client API's sign-in endpoints (AuthenticationManager), form-encoded as TokenApi's renewal. */
public interface AuthenticationService {
    @FormUrlEncoded
    @POST("v1/users/tokens")
    Single<JsonElement> login(@Field("email") String email, @Field("password") String password,
            @Field("renew_expires_at") String refreshTokenExpirationDate);

    @FormUrlEncoded
    @POST("v1/users")
    Completable register(@Field("email") String email, @Field("password") String password);
}
