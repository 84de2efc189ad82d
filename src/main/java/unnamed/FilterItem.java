package unnamed;

/**
 * A saved password as the password list shows and filters it: the site it is for (name), its
 * index in the password store (id, -1 for the list's promotion rows), the user name shown under
 * the site, and the password.
 */
public final class FilterItem {
    public final String name;
    public final int id;
    public final String subtitle;
    public final String password;

    public FilterItem(String name, int id, String subtitle, String password) {
        this.name = name;
        this.id = id;
        this.subtitle = subtitle;
        this.password = password;
    }

    /** The row's icon start padding (StatusButton.setState); 0, no padding, unless a row sets it. */
    public int state;
}
