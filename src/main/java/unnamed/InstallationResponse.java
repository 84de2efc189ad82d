package unnamed;

/**
 * The installations server's answer to a registration: the installation's address, its id
 * (fid), refresh token and auth token, and the response code.
 */
public abstract class InstallationResponse {
    public abstract String getUri();

    public abstract String getFid();

    public abstract String getRefreshToken();

    public abstract AbstractTokenResult getAuthToken();

    public abstract int getResponseCode();
}
