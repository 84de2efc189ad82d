/*
 * Holds one user's access token and refresh token with their expiry dates and record timestamps,
 * in the shape Gson reads from token responses. Four fields carry JSON key names that differ from
 * the field names, so the annotations, not the field names, decide which JSON key fills them.
 * Being Serializable, an instance can also be written out with Java serialization.
 */
package bridavex.com.clientapisdk.tokens.entities;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Tokens implements Serializable {
    private Integer userId;
    private Date createdAt;
    private Date updatedAt;
    /**
     * The access token travels as token and its expiry as expires_at; the refresh token and its
     * expiry use the renew_ prefixed keys below.
     */
    @SerializedName("token")
    private String accessToken;
    @SerializedName("renew_token")
    private String refreshToken;
    @SerializedName("expires_at")
    private Date accessTokenExpiresAt;
    @SerializedName("renew_expires_at")
    private Date refreshTokenExpiresAt;

    public Tokens(Integer userId, Date createdAt, Date updatedAt, String accessToken, String refreshToken, Date accessTokenExpiresAt, Date refreshTokenExpiresAt) {
        this.userId = userId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessTokenExpiresAt = accessTokenExpiresAt;
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
    }

    /**
     * Gson can use this constructor when parsing, including for subclasses whose parsing starts
     * from it; every field starts as null.
     */
    public Tokens() {
        this(null, null, null, null, null, null, null);
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final Date getAccessTokenExpiresAt() {
        return accessTokenExpiresAt;
    }

    public final void setAccessTokenExpiresAt(Date accessTokenExpiresAt) {
        this.accessTokenExpiresAt = accessTokenExpiresAt;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final Date getRefreshTokenExpiresAt() {
        return refreshTokenExpiresAt;
    }

    public final void setRefreshTokenExpiresAt(Date refreshTokenExpiresAt) {
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
    }

    public final Date getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final Integer getUserId() {
        return userId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }
}
