package unnamed;

/** Hears how a social sign-in request ended. */
public interface AuthCallback {
    void onResponse(ErrorDetails details);

    void onError();

    void onCancelled(CancelEvent event);
}
