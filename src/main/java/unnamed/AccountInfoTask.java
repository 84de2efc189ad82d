package unnamed;

/**
 * The account details an AccountInfoRequest parsed, handed back on the main thread: running it
 * completes the request.
 */
public final class AccountInfoTask implements Runnable {
    public final AccountInfoRequest request;
    public final String id;
    public final String email;
    public final boolean isAnonymous;
    public final boolean isDeleted;
    public final boolean verified;
    public final boolean hasPendingEmail;
    public final String name;
    public final String username;
    public final String pictureUri;
    public final boolean isDefaultPictureUrl;
    public final boolean has2FA;

    public AccountInfoTask(AccountInfoRequest request, String id, String email, boolean isAnonymous,
                           boolean isDeleted, boolean verified, boolean hasPendingEmail, String name,
                           String username, String pictureUri, boolean isDefaultPictureUrl, boolean has2FA) {
        this.request = request;
        this.id = id;
        this.email = email;
        this.isAnonymous = isAnonymous;
        this.isDeleted = isDeleted;
        this.verified = verified;
        this.hasPendingEmail = hasPendingEmail;
        this.name = name;
        this.username = username;
        this.pictureUri = pictureUri;
        this.isDefaultPictureUrl = isDefaultPictureUrl;
        this.has2FA = has2FA;
    }

    @Override
    public void run() {
        request.onComplete();
    }
}
