package unnamed;

/**
 * Run when the signed-in account's e-mail address is verified (AuthExtension.emailVerified runs the
 * callbacks of resumed registrants).
 */
public interface EmailVerifiedCallback extends Runnable {
}
