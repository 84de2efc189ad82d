package unnamed;

/**
 * Data kept on a user data host (org.chromium.base.c) under a UserDataKey. The files call no member
 * through this type.
 */
public interface UserData {
}
