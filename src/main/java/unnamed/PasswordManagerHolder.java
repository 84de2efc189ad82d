/*
 * Holds a PasswordManager created with it, an entries list that starts null, and a separate lock
 * object.
 */
package unnamed;

import com.opera.android.autofill.PasswordManager;

import java.util.ArrayList;

public final class PasswordManagerHolder {
    public final PasswordManager passwordManager = new PasswordManager();
    public ArrayList entries;
    public final Object lock = new Object();
}
