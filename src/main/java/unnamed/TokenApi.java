/*
 * Retrofit interface that renews a token by POSTing form-encoded renew_token and renew_expires_at
 * fields to v1/tokens/renew. The response body is returned unparsed as a Gson JsonElement in an
 * RxJava Single.
 */
package unnamed;

import com.google.gson.JsonElement;

public interface TokenApi
{
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("v1/tokens/renew")
    io.reactivex.rxjava3.core.Single<JsonElement>
        renewToken (@retrofit2.http.Field("renew_token") String renewToken, @retrofit2.http.Field("renew_expires_at") String expiresAt);
}
