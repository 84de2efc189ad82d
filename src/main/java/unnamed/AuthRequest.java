package unnamed;

import java.util.ArrayList;

/** A form request to the account server: where it goes and its form fields (Pair4 name, value). */
public final class AuthRequest {
    public String url;
    public final ArrayList params = new ArrayList();
}
