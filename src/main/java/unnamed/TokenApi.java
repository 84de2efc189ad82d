package unnamed;

import com.google.gson.JsonElement;

public interface TokenApi
{
    /**
     * Sends the renew token and its expiry as form fields.
     */
    @FormEncoded
    @PostRequest("v1/tokens/renew")
    RequestResult<JsonElement>
        renewToken (@FormField("renew_token") String renewToken, @FormField("renew_expires_at") String expiresAt);
}
